/*
 * Draws a fixed-height bar with centred text above a menu body; SliderMenu holds one and passes it
 * the body's x, top and width. The text and its measured width and height are fixed at
 * construction, so a new text needs a new instance. The bar extends upward from the body's top,
 * and the text is centred both ways within it.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE TITLE BAR DRAWN ABOVE A MENU'S BODY
//================================================================================================
class SliderMenuTitle {

    private final String sText;
    private final int iHeight;
    private final int iTextWidth, iTextHeight;

    //================================================================================================
    // The two flags of the callers are not used by this title bar.
    //================================================================================================
    protected SliderMenuTitle(String sText, int iHeight, boolean bUnused1, boolean bUnused2) {
        this.sText = sText;
        this.iHeight = iHeight;
        // Measured at font scale 1; the dialogs scale the result themselves.
        this.iTextWidth = CFG.getTextWidth(sText);
        this.iTextHeight = CFG.getTextHeight(sText);
    }

    //================================================================================================
    // The bar lies above iPosY, the top of the menu's body.
    //================================================================================================
    protected void draw(SpriteBatch sb, int iPtrOffsetX, int iPosX, int iPosY, int iWidth, boolean isActive) {
        sb.setColor(new Color(0.16f, 0.18f, 0.23f, 1f));
        // Fills from iPosY - height up to iPosY, with the same lowering by the pixel image's own
        // height as SliderMenu's draws.
        ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX + iPtrOffsetX, iPosY - getHeight() - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, getHeight());
        sb.setColor(Color.WHITE);
        // Centres the text: with a width of 300 and text 100 wide, x is iPosX + 100, and
        // vertically the text sits (height - text height) / 2 below the bar's top. Only x takes
        // the offset.
        CFG.drawText(sb, getText(), iPosX + (iWidth - getTextWidth()) / 2 + iPtrOffsetX, iPosY - getHeight() + (getHeight() - getTextHeight()) / 2, Color.WHITE);
    }

    //================================================================================================
    protected int getHeight() {
        return iHeight;
    }

    protected String getText() {
        return sText;
    }

    protected int getTextWidth() {
        return iTextWidth;
    }

    protected int getTextHeight() {
        return iTextHeight;
    }
}

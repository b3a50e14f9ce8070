/*
 * A line of text in a tooltip row. Its width is measured once, when the item is built. Its height
 * is always TEXT_HEIGHT, so text items in different rows take the same space and the text is
 * centred inside it.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A TEXT ITEM OF A TOOLTIP ROW
//================================================================================================
class MenuElement_Hover_v2_Element_Type_Text extends MenuElement_Hover_v2_Element_Type {

    private final String sText;
    private final Color color;
    private final int iWidth, iTextHeight;

    //================================================================================================
    protected MenuElement_Hover_v2_Element_Type_Text(String sText) {
        // Without a colour, the text is drawn in white.
        this(sText, Color.WHITE);
    }

    protected MenuElement_Hover_v2_Element_Type_Text(String sText, Color color) {
        this.sText = sText;
        this.color = color;
        // Both sizes are measured with the font as it is when the item is built.
        this.iWidth = CFG.getTextWidth(sText);
        this.iTextHeight = CFG.getTextHeight(sText);
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        // The text is centred in a row of TEXT_HEIGHT.
        CFG.drawText(sb, sText, iPosX, iPosY + (CFG.TEXT_HEIGHT - iTextHeight) / 2, color);
    }

    @Override
    protected int getWidth() {
        return iWidth;
    }

    @Override
    protected int getHeight() {
        // Reporting TEXT_HEIGHT rather than the measured height keeps rows even. With TEXT_HEIGHT
        // 20 and text 14 high, the text is drawn 3 pixels down.
        return CFG.TEXT_HEIGHT;
    }
}

/*
 * Base for the clickable or inert entries of a menu. Each element has a fixed position and size,
 * and its text is measured once when it is set. draw fills a background and a bottom line and then
 * calls drawText, which subclasses can override. getColor picks the text colour from the clickable
 * flag and the hover state. MenuManager calls buildElementHover when the pointer enters the
 * element and then draws whatever getElementHover returns.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== ONE ELEMENT OF A MENU, PLACED RELATIVE TO THE MENU BODY'S TOP-LEFT CORNER
//================================================================================================
abstract class MenuElement {

    /**
     * Normal text is light grey, hovered text is white and non-clickable text is a darker grey.
     */
    private static final Color COLOR_TEXT = new Color(0.86f, 0.86f, 0.86f, 1f);
    private static final Color COLOR_TEXT_HOVER = Color.WHITE;
    private static final Color COLOR_TEXT_NOT_CLICKABLE = new Color(0.45f, 0.45f, 0.45f, 1f);

    private final int iPosX, iPosY, iWidth, iHeight;
    private final boolean bClickable;
    private boolean bVisible = true;
    private String sText = "";
    private int iTextWidth, iTextHeight;
    /**
     * A value the element shows; each element says what it means.
     */
    private long lMin = 0;

    /**
     * Built by buildElementHover and drawn near the pointer while it rests on the element.
     */
    protected MenuElement_Hover_v2 menuElementHover = null;

    //================================================================================================
    protected MenuElement(String sText, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.bClickable = bClickable;
        setText(sText);
    }

    //================================================================================================
    protected void draw(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        // The background is lighter only when the element is both hovered and clickable, so inert
        // elements never look pressable.
        sb.setColor(isActive && getClickable() ? new Color(0.30f, 0.33f, 0.40f, 0.85f) : new Color(0.18f, 0.20f, 0.25f, 0.85f));
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iOffsetX, getPosY() + iOffsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), getHeight());
        sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
        // A one-pixel line along the element's last pixel row, at y + height - 1, separates it
        // from the next element.
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iOffsetX, getPosY() + getHeight() - 1 + iOffsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), 1);
        // The batch colour goes back to white so the text and anything drawn afterwards are not
        // tinted.
        sb.setColor(Color.WHITE);
        drawText(sb, iOffsetX, iOffsetY, isActive);
    }

    protected void drawText(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        // The text is centred vertically. With height 40 and text height 16, it starts 12 pixels
        // below the element's top.
        CFG.drawText(sb, getText(), getPosX() + CFG.PADDING + iOffsetX, getPosY() + (getHeight() - getTextHeight()) / 2 + iOffsetY, getColor(isActive));
    }

    //================================================================================================
    protected Color getColor(boolean isActive) {
        // A non-clickable element stays grey even under the pointer.
        return !getClickable() ? COLOR_TEXT_NOT_CLICKABLE : isActive ? COLOR_TEXT_HOVER : COLOR_TEXT;
    }

    //================================================================================================
    protected void buildElementHover() {
        // By default there is no tooltip. Subclasses override this to fill menuElementHover, and a
        // null value makes MenuManager draw nothing.
        menuElementHover = null;
    }

    protected MenuElement_Hover_v2 getElementHover() {
        return menuElementHover;
    }

    //================================================================================================
    protected boolean getClickable() {
        return bClickable;
    }

    /**
     * The sound a click plays, -1 for none.
     */
    protected int getSFX() {
        // MenuManager plays the sound only for a value of 0 or more, just before the click's
        // action.
        return -1;
    }

    //================================================================================================
    protected final void setText(String sText) {
        this.sText = sText;
        // Measured at font scale 1, whatever scale the shared font has now.
        float fScale = CFG.fontMain.getData().scaleX;
        CFG.fontMain.getData().setScale(1f);
        this.iTextWidth = CFG.getTextWidth(sText);
        this.iTextHeight = CFG.getTextHeight(sText);
        // Restoring the previous scale leaves the shared font exactly as other drawing code left
        // it.
        CFG.fontMain.getData().setScale(fScale);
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

    //================================================================================================
    protected void setMin(long lMin) {
        this.lMin = lMin;
    }

    protected long getMin() {
        return lMin;
    }

    /**
     * Elements without a current value report 0.
     */
    protected int getCurrent() {
        return 0;
    }

    //================================================================================================
    protected int getPosX() {
        return iPosX;
    }

    protected int getPosY() {
        return iPosY;
    }

    protected int getWidth() {
        return iWidth;
    }

    protected int getHeight() {
        return iHeight;
    }

    protected void setVisible(boolean bVisible) {
        this.bVisible = bVisible;
    }

    protected boolean getVisible() {
        return bVisible;
    }
}

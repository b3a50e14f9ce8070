/*
 * A one-line button with an optional civilization flag. With no flag, the text is centred across
 * the width. Otherwise the flag sits at the left edge and the text starts after it. The flag is
 * fetched from the game on every draw, so the ID must name an existing civilization.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A BUTTON WITH AN OPTIONAL CIVILIZATION FLAG BEFORE ITS TEXT
//================================================================================================
class Button_FlagActionSliderStyle extends MenuElement {

    /**
     * -1: no flag.
     */
    private final int iCivID;

    //================================================================================================
    protected Button_FlagActionSliderStyle(String sText, int iCivID, int iPosX, int iPosY, int iWidth, boolean bClickable) {
        super(sText, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, bClickable);
        this.iCivID = iCivID;
    }

    //================================================================================================
    @Override
    protected void drawText(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        // Without a flag the text is centred.
        int iTextX = getPosX() + (getWidth() - getTextWidth()) / 2 + iOffsetX;
        // Any negative ID skips the flag. For comparison, when centred, a 202 px button with 100
        // px of text starts the text 51 px in.
        if (iCivID >= 0) {
            iTextX = getPosX() + CFG.PADDING + iOffsetX;
            Image flag = CFG.game.getCiv(iCivID).getFlag();
            // The flag is scaled to 27 by 18 and centred vertically: in a 40 px button its top
            // sits 11 px down.
            flag.draw(sb, iTextX, getPosY() + (getHeight() - CFG.CIV_FLAG_HEIGHT) / 2 + iOffsetY - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
            // The text then starts one padding after the flag.
            iTextX += CFG.CIV_FLAG_WIDTH + CFG.PADDING;
        }
        // The text is centred vertically by its own measured height.
        CFG.drawText(sb, getText(), iTextX, getPosY() + (getHeight() - getTextHeight()) / 2 + iOffsetY, getColor(isActive));
    }
}

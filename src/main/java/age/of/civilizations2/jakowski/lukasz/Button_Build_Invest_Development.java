/*
 * Replaces the build button's technology value with the development the investment would add,
 * drawn with a plus sign in the positive-modifier colour; gold and movement are drawn as on any
 * build button.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE INVEST BUTTON: setMin CARRIES THE DEVELOPMENT GAIN IN TEN-THOUSANDTHS
//================================================================================================
class Button_Build_Invest_Development extends Button_Build_Building {

    //================================================================================================
    protected Button_Build_Invest_Development(String sText, String sText2, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth) {
        super(sText, sText2, iImageID, iCost, iMovementCost, iPosX, iPosY, iWidth);
    }

    //================================================================================================
    @Override
    protected int drawLastValues(SpriteBatch sb, int iPosX, int iPosY) {
        // Min is read in ten-thousandths: 2500 shows as +0.25.
        return drawValue(sb, "+" + getMin() / 10000f, CFG.COLOR_TEXT_MODIFIER_POSITIVE, Images.development, iPosX, iPosY);
    }
}

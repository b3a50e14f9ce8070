/*
 * Adds the research points per turn the library would give, drawn with a plus sign after the
 * technology level. The value is fixed when the button is built.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE LIBRARY'S BUILD-INFO BUTTON: ALSO SHOWS THE RESEARCH POINTS PER TURN IT WILL GIVE
//================================================================================================
class Button_Build_Building_Library extends Button_Build_Building {

    private final int iResearchPerTurn;

    //================================================================================================
    protected Button_Build_Building_Library(String sText, String sText2, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth, int iResearchPerTurn) {
        super(sText, sText2, iImageID, iCost, iMovementCost, iPosX, iPosY, iWidth);
        this.iResearchPerTurn = iResearchPerTurn;
    }

    //================================================================================================
    @Override
    protected int drawLastValues(SpriteBatch sb, int iPosX, int iPosY) {
        // The parent draws the technology value first, and its returned x becomes the start of the
        // research value, so both appear in that order on the second line.
        return drawValue(sb, "+" + iResearchPerTurn, CFG.COLOR_TEXT_RESEARCH, Images.research, super.drawLastValues(sb, iPosX, iPosY), iPosY);
    }
}

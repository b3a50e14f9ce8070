/*
 * Draws a two-line button for one build or invest option. The image sits in a square on the left;
 * the first line holds the label and a highlighted second text, and the second line holds gold,
 * movement and a last value. drawText lays the values out left to right, with each drawValue call
 * returning the x where the next value starts. drawLastValues is the hook subclasses override to
 * change or extend the last value, which comes from the element's min.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE BUILD-INFO BUTTON: THE BUILDING'S IMAGE, "BUILD ... IN: PROVINCE", ITS COST, MOVEMENT
//=== COST AND THE REQUIRED TECHNOLOGY LEVEL, WHICH setMin CARRIES IN HUNDREDTHS
//================================================================================================
class Button_Build_Building extends MenuElement {

    private final String sText2;
    private final int iImageID;
    private final int iCost;
    /**
     * In tenths: 15 shows as 1.5.
     */
    private final int iMovementCost;

    //================================================================================================
    protected Button_Build_Building(String sText, String sText2, int iImageID, int iCost, int iMovementCost, int iPosX, int iPosY, int iWidth) {
        // Three paddings taller than a plain button to fit two lines: 40 + 24 = 64 px.
        super(sText, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT + CFG.PADDING * 3, true);
        this.sText2 = sText2;
        this.iImageID = iImageID;
        this.iCost = iCost;
        this.iMovementCost = iMovementCost;
    }

    //================================================================================================
    @Override
    protected void drawText(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        Image image = ImageManager.getImage(iImageID);
        // The image is a square inside the padding: 64 - 16 = 48 px.
        int iImageSize = getHeight() - CFG.PADDING * 2;
        // The image's own height is subtracted because Image.draw adds it back, which leaves the
        // image's top one padding below the button's top.
        image.draw(sb, getPosX() + CFG.PADDING + iOffsetX, getPosY() + CFG.PADDING + iOffsetY - image.getHeight(), iImageSize, iImageSize);

        int iPosX = getPosX() + CFG.PADDING * 2 + iImageSize + iOffsetX;
        int iPosY = getPosY() + CFG.PADDING + iOffsetY;
        CFG.drawText(sb, getText(), iPosX, iPosY, getColor(isActive));
        // Drawn straight after the first text's width, so a space at the end of the label
        // separates the two.
        CFG.drawText(sb, sText2, iPosX + getTextWidth(), iPosY, CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);

        // The second line starts one text height and one padding below the first.
        iPosY += CFG.TEXT_HEIGHT + CFG.PADDING;
        iPosX = drawValue(sb, "" + iCost, CFG.COLOR_INGAME_GOLD, Images.top_gold, iPosX, iPosY);
        // Movement is kept in tenths and shown divided by 10.
        iPosX = drawValue(sb, "" + iMovementCost / 10f, CFG.COLOR_INGAME_MOVEMENT, Images.top_movement_points, iPosX, iPosY);
        drawLastValues(sb, iPosX, iPosY);
    }

    //================================================================================================
    protected int drawLastValues(SpriteBatch sb, int iPosX, int iPosY) {
        // The technology level arrives in hundredths: a min of 25 shows as 0.25.
        return drawValue(sb, "" + getMin() / 100f, CFG.COLOR_TEXT_TECHNOLOGY, Images.technology, iPosX, iPosY);
    }

    //================================================================================================
    // Draws the text and its icon from iPosX and returns where the next value starts.
    //================================================================================================
    protected static int drawValue(SpriteBatch sb, String sValue, Color color, int iIconID, int iPosX, int iPosY) {
        CFG.drawText(sb, sValue, iPosX, iPosY, color);
        // Half a padding separates the text from its icon.
        iPosX += CFG.getTextWidth(sValue) + CFG.PADDING / 2;
        Image icon = ImageManager.getImage(iIconID);
        // Image.draw adds the icon's height back, so the icon's top sits half a padding above the
        // text's top.
        icon.draw(sb, iPosX, iPosY - CFG.PADDING / 2 - icon.getHeight());
        // Example: text 30 px wide at x 100 puts the icon at 134; an icon 20 px wide ends at 154,
        // and the next value starts at 170.
        return iPosX + icon.getWidth() + CFG.PADDING * 2;
    }
}

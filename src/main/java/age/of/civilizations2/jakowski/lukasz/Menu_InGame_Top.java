/*
 * Draws the in-game top bar across the full game width: the top_left2 image as background, a
 * civilization's flag and name, then its gold, movement points and technology level side by side.
 * update(iCivID) reads the civ once and caches these values as strings. draw therefore paints
 * figures as of the last update call, while the flag is looked up again each frame from the stored
 * ID. The single About button toggles the About menu through the menu manager. The bar has no
 * title, and its height is that of top_left2.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

//================================================================================================
//=== THE IN-GAME TOP BAR: A CIVILIZATION'S FLAG, NAME, GOLD, MOVEMENT POINTS AND TECHNOLOGY LEVEL,
//=== AS OF ITS LAST UPDATE, AND THE BUTTON THAT OPENS THE ABOUT MENU
//================================================================================================
class Menu_InGame_Top extends SliderMenu {

    /**
     * Starts at 0, so before the first update draw shows civ 0's flag with empty texts.
     */
    private int iCivID = 0;
    private String sName = "", sGold = "", sMovement = "", sTechnology = "";

    //================================================================================================
    protected Menu_InGame_Top() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // Right-aligned with a PADDING margin and centred vertically in the bar.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("About"), -1, CFG.GAME_WIDTH - CFG.BUTTON_WIDTH - CFG.PADDING,
                (ImageManager.getImage(Images.top_left2).getHeight() - CFG.BUTTON_HEIGHT) / 2, CFG.BUTTON_WIDTH, true));
        initMenu(null, 0, 0, CFG.GAME_WIDTH, ImageManager.getImage(Images.top_left2).getHeight(), menuElements, true, false);
    }

    //================================================================================================
    protected void update(int iCivID) {
        Civilization civ = CFG.game.getCiv(iCivID);
        this.iCivID = iCivID;
        this.sName = civ.getCivName();
        this.sGold = "" + civ.getMoney();
        // Divided by 10 for display: 25 movement points show as 2.5.
        this.sMovement = "" + civ.getMovePoints() / 10f;
        // Truncates rather than rounds to two decimals: 1.2378 becomes 123, then 1.23.
        this.sTechnology = "" + (int) (civ.getTechnologyLevel() * 100) / 100f;
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        ImageManager.getImage(Images.top_left2).draw2(sb, 0, 0 - ImageManager.getImage(Images.top_left2).getHeight(), getWidth(), getHeight());
        // Centres the text height in the bar, then moves it down by half a PADDING.
        int iTextY = (getHeight() - CFG.TEXT_HEIGHT) / 2 + CFG.PADDING / 2;
        Image flag = CFG.game.getCiv(iCivID).getFlag();
        flag.draw(sb, CFG.PADDING, (getHeight() - CFG.CIV_FLAG_HEIGHT) / 2 - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        CFG.drawText(sb, sName, CFG.PADDING * 2 + CFG.CIV_FLAG_WIDTH, iTextY, Color.WHITE);
        // Gold starts six PADDINGs past the flag plus the name's width; each drawValue returns the
        // x where the next value begins, which chains the three values.
        int iPosX = CFG.PADDING * 6 + CFG.CIV_FLAG_WIDTH + CFG.getTextWidth(sName);
        iPosX = Button_Build_Building.drawValue(sb, sGold, CFG.COLOR_INGAME_GOLD, Images.top_gold, iPosX, iTextY);
        iPosX = Button_Build_Building.drawValue(sb, sMovement, CFG.COLOR_INGAME_MOVEMENT, Images.top_movement_points, iPosX, iTextY);
        Button_Build_Building.drawValue(sb, sTechnology, CFG.COLOR_TEXT_TECHNOLOGY, Images.technology, iPosX, iTextY);
        // Draws the About button over the bar with no scissor clip, unlike SliderMenu.draw.
        drawMenu(sb, iPtrOffsetX, iPtrOffsetY, isActive);
    }

    //================================================================================================
    @Override
    protected void actionElement(int i) {
        // Each click flips the About menu's visibility, so the same button opens and closes it.
        CFG.menuManager.setVisible_About(!CFG.menuManager.getVisible_About());
    }
}

/*
 * Builds the build menu for one province: each building below its maximum level gets a button, and
 * Invest always does, so the list shrinks as buildings max out. addButton keeps two lists in step,
 * the menu elements and dialogs, so a clicked element's index is also the index of its dialog in
 * actionElement. A negative province ID gives an empty menu titled Buildings. The menu is sized to
 * its number of buttons and placed against the right edge of the screen.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;

//================================================================================================
//=== THE PROVINCE-BUILD MENU: A BUTTON FOR EACH DIALOG THAT CAN BE OPENED FOR THE ACTIVE PROVINCE;
//=== A BUILDING AT ITS LAST LEVEL HAS NONE
//================================================================================================
class Menu_InGame_ProvinceBuild extends SliderMenu {

    /**
     * Passed along with the dialog on a click; when it is negative no buttons exist to click.
     */
    private final int iProvinceID;
    /**
     * The MenuManager dialog each button opens, in the order of the buttons.
     */
    private final ArrayList<Integer> dialogs = new ArrayList<>();

    //================================================================================================
    protected Menu_InGame_ProvinceBuild(int iProvinceID, boolean bVisible) {
        this.iProvinceID = iProvinceID;
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        if (iProvinceID >= 0) {
            Province province = CFG.game.getProvince(iProvinceID);
            addButton(menuElements, province.getLevelOfWatchTower() < BuildingsManager.TOWER_MAX_LEVEL, CFG.langManager.get("WatchTower"), MenuManager.MENU_BUILD_TOWER);
            addButton(menuElements, province.getLevelOfPort() < BuildingsManager.PORT_MAX_LEVEL, CFG.langManager.get("Port"), MenuManager.MENU_BUILD_PORT);
            // Library and bunker buttons are labelled with the name of the next level, level + 1,
            // so a province at level 0 shows level 1's name.
            addButton(menuElements, province.getLevelOfLibrary() < BuildingsManager.LIBRARY_MAX_LEVEL, BuildingsManager.getLibrary_Name(province.getLevelOfLibrary() + 1), MenuManager.MENU_BUILD_LIBRARY);
            addButton(menuElements, province.getLevelOfBunker() < BuildingsManager.BUNKER_MAX_LEVEL, BuildingsManager.getBunker_Name(province.getLevelOfBunker() + 1), MenuManager.MENU_BUILD_BUNKER);
            addButton(menuElements, province.getLevelOfReactor() < BuildingsManager.NUCLEAR_REACTOR_MAX_LEVEL, CFG.langManager.get("NuclearReactor"), MenuManager.MENU_BUILD_NUCLEAR_REACTOR);
            addButton(menuElements, true, CFG.langManager.get("Invest"), MenuManager.MENU_INVEST_DEVELOPMENT);
        }
        // 60 px wider than a button plus PADDING on each side, matching the BUTTON_WIDTH + 60
        // buttons made in addButton.
        int iWidth = CFG.BUTTON_WIDTH + CFG.PADDING * 2 + 60;
        int iPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The height fits the buttons exactly: one PADDING, then BUTTON_HEIGHT + PADDING per
        // button; with no buttons it is just PADDING.
        initMenu(new SliderMenuTitle(iProvinceID >= 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Buildings"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
                CFG.GAME_WIDTH - iWidth - CFG.PADDING, iPosY, iWidth, CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * menuElements.size(), menuElements, bVisible, true);
    }

    private void addButton(ArrayList<MenuElement> menuElements, boolean bOffered, String sText, int iDialog) {
        if (bOffered) {
            // The y comes from the count before adding, so skipped buildings leave no gaps: with
            // PADDING 5 and BUTTON_HEIGHT 40, the third button sits at 5 + 45 × 2 = 95.
            menuElements.add(new Button_FlagActionSliderStyle(sText, -1, CFG.PADDING, CFG.PADDING + (CFG.BUTTON_HEIGHT + CFG.PADDING) * menuElements.size(), CFG.BUTTON_WIDTH + 60, true));
            // Added only together with a button, so both lists always have the same length.
            dialogs.add(iDialog);
        }
    }

    //================================================================================================
    @Override
    protected void actionElement(int i) {
        // Relies on buttons being the only elements, so element index i maps straight to
        // dialogs.get(i).
        CFG.menuManager.setVisible_InGame_Build(dialogs.get(i), iProvinceID);
    }
}

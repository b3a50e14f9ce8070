/*
 * Builds a scrolling About menu from two entry columns, the current version's notes and the
 * history, each fetched from Zetvl_Update for the current language. The constructor lays the texts
 * out from top to bottom by passing a running y through addText. addText appends a Text_Wrapped
 * and returns the y just below it, so each text starts where the previous one ended. The finished
 * list goes to SliderMenu.initMenu, centred and 3/5 of the game width, and actionElement only
 * hides the menu.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;
import java.util.List;

//================================================================================================
//=== THE ABOUT MENU: THE CURRENT VERSION'S NOTES, THEN THE HISTORY, IN THE GAME'S LANGUAGE
//================================================================================================
class Menu_About extends SliderMenu {

    //================================================================================================
    protected Menu_About() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        int iWidth = CFG.GAME_WIDTH * 3 / 5;
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Close"), -1, CFG.PADDING, CFG.PADDING, CFG.BUTTON_WIDTH, true));
        int iPosY = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT;
        // The array order sets the display order: the current notes come first, then the history.
        for (Zetvl_EntryColumn column : new Zetvl_EntryColumn[]{Zetvl_Update.current_update(CFG.langManager.getLanguage()), Zetvl_Update.update(CFG.langManager.getLanguage())}) {
            if (column.getShowTitle()) {
                iPosY = addText(menuElements, column.getTitle(), CFG.COLOR_INGAME_GOLD, CFG.PADDING, iPosY, iWidth);
            }
            for (List<String> panel : column.getPanels()) {
                // The first string of a panel is its heading.
                for (int i = column.getShowHeadings() ? 0 : 1; i < panel.size(); i++) {
                    // Index 0 is reached only when headings are shown; a heading gets an extra
                    // PADDING above it, while items are indented to 3×PADDING and prefixed with a
                    // dash. With headings hidden the loop starts at 1, so a panel with a single
                    // string adds nothing.
                    iPosY = i == 0 ? addText(menuElements, panel.get(i), CFG.COLOR_TEXT_NUM_OF_PROVINCES, CFG.PADDING, iPosY + CFG.PADDING, iWidth)
                            : addText(menuElements, "- " + panel.get(i), Color.WHITE, CFG.PADDING * 3, iPosY, iWidth);
                }
            }
            // Leaves a gap of two PADDINGs between the two columns.
            iPosY += CFG.PADDING * 2;
        }
        // The body starts below the top bar image, two PADDINGs and the title bar, which is 3/5 of
        // a button high; its height leaves one PADDING free at the bottom of the screen.
        int iPosYMenu = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        initMenu(new SliderMenuTitle(CFG.langManager.get("About"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iPosYMenu, iWidth,
                CFG.GAME_HEIGHT - iPosYMenu - CFG.PADDING, menuElements, true, true);
    }

    // Adds the text wrapped to the menu's width and returns where the next one starts.
    private static int addText(ArrayList<MenuElement> menuElements, String sText, Color color, int iPosX, int iPosY, int iWidth) {
        // The wrap width shrinks with the x offset so indented items stay inside the menu: with
        // iWidth 600, PADDING 5 and x 15, the text gets 600 - 15 - 10 = 575.
        menuElements.add(new Text_Wrapped(sText, color, iPosX, iPosY, iWidth - iPosX - CFG.PADDING * 2));
        // Reads the height back from the element just added, after it has wrapped, so multi-line
        // texts push the next one down.
        return iPosY + menuElements.get(menuElements.size() - 1).getHeight();
    }

    //================================================================================================
    @Override
    protected void actionElement(int i) {
        // Only the first element, the Close button, acts.
        if (i == 0) {
            setVisible(false);
        }
    }
}

/*
 * Carries one changelog column exactly as given: a title, a list of panels, and flags saying
 * whether the title and headings are shown. Each panel is a list whose first string is its heading
 * and whose remaining strings are its entries. The list is stored by reference and returned
 * unchanged by getPanels.
 */
package age.of.civilizations2.jakowski.lukasz;

import java.util.List;

//================================================================================================
//=== ONE COLUMN OF THE CHANGELOG: A TITLE AND ITS PANELS, EACH A HEADING FOLLOWED BY ITS ENTRIES
//================================================================================================
class Zetvl_EntryColumn {

    private final String sTitle;
    /**
     * Panels in display order; readers take get(0) of a panel as its heading and the later items
     * as its entries.
     */
    private final List<List<String>> panels;
    private final boolean bShowTitle, bShowHeadings;

    //================================================================================================
    protected Zetvl_EntryColumn(String sTitle, List<List<String>> panels, boolean bShowTitle, boolean bShowHeadings) {
        this.sTitle = sTitle;
        this.panels = panels;
        this.bShowTitle = bShowTitle;
        this.bShowHeadings = bShowHeadings;
    }

    //================================================================================================
    protected String getTitle() {
        return sTitle;
    }

    protected List<List<String>> getPanels() {
        return panels;
    }

    protected boolean getShowTitle() {
        return bShowTitle;
    }

    protected boolean getShowHeadings() {
        return bShowHeadings;
    }
}

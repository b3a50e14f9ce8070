/*
 * Shows every province as a scrollable row with its flag, population, development and building
 * levels, under a header of column names. updateProvinces rebuilds all rows from current values
 * and hands them to SliderMenu.initMenu. Picking a row calls actionElement with the row's index.
 * Rows are added in province order, one per province, so that index is the province id.
 * actionElement centres on the province through MapCoordinates, which calls updateProvinces again,
 * so the "> " mark and gold colour move to the new row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

//================================================================================================
//=== STAND-IN FOR THE MAP RENDERER, WHICH IS NOT PART OF THIS PROGRAM: A LIST OF THE PROVINCES,
//=== A ROW EACH WITH ITS NAME, OWNER'S FLAG, POPULATION, DEVELOPMENT AND BUILDING LEVELS. THE
//=== PROVINCE THE MAP IS CENTRED ON IS MARKED; PICKING A ROW MAKES ITS PROVINCE ACTIVE.
//================================================================================================
class Map extends SliderMenu {

    /**
     * Pixel offset of each column from the row text's left edge, in the same order as COLUMNS and
     * as each row's values. The last offset plus a button width gives the list width.
     */
    private static final int[] COLUMNS_X = {0, 190, 290, 400, 510, 570, 650, 720};
    private static final String[] COLUMNS = {"Province", "Population", "Development", "WatchTower", "Port", "Library", "Bunker", "NuclearReactor"};

    /**
     * Created before the constructor body runs, so updateProvinces can read the centred id (-1 at
     * first, so no row is marked).
     */
    private final MapCoordinates mapCoordinates = new MapCoordinates();

    //================================================================================================
    protected Map() {
        updateProvinces();
    }

    //================================================================================================
    // Builds a row for each province from its current values.
    //================================================================================================
    protected final void updateProvinces() {
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // For example, 720 plus a BUTTON_WIDTH of 150 gives a 870-pixel-wide list.
        final int iWidth = COLUMNS_X[COLUMNS_X.length - 1] + CFG.BUTTON_WIDTH;
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            final Province province = CFG.game.getProvince(i);
            final boolean bCentered = i == mapCoordinates.getCenterProvinceID();
            // The default locale may format 1.5 as "1,50", so commas are turned into dots and
            // every locale shows "1.50".
            final String[] values = {(bCentered ? "> " : "") + province.getName(), "" + province.getPopulationData().getPopulation(),
                    String.format("%.2f", province.getDevelopmentLevel()).replace(',', '.'), "" + province.getLevelOfWatchTower(), "" + province.getLevelOfPort(),
                    "" + province.getLevelOfLibrary(), "" + province.getLevelOfBunker(), "" + province.getLevelOfReactor()};
            // Row i sits at PADDING + TEXT_HEIGHT + (BUTTON_HEIGHT + 2) * i. That leaves one text
            // line for the header and a 2-pixel gap between rows. With BUTTON_HEIGHT 40, row 2
            // starts 84 pixels below row 0.
            menuElements.add(new Button_FlagActionSliderStyle(values[0], province.getCivID(), CFG.PADDING, CFG.PADDING + CFG.TEXT_HEIGHT + (CFG.BUTTON_HEIGHT + 2) * i, iWidth - CFG.PADDING * 2, true) {
                @Override
                protected void drawText(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
                    super.drawText(sb, iOffsetX, iOffsetY, isActive);
                    // Starts at 1 because super.drawText already draws column 0, the province
                    // name, as the button's own text.
                    for (int j = 1; j < values.length; j++) {
                        CFG.drawText(sb, values[j], getPosX() + CFG.PADDING + COLUMNS_X[j] + iOffsetX, getPosY() + (getHeight() - getTextHeight()) / 2 + iOffsetY, getColor(isActive));
                    }
                }

                @Override
                protected Color getColor(boolean isActive) {
                    // The centred province stays gold whether or not the pointer is on it.
                    return bCentered ? CFG.COLOR_INGAME_GOLD : super.getColor(isActive);
                }
            });
        }
        // The list starts below the top-left image, two paddings and a title of three fifths of a
        // button height.
        int iPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
        // The height is the smaller of the space left on screen and the full height of all rows,
        // so the list never runs past the bottom padding.
        initMenu(new SliderMenuTitle(CFG.langManager.get("Provinces"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.PADDING, iPosY, iWidth,
                Math.min(CFG.GAME_HEIGHT - iPosY - CFG.PADDING, CFG.PADDING * 2 + CFG.TEXT_HEIGHT + (CFG.BUTTON_HEIGHT + 2) * CFG.game.getProvincesSize()), menuElements, true, true);
    }

    //================================================================================================
    @Override
    protected void drawMenu(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        for (int j = 0; j < COLUMNS.length; j++) {
            // The header x adds two paddings: one for the row's position in the menu and one for
            // the row's text inset. That lines each name up with the values drawn in drawText.
            CFG.drawText(sb, CFG.langManager.get(COLUMNS[j]), getPosX() + CFG.PADDING * 2 + COLUMNS_X[j] + iPtrOffsetX, getPosY() + CFG.PADDING / 2 + iPtrOffsetY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);
        }
        super.drawMenu(sb, iPtrOffsetX, iPtrOffsetY, isActive);
    }

    //================================================================================================
    // Picking a row makes its province active and centres on it; the player's own province opens
    // its build menu.
    //================================================================================================
    @Override
    protected void actionElement(int iProvinceID) {
        // The active province is set before centring, because centring rebuilds the rows right
        // away.
        CFG.game.setActiveProvinceID(iProvinceID);
        getMapCoordinates().centerToProvinceID(iProvinceID);
        // The build menu is always rebuilt for the new active province. It is visible only when
        // the province belongs to the civilization of the player whose turn it is.
        CFG.menuManager.setVisible_InGame_ProvinceBuild(CFG.game.getProvince(iProvinceID).getCivID() == CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), true);
    }

    //================================================================================================
    protected MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }
}

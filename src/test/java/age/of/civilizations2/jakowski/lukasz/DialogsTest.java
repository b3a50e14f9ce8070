/*
 * Drives each build and invest dialog the way a player does. GameTestSetup.openDialog clicks a
 * province row and then the named build-menu button; the helper then clicks the dialog's last
 * element, its Construct or Confirm. Each test starts from a freshly loaded game. It compares the
 * current civilization's money, movement points and the province's level with the costs reported
 * by BuildingsManager or DiplomacyManager, and checks the "Ok!" toast the action leaves.
 */
package age.of.civilizations2.jakowski.lukasz;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// Each dialog opened from the province list and the build menu, and its Construct (Confirm)
// clicked through the input code.
public class DialogsTest {

    /**
     * Province ids in the loaded scenario, used both to pick list rows and as arguments to the
     * cost functions.
     */
    private static final int EASTMARCH = 0, STONEHOLD = 1;

    private Civilization civ;

    @Before
    public void setUp() {
        GameTestSetup.loadGame();
        civ = CFG.game.getCurrentCiv();
    }

    /**
     * The confirm button must be the dialog's last element. A successful build hides the dialog
     * and shows the Ok! toast, which is still within its display time right afterwards.
     */
    private void construct(int iProvinceID, String sButton, int iMenu) {
        SliderMenu dialog = GameTestSetup.openDialog(iProvinceID, sButton, iMenu);
        assertTrue(dialog.getVisible());
        GameTestSetup.click(dialog, dialog.getMenuElementsSize() - 1);
        assertFalse(dialog.getVisible());
        assertEquals("Ok!", CFG.toast.getText());
        assertTrue(CFG.toast.isInView());
    }

    @Test
    public void towerIsBuilt() {
        long lMoney = civ.getMoney();
        construct(EASTMARCH, "Watch Tower", MenuManager.MENU_BUILD_TOWER);
        // The cost is read for level 1 because one construction brings the tower from none to
        // level 1.
        assertEquals(lMoney - BuildingsManager.getTower_BuildCost(1, EASTMARCH), civ.getMoney());
        assertEquals(1, CFG.game.getProvince(EASTMARCH).getLevelOfWatchTower());
    }

    @Test
    public void portIsBuilt() {
        long lMoney = civ.getMoney();
        int iMovePoints = civ.getMovePoints();
        construct(EASTMARCH, "Port", MenuManager.MENU_BUILD_PORT);
        assertEquals(lMoney - BuildingsManager.getPort_BuildCost(1, EASTMARCH), civ.getMoney());
        assertEquals(iMovePoints - BuildingsManager.getPort_BuildMovementCost(1), civ.getMovePoints());
        assertEquals(1, CFG.game.getProvince(EASTMARCH).getLevelOfPort());
    }

    @Test
    public void libraryIsBuiltAndTheBuildMenuOffersUniversity() {
        long lMoney = civ.getMoney();
        construct(STONEHOLD, "Library", MenuManager.MENU_BUILD_LIBRARY);
        assertEquals(lMoney - BuildingsManager.getLibrary_BuildCost(1, STONEHOLD), civ.getMoney());
        assertEquals(1, CFG.game.getProvince(STONEHOLD).getLevelOfLibrary());
        // After the first build, the same build menu labels its library button University; it
        // opens the same dialog and raises the level to 2.
        construct(STONEHOLD, "University", MenuManager.MENU_BUILD_LIBRARY);
        assertEquals(2, CFG.game.getProvince(STONEHOLD).getLevelOfLibrary());
    }

    @Test
    public void bunkerIsBuilt() {
        long lMoney = civ.getMoney();
        // The button is labelled for level 2, and the cost taken is the level-2 cost for this
        // province.
        construct(STONEHOLD, "Bunker 2", MenuManager.MENU_BUILD_BUNKER);
        assertEquals(lMoney - BuildingsManager.getBunker_BuildCost(2, STONEHOLD), civ.getMoney());
        assertEquals(2, CFG.game.getProvince(STONEHOLD).getLevelOfBunker());
    }

    @Test
    public void nuclearReactorIsBuilt() {
        long lMoney = civ.getMoney();
        construct(EASTMARCH, "Nuclear Reactor", MenuManager.MENU_BUILD_NUCLEAR_REACTOR);
        assertEquals(lMoney - BuildingsManager.getNuclearReactor_BuildCost(1, EASTMARCH), civ.getMoney());
        assertEquals(1, CFG.game.getProvince(EASTMARCH).getLevelOfReactor());
    }

    @Test
    public void goldIsInvestedFromTheSlider() {
        long lMoney = civ.getMoney();
        float fDevelopment = CFG.game.getProvince(STONEHOLD).getDevelopmentLevel();
        SliderMenu dialog = GameTestSetup.openDialog(STONEHOLD, "Invest", MenuManager.MENU_INVEST_DEVELOPMENT);
        // Dragged past the slider's right end: the most gold it offers.
        int iSliderY = dialog.getPosY() + dialog.getMenuElement(1).getPosY() + 1;
        CFG.menuManager.touchDown(dialog.getPosX() + dialog.getMenuElement(1).getPosX() + 1, iSliderY, 0, 0);
        // Dragging to the window's full width goes past the slider's right end, so the slider
        // stops at its maximum.
        CFG.menuManager.touchDragged(CFG.GAME_WIDTH, iSliderY, 0);
        int iGold = DiplomacyManager.invest_MaxDevelopment_Gold(STONEHOLD, 0);
        assertEquals(iGold, dialog.getMenuElement(1).getCurrent());
        // Element 0's minimum holds the development gain for that gold, multiplied by 10000 and
        // truncated: a gain of 0.25 reads 2500.
        assertEquals((int) (DiplomacyManager.invest_DevelopmentByGold(STONEHOLD, iGold) * 10000f), dialog.getMenuElement(0).getMin());

        GameTestSetup.click(dialog, dialog.getMenuElementsSize() - 1);
        assertEquals(lMoney - iGold, civ.getMoney());
        // A float tolerance is used because development is accumulated as a float.
        assertEquals(fDevelopment + DiplomacyManager.invest_DevelopmentByGold(STONEHOLD, iGold), CFG.game.getProvince(STONEHOLD).getDevelopmentLevel(), 1e-5f);
        assertEquals("Ok!", CFG.toast.getText());
        assertFalse(dialog.getVisible());
    }

    @Test
    public void infoButtonCentresOnTheProvinceInTheBuildingsView() {
        SliderMenu dialog = GameTestSetup.openDialog(EASTMARCH, "Port", MenuManager.MENU_BUILD_PORT);
        // Another province is made active first, so the assertion shows that the info click itself
        // selects Eastmarch.
        CFG.game.setActiveProvinceID(STONEHOLD);
        // Element 0 is the info button. It centres the map on the province, switches to the
        // buildings view and names that view in a toast, all while leaving the dialog open.
        GameTestSetup.click(dialog, 0);
        assertEquals(EASTMARCH, CFG.game.getActiveProvinceID());
        assertEquals(EASTMARCH, CFG.map.getMapCoordinates().getCenterProvinceID());
        assertEquals(ViewsManager.VIEW_BUILDINGS_MODE, CFG.viewsManager.getActiveViewID());
        assertEquals("Buildings", CFG.toast.getText());
        assertTrue(dialog.getVisible());
    }
}

/*
 * Shared helpers for the tests. loadGame starts the game at 1280 by 720 without a display. click
 * and openDialog press elements through CFG.menuManager just as pointer input would, so hit
 * testing and the topmost-menu rule are exercised along the way.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

import static org.mockito.Mockito.mock;

// Loads the game as the launcher does, on the headless backend with a mocked GL: no display.
final class GameTestSetup {

    private GameTestSetup() {
    }

    static void loadGame() {
        // Gdx.app is set by the first HeadlessApplication, so the application is created once per
        // JVM; later calls only replace GL and reload the game.
        if (Gdx.app == null) {
            new HeadlessApplication(new ApplicationAdapter() {
            });
        }
        Gdx.gl = Gdx.gl20 = mock(GL20.class);
        Main.loadGame(1280, 720);
    }

    // A press and a release on the element's top-left corner, through the input code.
    static void click(SliderMenu menu, int iElement) {
        MenuElement menuElement = menu.getMenuElement(iElement);
        // Element positions are relative to their menu, so the menu's position is added; the +1
        // keeps the point inside the element rather than on its edge.
        int iX = menu.getPosX() + menuElement.getPosX() + 1;
        int iY = menu.getPosY() + menuElement.getPosY() + 1;
        CFG.menuManager.touchDown(iX, iY, 0, 0);
        CFG.menuManager.touchUp(iX, iY, 0, 0);
    }

    // Picks the province's row in the province list, then the build menu's button with the text.
    static SliderMenu openDialog(int iProvinceID, String sButton, int iMenu) {
        // Clicks element number iProvinceID of CFG.map, so the list rows must follow province id
        // order.
        click(CFG.map, iProvinceID);
        SliderMenu provinceBuild = CFG.menuManager.getMenu(MenuManager.MENU_PROVINCE_BUILD);
        for (int i = 0; i < provinceBuild.getMenuElementsSize(); i++) {
            if (provinceBuild.getMenuElement(i).getText().equals(sButton)) {
                click(provinceBuild, i);
                return CFG.menuManager.getMenu(iMenu);
            }
        }
        // Fails the test, naming the button, when no element carries exactly that text.
        throw new AssertionError("The build menu offers no " + sButton);
    }
}

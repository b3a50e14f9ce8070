/*
 * Tests the menu classes beneath the dialogs on a freshly loaded game. It checks that a disabled
 * confirm ignores clicks and that a click reaches only the topmost menu. It also checks that a
 * hover box keeps its rows, and that the opening reveal draws at any elapsed time without leaving
 * a scissor on the stack.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

// The menu and drawing classes under the dialogs: clicks, hovers and the opening reveal.
public class MenusTest {

    private static final int EASTMARCH = 0;

    @Before
    public void setUp() {
        GameTestSetup.loadGame();
    }

    @Test
    public void clickOnNonClickableConstructDoesNotReachActionElement() {
        SliderMenu dialog = GameTestSetup.openDialog(EASTMARCH, "Nuclear Reactor", MenuManager.MENU_BUILD_NUCLEAR_REACTOR);
        // Money is cut after the dialog opens, so the Construct element becomes unclickable while
        // the dialog is visible.
        CFG.game.getCurrentCiv().setMoney(0);
        assertFalse(dialog.getMenuElement(dialog.getMenuElementsSize() - 1).getClickable());
        GameTestSetup.click(dialog, dialog.getMenuElementsSize() - 1);
        // actionElement closes the dialog whether or not it builds.
        assertTrue(dialog.getVisible());
        assertEquals(0, CFG.game.getProvince(EASTMARCH).getLevelOfReactor());
    }

    @Test
    public void clickGoesToTheTopmostMenuOnly() {
        SliderMenu dialog = GameTestSetup.openDialog(EASTMARCH, "Watch Tower", MenuManager.MENU_BUILD_TOWER);
        // Cancel lies over a row of the province list, which must not take the click too.
        assertTrue(CFG.map.getElementAt(dialog.getPosX() + dialog.getMenuElement(1).getPosX() + 1, dialog.getPosY() + dialog.getMenuElement(1).getPosY() + 1) > EASTMARCH);
        GameTestSetup.click(dialog, 1);
        assertFalse(dialog.getVisible());
        assertEquals(EASTMARCH, CFG.game.getActiveProvinceID());
    }

    @Test
    public void hoverRowsKeepTheirItemsAfterTheCallerClearsItsList() {
        SliderMenu dialog = GameTestSetup.openDialog(EASTMARCH, "Watch Tower", MenuManager.MENU_BUILD_TOWER);
        MenuElement construct = dialog.getMenuElement(dialog.getMenuElementsSize() - 1);
        construct.buildElementHover();
        // Eight rows, seven of text and one space; cleared rows would leave only the box's padding.
        assertEquals(CFG.TEXT_HEIGHT * 7 + CFG.PADDING * 3, construct.getElementHover().getHeight());
    }

    @Test
    public void revealDrawsFromItsFirstFrameAndLeavesNoScissors() {
        SliderMenu dialog = GameTestSetup.openDialog(EASTMARCH, "Invest", MenuManager.MENU_INVEST_DEVELOPMENT);
        // A mocked batch draws nothing and needs no GL, so only the scissor stack is checked.
        SpriteBatch sb = mock(SpriteBatch.class);
        // The first frame (an empty scissor, nothing pushed), the middle of the reveal, after it.
        for (long lElapsed : new long[]{0, 100, 1000}) {
            // The reveal reads its start time from Menu_InGame_OfferAlliance.lTime; moving it back
            // by the elapsed milliseconds fakes each stage of the reveal.
            Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis() - lElapsed;
            dialog.draw(sb, 0, 0, true);
            // peekScissors returns null on an empty stack, so every scissor pushed during draw
            // must have been popped.
            assertNull(ScissorStack.peekScissors());
        }
    }
}

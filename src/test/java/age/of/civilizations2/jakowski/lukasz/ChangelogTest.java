/*
 * Checks the changelog that Zetvl_Update builds for each language key, and the about menu that
 * lists it. The first test recognises the Chinese text by Han characters in a panel entry, and
 * checks that both translations have the same panel count and panel sizes. The second test opens
 * the menu from the top bar and scrolls it with a mocked pointer. It then checks that the last
 * element is the last panel's last entry and that clicks on the title bar do not reach the menu's
 * elements.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

// The changelog in both languages, and the about menu that shows it.
public class ChangelogTest {

    private static boolean isChinese(Zetvl_EntryColumn column) {
        // Reads index 1, the first entry after the heading, so the first panel of every column
        // needs a heading and at least one entry, or get throws.
        return column.getPanels().get(0).get(1).codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }

    private static void assertSamePanels(Zetvl_EntryColumn english, Zetvl_EntryColumn chinese, int iPanels) {
        assertEquals(iPanels, english.getPanels().size());
        assertEquals(iPanels, chinese.getPanels().size());
        for (int i = 0; i < iPanels; i++) {
            assertEquals(english.getPanels().get(i).size(), chinese.getPanels().get(i).size());
        }
    }

    @Test
    public void languageKeyChoosesChineseOrEnglish() {
        assertTrue(isChinese(Zetvl_Update.current_update("_cn_sp")));
        assertTrue(isChinese(Zetvl_Update.update("_cn_sp")));
        // Keys other than _cn_sp, including _en, _de and the empty key, must not give the Chinese
        // text.
        for (String sLanguage : new String[]{"_en", "", "_de"}) {
            assertFalse(isChinese(Zetvl_Update.current_update(sLanguage)));
            assertFalse(isChinese(Zetvl_Update.update(sLanguage)));
        }
        assertSamePanels(Zetvl_Update.current_update("_en"), Zetvl_Update.current_update("_cn_sp"), 2);
        assertSamePanels(Zetvl_Update.update("_en"), Zetvl_Update.update("_cn_sp"), 8);
    }

    @Test
    public void aboutMenuOpensFromTheTopBarAndScrollsToTheLastEntry() {
        GameTestSetup.loadGame();
        GameTestSetup.click(CFG.menuManager.getMenu(MenuManager.MENU_TOP), 0);
        SliderMenu about = CFG.menuManager.getMenu(MenuManager.MENU_ABOUT);
        assertTrue(about.getVisible());

        List<List<String>> history = Zetvl_Update.update("_en").getPanels();
        MenuElement last = about.getMenuElement(about.getMenuElementsSize() - 1);
        // The menu prefixes each entry with a dash and a space, so the last element reads "- "
        // followed by the last entry of panel 7.
        assertEquals("- " + history.get(7).get(history.get(7).size() - 1), last.getText());
        assertTrue(history.get(7).get(0).endsWith("(1.0.6.3)"));

        // The wheel, with the pointer over the menu, brings the last entry into view.
        Gdx.input = mock(Input.class);
        // The pointer sits 20 pixels inside the menu's corner, so the scroll events go to this
        // menu.
        when(Gdx.input.getX()).thenReturn(about.getPosX() + 20);
        when(Gdx.input.getY()).thenReturn(about.getPosY() + 20);
        // One notch brings Close up under the title bar: a click on the title leaves the menu open.
        CFG.menuManager.scrolled(0, 1);
        // A point two pixels above getPosY falls on the title bar; the press must not reach the
        // Close element scrolled up beneath it.
        CFG.menuManager.touchDown(about.getPosX() + CFG.PADDING * 2, about.getPosY() - 2, 0, 0);
        CFG.menuManager.touchUp(about.getPosX() + CFG.PADDING * 2, about.getPosY() - 2, 0, 0);
        assertTrue(about.getVisible());
        CFG.menuManager.scrolled(0, 10000);
        // Two pixels above the menu's bottom edge, inside the last visible row once the menu is
        // scrolled to its end.
        int iLastY = about.getPosY() + about.getHeight() - 2;
        assertEquals(about.getMenuElementsSize() - 1, about.getElementAt(about.getPosX() + last.getPosX() + 1, iLastY));

        // Scrolls back to the top so element 0, Close, is at its own position again before the
        // click that closes the menu.
        CFG.menuManager.scrolled(0, -10000);
        GameTestSetup.click(about, 0);
        assertFalse(about.getVisible());
    }
}

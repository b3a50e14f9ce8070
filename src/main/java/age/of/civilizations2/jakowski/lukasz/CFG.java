/*
 * Holds the fixed sizes and colours of the menus, the static references to the shared game objects
 * and text helpers built on fontMain. The object fields start null and must be set before any
 * drawing, text measurement or game action uses them. drawText and getTextWidth both go through
 * fontMain, so a label's measured width matches what is drawn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== SIZES, COLOURS AND THE SHARED GAME OBJECTS
//================================================================================================
class CFG {

    // Sizes follow the samples in the dialogs' comments: PADDING 8 and a dialog 404 px wide.
    protected static final int PADDING = 8;
    /**
     * Build buttons are this plus three paddings high.
     */
    protected static final int BUTTON_HEIGHT = 40;
    protected static final int BUTTON_WIDTH = 150;
    protected static final int TEXT_HEIGHT = 20;
    protected static final int CIV_INFO_MENU_WIDTH = 202;
    /**
     * Flags are stretched to this size whatever the size of their image.
     */
    protected static final int CIV_FLAG_WIDTH = 27;
    protected static final int CIV_FLAG_HEIGHT = 18;

    // The window size, kept in step by the game loop.
    protected static int GAME_WIDTH = 1280;
    protected static int GAME_HEIGHT = 720;

    /**
     * An index into the game's players; getCurrentCiv follows it to the civilization whose turn it
     * is.
     */
    protected static int PLAYER_TURNID = 0;

    protected static final Color COLOR_BUTTON_GAME_TEXT_ACTIVE = new Color(0.96f, 0.91f, 0.76f, 1f);
    protected static final Color COLOR_TEXT_MODIFIER_POSITIVE = new Color(0.39f, 0.85f, 0.36f, 1f);
    protected static final Color COLOR_TEXT_MODIFIER_NEGATIVE2 = new Color(0.93f, 0.33f, 0.29f, 1f);
    protected static final Color COLOR_TEXT_MODIFIER_NEUTRAL2 = new Color(0.75f, 0.78f, 0.86f, 1f);
    protected static final Color COLOR_TEXT_NUM_OF_PROVINCES = new Color(0.55f, 0.76f, 0.96f, 1f);
    protected static final Color COLOR_INGAME_GOLD = new Color(0.98f, 0.80f, 0.25f, 1f);
    protected static final Color COLOR_INGAME_MOVEMENT = new Color(0.46f, 0.90f, 0.88f, 1f);
    protected static final Color COLOR_TEXT_TECHNOLOGY = new Color(0.62f, 0.89f, 0.55f, 1f);
    protected static final Color COLOR_TEXT_RESEARCH = new Color(0.45f, 0.62f, 1f, 1f);
    protected static final Color COLOR_NEW_GAME_EDGE_LINE = new Color(0.47f, 0.47f, 0.52f, 1f);
    protected static final Color COLOR_FLAG_FRAME = new Color(0.78f, 0.67f, 0.40f, 1f);

    protected static LanguageManager langManager;
    protected static Game game;
    protected static BitmapFont fontMain;
    protected static Toast toast;
    protected static GameAction gameAction;
    protected static MenuManager menuManager;
    protected static Map map;
    protected static ViewsManager viewsManager;
    protected static SoundsManager soundsManager;

    //================================================================================================
    protected static void drawText(SpriteBatch sb, String sText, int iPosX, int iPosY, Color color) {
        // fontMain is flipped for the y-down camera, so y is the top of the text.
        fontMain.setColor(color);
        // The position is used as given, as the text's top; the colour set just above stays on the
        // font after this call.
        fontMain.draw(sb, sText, iPosX, iPosY);
    }

    //================================================================================================
    // The text's width at the font's scale now. GlyphLayout leaves trailing spaces out, and they
    // part a label such as "Cost: " from the value drawn after it.
    //================================================================================================
    protected static int getTextWidth(String sText) {
        // Counts trailing spaces as the length the regex removes: "Cost: " has one, "Cost" has
        // none.
        int iTrailingSpaces = sText.length() - sText.replaceAll(" +$", "").length();
        // Each counted space adds the font's space advance times its horizontal scale to the
        // measured width; the cast then truncates.
        return (int) (new GlyphLayout(fontMain, sText).width + iTrailingSpaces * fontMain.getData().spaceXadvance * fontMain.getData().scaleX);
    }

    protected static int getTextHeight(String sText) {
        // The layout is built anew on each call, and the cast truncates the height.
        return (int) new GlyphLayout(fontMain, sText).height;
    }

    //================================================================================================
    protected static void setRender_3(boolean bRender) {
        // The game renders on demand; this asks for one more frame.
        if (bRender && Gdx.graphics != null) {
            // Gdx.graphics is null when no application is running, and then nothing is requested;
            // passing false also requests nothing.
            Gdx.graphics.requestRendering();
        }
    }
}

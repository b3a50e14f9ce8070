/*
 * Application entry point. create builds every shared object in CFG through loadGame, then makes
 * the menu manager the input handler. render clears the screen and lets MenuManager draw
 * everything inside one batch pass. resize keeps CFG's screen size and the camera in step with the
 * window, so menu positions and pointer coordinates use the same top-left origin.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE GAME LOOP: LOADS THE GAME, THEN DRAWS THE MENUS ON DEMAND WITH A Y-DOWN CAMERA
//================================================================================================
public class Main extends ApplicationAdapter {

    private SpriteBatch sb;
    /**
     * setToOrtho in resize configures it, and render reuses it every frame.
     */
    private final OrthographicCamera camera = new OrthographicCamera();

    //================================================================================================
    @Override
    public void create() {
        loadGame(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        sb = new SpriteBatch();
        // A frame is drawn on input, or when CFG.setRender_3 asks for one.
        Gdx.graphics.setContinuousRendering(false);
        // CFG.menuManager exists only once loadGame has run, so this line has to come after that
        // call.
        Gdx.input.setInputProcessor(CFG.menuManager);
    }

    //================================================================================================
    // Sets up everything the menus read through CFG.
    //================================================================================================
    protected static void loadGame(int iWidth, int iHeight) {
        // The order below matters. Map builds its rows from CFG.game, the language texts and
        // ImageManager in its constructor. MenuManager adds CFG.map as its first menu. The last
        // line needs both the game and the menu manager.
        CFG.GAME_WIDTH = iWidth;
        CFG.GAME_HEIGHT = iHeight;
        // A flipped font, to match the y-down camera that resize sets up.
        CFG.fontMain = new BitmapFont(true);
        CFG.langManager = new LanguageManager("_en");
        ImageManager.loadImages();
        CFG.soundsManager = new SoundsManager();
        CFG.game = Game.load(Gdx.files.internal("game/scenario.json"));
        CFG.viewsManager = new ViewsManager();
        CFG.toast = new Toast();
        CFG.gameAction = new GameAction();
        CFG.map = new Map();
        CFG.menuManager = new MenuManager();
        CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
    }

    //================================================================================================
    @Override
    public void render() {
        Gdx.gl.glClearColor(0.10f, 0.12f, 0.15f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The projection is set every frame so a camera changed by resize takes effect at once.
        sb.setProjectionMatrix(camera.combined);
        sb.begin();
        CFG.menuManager.draw(sb);
        sb.end();
    }

    // Also called once right after create.
    @Override
    public void resize(int iWidth, int iHeight) {
        CFG.GAME_WIDTH = iWidth;
        CFG.GAME_HEIGHT = iHeight;
        // With y pointing down, y = 0 is the top edge, the same origin libGDX uses for pointer
        // positions, so MenuManager can compare those positions with menu coordinates directly.
        camera.setToOrtho(true, iWidth, iHeight);
    }
}

/*
 * Opens a fixed 1280 by 720 desktop window through the libGDX LWJGL3 backend and hands control to
 * Main.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

//================================================================================================
//=== STARTS THE GAME IN A DESKTOP WINDOW
//================================================================================================
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Provinces");
        // The same size as CFG's starting GAME_WIDTH and GAME_HEIGHT.
        config.setWindowedMode(1280, 720);
        // The menus are laid out once, for the window's size at start.
        config.setResizable(false);
        new Lwjgl3Application(new Main(), config);
    }
}

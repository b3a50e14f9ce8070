/*
 * Loads one libGDX Sound for each name in FILES from the internal file sounds/<name>.wav at
 * construction, then plays them by index. The SOUND_ constants index both FILES and sounds, so
 * their values must follow the order of the names.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

//================================================================================================
//=== THE GAME'S SOUNDS, LOADED ONCE FROM sounds/
//================================================================================================
class SoundsManager {

    protected static final int SOUND_BUILD = 0;
    protected static final int SOUND_LIBRARY = 1;
    protected static final int SOUND_PORT = 2;
    protected static final int SOUND_WORKSHOP = 3;

    /**
     * Position i holds the file for sound ID i, so reordering this array changes which sound each
     * constant plays.
     */
    private static final String[] FILES = {"build", "library", "port", "workshop"};

    private final Sound[] sounds = new Sound[FILES.length];

    //================================================================================================
    protected SoundsManager() {
        for (int i = 0; i < FILES.length; i++) {
            sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sounds/" + FILES[i] + ".wav"));
        }
    }

    //================================================================================================
    protected void playSound(int iSoundID) {
        // iSoundID must be 0 to 3; any other value makes the array access throw.
        sounds[iSoundID].play();
    }
}

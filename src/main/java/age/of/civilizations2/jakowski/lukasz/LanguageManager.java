/*
 * Loads one properties bundle into a map when the object is built and answers text lookups from
 * it. The key is the fallback for any text the bundle lacks. A numbered variant puts an int into
 * the text's {0} placeholder.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.PropertiesUtils;

import java.io.IOException;
import java.io.Reader;

//================================================================================================
//=== THE GAME'S TEXT, FROM languages/Bundle<language key>.properties
//================================================================================================
class LanguageManager {

    private final String sLanguage;
    private final ObjectMap<String, String> texts = new ObjectMap<>();

    //================================================================================================
    protected LanguageManager(String sLanguage) {
        this.sLanguage = sLanguage;
        // The file is read as UTF-8 so non-Latin texts load correctly, and try-with-resources
        // closes the reader even when parsing fails.
        try (Reader reader = Gdx.files.internal("languages/Bundle" + sLanguage + ".properties").reader("UTF-8")) {
            PropertiesUtils.load(texts, reader);
        } catch (IOException ex) {
            // A missing or unreadable bundle stops the game while it loads, instead of leaving
            // every text as its key.
            throw new IllegalStateException(ex);
        }
    }

    //================================================================================================
    // A key the file lacks is shown as it is.
    //================================================================================================
    protected String get(String sKey) {
        return texts.get(sKey, sKey);
    }

    protected String get(String sKey, int iValue) {
        // String.replace swaps every "{0}", so a text "Cost: {0} / {0}" with 25 gives "Cost: 25 /
        // 25". If the key is missing, the key itself goes through the same replace.
        return get(sKey).replace("{0}", "" + iValue);
    }

    /**
     * The key the language was loaded with, e.g. "_en".
     */
    protected String getLanguage() {
        return sLanguage;
    }
}

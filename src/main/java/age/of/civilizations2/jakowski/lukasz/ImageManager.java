/*
 * Loads every image listed in Images into one array at start, so getImage is a plain index lookup.
 * It reads the declared fields of Images by reflection: each field's int value is its slot, and
 * its name is the file under UI/.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Field;

//================================================================================================
//=== LOADS EVERY IMAGE OF Images ONCE, AT START
//================================================================================================
class ImageManager {

    private static Image[] images;

    //================================================================================================
    protected static void loadImages() {
        Field[] fields = Images.class.getDeclaredFields();
        // One slot per field, so the values must run from 0 to the number of fields − 1 without
        // repeats.
        images = new Image[fields.length];
        try {
            for (Field field : fields) {
                // getInt(null) reads a static field; a field named top_gold loads
                // "UI/top_gold.png".
                images[field.getInt(null)] = new Image(new Texture("UI/" + field.getName() + ".png"));
            }
        } catch (IllegalAccessException ex) {
            // Rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(ex);
        }
    }

    //================================================================================================
    protected static Image getImage(int iImageID) {
        // Valid only after loadImages has run; before then, images is null.
        return images[iImageID];
    }
}

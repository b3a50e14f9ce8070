/*
 * Base for tooltip items. A row lays its items out by their sizes, summing widths and taking the
 * largest height, so each subclass must count its own padding in getWidth and getHeight.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== ONE ITEM OF A TOOLTIP ROW
//================================================================================================
abstract class MenuElement_Hover_v2_Element_Type {

    // (iPosX, iPosY) is the item's top-left corner.
    protected abstract void draw(SpriteBatch sb, int iPosX, int iPosY);

    protected abstract int getWidth();

    protected abstract int getHeight();
}

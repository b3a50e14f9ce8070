/*
 * An invisible item with no width and one padding of height. A row holding only this item adds
 * vertical space to the tooltip and nothing to its width.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== AN EMPTY ITEM THAT PUTS A PADDING BETWEEN TOOLTIP ROWS
//================================================================================================
class MenuElement_Hover_v2_Element_Type_Space extends MenuElement_Hover_v2_Element_Type {

    @Override
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
    }

    @Override
    protected int getWidth() {
        return 0;
    }

    @Override
    protected int getHeight() {
        return CFG.PADDING;
    }
}

/*
 * Shows a block of text in the main font wrapped to a fixed width. The element's height comes from
 * laying the text out once at construction, and draw uses the same font, width, alignment and
 * wrap, so the drawn lines fill that height.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

//================================================================================================
//=== A TEXT WRAPPED TO THE ELEMENT'S WIDTH; AS TALL AS ITS LINES
//================================================================================================
class Text_Wrapped extends MenuElement {

    private final Color color;

    //================================================================================================
    protected Text_Wrapped(String sText, Color color, int iPosX, int iPosY, int iWidth) {
        // The layout uses the font, width, left alignment and wrap flag that draw uses, so the
        // reserved height is the height of the drawn lines plus one CFG.PADDING.
        super(sText, iPosX, iPosY, iWidth, (int) new GlyphLayout(CFG.fontMain, sText, color, iWidth, Align.left, true).height + CFG.PADDING, true);
        this.color = color;
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        // The colour is set on the shared CFG.fontMain and stays set after this call, so every
        // draw sets its own colour before drawing.
        CFG.fontMain.setColor(color);
        CFG.fontMain.draw(sb, getText(), getPosX() + iOffsetX, getPosY() + iOffsetY, getWidth(), Align.left, true);
    }
}

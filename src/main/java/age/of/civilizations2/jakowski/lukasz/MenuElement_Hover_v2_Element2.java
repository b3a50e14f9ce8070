/*
 * One tooltip row: its items are laid out left to right. The row is as tall as its tallest item
 * and as wide as all item widths together. Each item is centred vertically in the row, so for
 * items 20 and 14 high the row is 20 high and the second item is drawn 3 pixels down. Sizes are
 * computed on every call, from the items' current sizes.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

//================================================================================================
//=== ONE ROW OF A TOOLTIP: ITS ITEMS FROM LEFT TO RIGHT
//================================================================================================
class MenuElement_Hover_v2_Element2 {

    /**
     * A copy: every caller clears its list right after building the row.
     */
    private final List<MenuElement_Hover_v2_Element_Type> items;

    //================================================================================================
    protected MenuElement_Hover_v2_Element2(ArrayList<MenuElement_Hover_v2_Element_Type> items) {
        this.items = new ArrayList<>(items);
    }

    //================================================================================================
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        for (MenuElement_Hover_v2_Element_Type item : items) {
            item.draw(sb, iPosX, iPosY + (getHeight() - item.getHeight()) / 2);
            // Each item's width includes its own left padding, so adding it puts the next item
            // after that gap.
            iPosX += item.getWidth();
        }
    }

    //================================================================================================
    protected int getWidth() {
        int iWidth = 0;
        for (MenuElement_Hover_v2_Element_Type item : items) {
            iWidth += item.getWidth();
        }
        return iWidth;
    }

    protected int getHeight() {
        int iHeight = 0;
        for (MenuElement_Hover_v2_Element_Type item : items) {
            iHeight = Math.max(iHeight, item.getHeight());
        }
        // A row with no items is 0 high and 0 wide, so it adds nothing to the box.
        return iHeight;
    }
}

/*
 * A tooltip box made of stacked rows. The constructor fixes the box size from the rows: width is
 * the widest row plus a padding on each side, and height is the sum of the row heights plus a
 * padding above and below. For example, rows 80×20 and 120×24 with PADDING 6 give a 132×56 box.
 * MenuManager uses getWidth and getHeight to keep the box on screen.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

//================================================================================================
//=== THE TOOLTIP BOX: ITS ROWS FROM TOP TO BOTTOM
//================================================================================================
class MenuElement_Hover_v2 {

    private final ArrayList<MenuElement_Hover_v2_Element2> rows;
    private int iWidth = 0, iHeight = 0;

    //================================================================================================
    protected MenuElement_Hover_v2(ArrayList<MenuElement_Hover_v2_Element2> rows) {
        this.rows = rows;
        for (MenuElement_Hover_v2_Element2 row : rows) {
            // Row sizes are read only here, so the box keeps the size its rows had at
            // construction.
            iWidth = Math.max(iWidth, row.getWidth());
            iHeight += row.getHeight();
        }
        iWidth += CFG.PADDING * 2;
        iHeight += CFG.PADDING * 2;
    }

    //================================================================================================
    // (iPosX, iPosY) is the box's top-left corner.
    //================================================================================================
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        // A nearly opaque dark fill keeps the text readable over any menu below it, with a
        // one-pixel line along the top edge.
        sb.setColor(new Color(0.05f, 0.05f, 0.07f, 0.94f));
        ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX, iPosY - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, iHeight);
        sb.setColor(CFG.COLOR_FLAG_FRAME);
        ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX, iPosY - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
        // The batch goes back to white so row items are not tinted by the frame colour.
        sb.setColor(Color.WHITE);
        // Rows start one padding below the top and each row moves the next one down by its own
        // height.
        int iRowY = iPosY + CFG.PADDING;
        for (MenuElement_Hover_v2_Element2 row : rows) {
            row.draw(sb, iPosX + CFG.PADDING, iRowY);
            iRowY += row.getHeight();
        }
    }

    //================================================================================================
    protected int getWidth() {
        return iWidth;
    }

    protected int getHeight() {
        return iHeight;
    }
}

/*
 * Draws one UI image at its own size, shifted by a left and a top padding. The size is read from
 * ImageManager at every call and includes the paddings, so the row sets aside room for the gap and
 * the image.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== AN IMAGE ITEM OF A TOOLTIP ROW, iPadLeft AFTER THE ITEM BEFORE IT
//================================================================================================
class MenuElement_Hover_v2_Element_Type_Image extends MenuElement_Hover_v2_Element_Type {

    private final int iImageID;
    private final int iPadLeft, iPadTop;

    //================================================================================================
    protected MenuElement_Hover_v2_Element_Type_Image(int iImageID, int iPadLeft, int iPadTop) {
        this.iImageID = iImageID;
        this.iPadLeft = iPadLeft;
        this.iPadTop = iPadTop;
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        ImageManager.getImage(iImageID).draw(sb, iPosX + iPadLeft, iPosY + iPadTop - ImageManager.getImage(iImageID).getHeight());
    }

    @Override
    protected int getWidth() {
        // For example, a left padding of 4 and an image 24 wide give an item 28 wide.
        return iPadLeft + ImageManager.getImage(iImageID).getWidth();
    }

    @Override
    protected int getHeight() {
        return iPadTop + ImageManager.getImage(iImageID).getHeight();
    }
}

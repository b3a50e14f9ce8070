/*
 * Draws a civilization's flag at the fixed CIV_FLAG size, with the flag_rect frame on top. The
 * item's size includes both paddings, so the row moves later items past the gap and the flag.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A CIVILIZATION'S FLAG IN A TOOLTIP ROW, iPadLeft AFTER THE ITEM BEFORE IT
//================================================================================================
class MenuElement_Hover_v2_Element_Type_Flag extends MenuElement_Hover_v2_Element_Type {

    private final int iCivID;
    private final int iPadLeft, iPadTop;

    //================================================================================================
    protected MenuElement_Hover_v2_Element_Type_Flag(int iCivID, int iPadLeft, int iPadTop) {
        this.iCivID = iCivID;
        this.iPadLeft = iPadLeft;
        this.iPadTop = iPadTop;
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        // The flag is looked up from CFG.game at every draw, so it always shows the civilization's
        // current flag.
        Image flag = CFG.game.getCiv(iCivID).getFlag();
        flag.draw(sb, iPosX + iPadLeft, iPosY + iPadTop - flag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        // Drawn after the flag and at the same size, so the frame covers the flag's edges.
        ImageManager.getImage(Images.flag_rect).draw(sb, iPosX + iPadLeft, iPosY + iPadTop - ImageManager.getImage(Images.flag_rect).getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
    }

    @Override
    protected int getWidth() {
        // For example, a left padding of 4 with CIV_FLAG_WIDTH 44 makes the item 48 wide.
        return iPadLeft + CFG.CIV_FLAG_WIDTH;
    }

    @Override
    protected int getHeight() {
        return iPadTop + CFG.CIV_FLAG_HEIGHT;
    }
}

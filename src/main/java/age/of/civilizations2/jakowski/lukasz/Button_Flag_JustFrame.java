/*
 * Draws the flag of the civilization whose turn it is, at flag size, with the frame image
 * stretched over it. The civilization is looked up on every draw, so the flag follows the turn.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== THE CURRENT CIVILIZATION'S FLAG IN ITS FRAME
//================================================================================================
class Button_Flag_JustFrame extends MenuElement {

    //================================================================================================
    protected Button_Flag_JustFrame(int iPosX, int iPosY, boolean bClickable) {
        // Sized exactly as a flag, 27 by 18, with no text.
        super("", iPosX, iPosY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, bClickable);
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        // Reset to white so the flag is not tinted by a colour an earlier draw left on the batch.
        sb.setColor(Color.WHITE);
        Image flag = CFG.game.getCurrentCiv().getFlag();
        flag.draw(sb, getPosX() + iOffsetX, getPosY() + iOffsetY - flag.getHeight(), getWidth(), getHeight());
        // Drawn after the flag so the frame lies on top of it.
        ImageManager.getImage(Images.flag_rect).draw(sb, getPosX() + iOffsetX, getPosY() + iOffsetY - ImageManager.getImage(Images.flag_rect).getHeight(), getWidth(), getHeight());
    }
}

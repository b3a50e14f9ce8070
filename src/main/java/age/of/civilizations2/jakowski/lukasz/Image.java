/*
 * Wraps a texture so it can be drawn upright on a batch whose camera has y pointing down. draw
 * stretches the whole texture over an area, while draw2 tiles it using the repeat wrap set in the
 * constructor. Both expect y as the top edge minus the texture's height.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A TEXTURE DRAWN UPRIGHT ON THE Y-DOWN BATCH
//================================================================================================
class Image {

    private final Texture texture;

    //================================================================================================
    protected Image(Texture texture) {
        this.texture = texture;
        // draw2 repeats the texture to cover its area instead of stretching it.
        this.texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
    }

    //================================================================================================
    // Callers pass y as the top edge minus the image's own height, so every draw adds it back.
    //================================================================================================
    protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
        // Drawn at the texture's own size.
        draw(sb, iPosX, iPosY, getWidth(), getHeight(), false, false);
    }

    protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iWidth, int iHeight) {
        draw(sb, iPosX, iPosY, iWidth, iHeight, false, false);
    }

    /**
     * The height added back is the texture's, matching what callers subtract, whatever iHeight is.
     */
    protected void draw(SpriteBatch sb, int iPosX, int iPosY, int iWidth, int iHeight, boolean flipX, boolean flipY) {
        // The texture's rows run bottom-up on a y-down camera, so it is flipped once to stand
        // upright; flipY mirrors it back.
        sb.draw(texture, iPosX, iPosY + getHeight(), iWidth, iHeight, 0, 0, getWidth(), getHeight(), flipX, !flipY);
    }

    //================================================================================================
    protected void draw2(SpriteBatch sb, int iPosX, int iPosY, int iWidth, int iHeight) {
        draw2(sb, iPosX, iPosY, iWidth, iHeight, false, false);
    }

    /**
     * Example: a 16 px texture over a 64 by 32 area is drawn four times across and twice down.
     */
    protected void draw2(SpriteBatch sb, int iPosX, int iPosY, int iWidth, int iHeight, boolean flipX, boolean flipY) {
        // The source region is as large as the area, so the texture repeats instead of stretching.
        sb.draw(texture, iPosX, iPosY + getHeight(), iWidth, iHeight, 0, 0, iWidth, iHeight, flipX, !flipY);
    }

    //================================================================================================
    protected int getWidth() {
        // The texture's size in pixels.
        return texture.getWidth();
    }

    protected int getHeight() {
        return texture.getHeight();
    }
}

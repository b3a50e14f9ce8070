/*
 * Holds one short message at a time, with the moment it was shown and how long it lasts. setInView
 * replaces any current message and restarts the clock. While isInView holds, draw paints the
 * message centred on a dark translucent box above the bottom buttons and asks for another frame
 * through CFG.setRender_3, so the message keeps being redrawn until it expires. setInView resets
 * the duration to the default, so setTimeInView must be called after it to change how long the
 * current message lasts.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A SHORT MESSAGE SHOWN ABOVE THE BOTTOM OF THE WINDOW FOR A WHILE
//================================================================================================
class Toast {

    /**
     * Milliseconds a message stays in view after setInView.
     */
    private static final int DEFAULT_TIME_IN_VIEW = 2000;

    private String sText = "";
    private Color color = Color.WHITE;
    /**
     * With the shown time and duration both zero, isInView stays false until the first message
     * arrives.
     */
    private long lShownTime = 0;
    private int iTimeInView = 0;

    //================================================================================================
    protected void setInView(String sText, Color color) {
        this.sText = sText;
        this.color = color;
        this.lShownTime = System.currentTimeMillis();
        this.iTimeInView = DEFAULT_TIME_IN_VIEW;
        // Requests a frame so the message appears without waiting for other input to trigger a
        // redraw.
        CFG.setRender_3(true);
    }

    protected void setTimeInView(int iTimeInView) {
        this.iTimeInView = iTimeInView;
    }

    //================================================================================================
    protected void draw(SpriteBatch sb) {
        if (!isInView()) {
            return;
        }
        GlyphLayout glyphLayout = new GlyphLayout(CFG.fontMain, sText);
        // The box is the text width plus two paddings on each side, and the text height plus one
        // padding above and below: a 100 by 20 text with PADDING 5 gives a 120 by 30 box.
        int iWidth = (int) glyphLayout.width + CFG.PADDING * 4;
        int iHeight = (int) glyphLayout.height + CFG.PADDING * 2;
        int iPosX = CFG.GAME_WIDTH / 2 - iWidth / 2;
        int iPosY = CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 2 - iHeight;
        // Tints the white pixel image black at 0.8 alpha for the backdrop; the batch colour is
        // reset to white before the text so later drawing is not tinted.
        sb.setColor(new Color(0f, 0f, 0f, 0.8f));
        ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX, iPosY - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, iHeight);
        sb.setColor(Color.WHITE);
        CFG.drawText(sb, sText, iPosX + CFG.PADDING * 2, iPosY + CFG.PADDING, color);
        // Frames keep coming until the message is gone.
        CFG.setRender_3(true);
    }

    //================================================================================================
    protected boolean isInView() {
        // The comparison is strict, so a message given a duration of zero is never in view.
        return System.currentTimeMillis() < lShownTime + iTimeInView;
    }

    protected String getText() {
        return sText;
    }
}

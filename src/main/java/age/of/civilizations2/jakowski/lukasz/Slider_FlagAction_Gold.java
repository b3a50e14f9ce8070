/*
 * Draws a labelled slider: the label with the current value in gold and the maximum on the right,
 * above a dark bar filled in proportion to the current value's place in [min, max].
 * setCurrentFromX turns a pointer x, relative to the slider, into a value, and draw reads iCurrent
 * each frame. iMax is raised to iMin when given below it, so the range is never negative.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

//================================================================================================
//=== A GOLD SLIDER: ITS TEXT AND CURRENT VALUE ABOVE A BAR FILLED UP TO THE CURRENT VALUE
//================================================================================================
class Slider_FlagAction_Gold extends MenuElement {

    private final int iMin, iMax;
    private int iCurrent;
    /**
     * The alpha of the filled part of the bar.
     */
    private final float fAlpha;

    //================================================================================================
    protected Slider_FlagAction_Gold(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iCurrent, float fAlpha) {
        super(sText, iPosX, iPosY, iWidth, iHeight, true);
        this.iMin = iMin;
        // An inverted range becomes empty, so min 10 with max 5 gives max 10; draw then fills
        // nothing.
        this.iMax = Math.max(iMin, iMax);
        // Taken as given; only setCurrentFromX keeps it within [min, max].
        this.iCurrent = iCurrent;
        this.fAlpha = fAlpha;
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iOffsetX, int iOffsetY, boolean isActive) {
        CFG.drawText(sb, getText() + ": ", getPosX() + iOffsetX, getPosY() + CFG.PADDING + iOffsetY, getColor(isActive));
        CFG.drawText(sb, "" + iCurrent, getPosX() + getTextWidth() + CFG.PADDING + iOffsetX, getPosY() + CFG.PADDING + iOffsetY, CFG.COLOR_INGAME_GOLD);
        // The maximum is placed five PADDINGs in from the right edge.
        CFG.drawText(sb, "" + iMax, getPosX() + getWidth() - CFG.PADDING * 5 + iOffsetX, getPosY() + CFG.PADDING + iOffsetY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL2);

        // The bar sits one PADDING above the element's bottom and is getSliderHeight tall.
        int iBarY = getPosY() + getHeight() - getSliderHeight() - CFG.PADDING + iOffsetY - ImageManager.getImage(Images.pix255_255_255).getHeight();
        // Filled width is width × (current - min) / (max - min), computed in long so the product
        // cannot overflow int: width 200, min 0, max 1000 and current 250 give 50. An empty range
        // fills nothing instead of dividing by zero.
        int iFilled = iMax == iMin ? 0 : (int) ((long) getWidth() * (iCurrent - iMin) / (iMax - iMin));
        sb.setColor(new Color(0f, 0f, 0f, 0.55f));
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iOffsetX, iBarY, getWidth(), getSliderHeight());
        // The filled part is white at fAlpha over the 0.55-alpha black track.
        sb.setColor(getColorLEFT());
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iOffsetX, iBarY, iFilled, getSliderHeight());
        sb.setColor(Color.WHITE);
    }

    //================================================================================================
    // iX is relative to the slider's left edge; the value follows it within [min, max].
    //================================================================================================
    protected void setCurrentFromX(int iX) {
        // Clamps x to [0, width], then scales: width 200, min 0, max 1000 and x 50 give 250, x -10
        // gives min and x 300 gives max. Math.max(1, width) keeps a zero-width slider from
        // dividing by zero.
        iCurrent = iMin + (int) ((long) (iMax - iMin) * Math.max(0, Math.min(getWidth(), iX)) / Math.max(1, getWidth()));
    }

    @Override
    protected int getCurrent() {
        return iCurrent;
    }

    protected Color getColorLEFT() {
        return new Color(1f, 1f, 1f, fAlpha);
    }

    protected int getSliderHeight() {
        return CFG.PADDING;
    }
}

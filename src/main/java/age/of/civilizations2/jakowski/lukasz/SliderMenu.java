/*
 * Serves as the base class for the game's menus. Subclasses build a list of MenuElements and hand
 * it, with a position, size and title, to initMenu, which replaces any earlier state and resets
 * scrolling. Elements are placed relative to the body's top-left corner and drawn shifted by
 * iScrollPosY. scroll keeps that offset between 0 and the negative overflow, and the same offset
 * drives drawing, the scroll bar and hit testing in getElementAt. draw fills the background, then
 * clips the elements to the body between beginClip and endClip, which must be called in pairs.
 * Subclasses override actionElement to react to a clicked index.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

//================================================================================================
//=== A MENU: A TITLE BAR ABOVE A BODY OF ELEMENTS THAT SCROLLS WHEN THEY ARE TALLER THAN IT
//================================================================================================
class SliderMenu {

    /**
     * May be null; isOver then counts no title area and drawTitle draws nothing.
     */
    private SliderMenuTitle menuTitle;
    private int iPosX, iPosY, iWidth, iHeight;
    /**
     * initMenu stores the caller's list itself, and the index of an element in it is what
     * actionElement receives.
     */
    private ArrayList<MenuElement> menuElements = new ArrayList<>();
    private boolean bVisible;
    /**
     * Zero or negative: how far the elements are scrolled up.
     */
    private int iScrollPosY = 0;

    //================================================================================================
    protected SliderMenu() {
    }

    //================================================================================================
    // Element positions are relative to the body's top-left corner, (iPosX, iPosY) on screen. The
    // last flag of the callers is not used.
    //================================================================================================
    protected final void initMenu(SliderMenuTitle menuTitle, int iPosX, int iPosY, int iWidth, int iHeight, ArrayList<MenuElement> menuElements, boolean bVisible, boolean bUnused) {
        this.menuTitle = menuTitle;
        this.iPosX = iPosX;
        this.iPosY = iPosY;
        this.iWidth = iWidth;
        this.iHeight = iHeight;
        this.menuElements = menuElements;
        this.bVisible = bVisible;
        // Reset so a re-initialised menu starts at the top even if the earlier contents were
        // scrolled.
        this.iScrollPosY = 0;
    }

    //================================================================================================
    // isActive, here and in the other draw calls: the pointer is over this menu.
    //================================================================================================
    protected void draw(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        sb.setColor(new Color(0.06f, 0.07f, 0.09f, 1f));
        // Stretches a single pixel image over the body; the y is lowered by the image's own
        // height, as in every pix255 draw in these menus.
        ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + iPtrOffsetX, getPosY() + iPtrOffsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), getWidth(), getHeight());
        sb.setColor(Color.WHITE);
        // Only the elements are clipped; the title and scroll bar are drawn by separate calls
        // outside this pair.
        beginClip(sb, iPtrOffsetX, iPtrOffsetY, isActive);
        drawMenu(sb, iPtrOffsetX, iPtrOffsetY, isActive);
        endClip(sb, iPtrOffsetX, iPtrOffsetY, isActive);
    }

    //================================================================================================
    protected void drawMenu(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        // An element is drawn active while the pointer rests on it.
        int iActiveElement = isActive ? getElementAt(Gdx.input.getX(), Gdx.input.getY()) : -1;
        // Gdx.input reports y downward from the top, as the menus place elements, so the pointer
        // needs no flip before hit testing.
        for (int i = 0; i < menuElements.size(); i++) {
            if (menuElements.get(i).getVisible()) {
                // iScrollPosY is 0 or negative, so scrolling moves elements up; hidden elements
                // are skipped but keep their index.
                menuElements.get(i).draw(sb, getPosX() + iPtrOffsetX, getPosY() + iScrollPosY + iPtrOffsetY, i == iActiveElement);
            }
        }
    }

    //================================================================================================
    protected void drawTitle(SpriteBatch sb, boolean isActive) {
        if (menuTitle != null) {
            // Passes 0 as the title's x offset, so the title is not shifted by the pointer offsets
            // the body uses.
            menuTitle.draw(sb, 0, getPosX(), getPosY(), getWidth(), isActive);
        }
    }

    //================================================================================================
    protected void beginClip(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        // Flushing first keeps sprites batched before the clip from being cut by it. The scissor
        // rectangle flips y: with GAME_HEIGHT 720, a body at y 100 that is 400 high gets a scissor
        // bottom of 720 - 100 - 400 = 220.
        sb.flush();
        // Window coordinates, y up.
        ScissorStack.pushScissors(new Rectangle(getPosX() + iPtrOffsetX, CFG.GAME_HEIGHT - getPosY() - iPtrOffsetY - getHeight(), getWidth(), getHeight()));
    }

    //================================================================================================
    protected void endClip(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        // Flushes so sprites batched inside the clip are drawn while it still applies.
        sb.flush();
        // The menus push one rectangle at most and nothing is pushed around them, so a rectangle
        // on the stack is this menu's own; an empty one was never pushed.
        if (ScissorStack.peekScissors() != null) {
            ScissorStack.popScissors();
        }
    }

    //================================================================================================
    protected void drawScrollPos(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        // Shows a bar only when the elements overflow the body.
        if (getElementsHeight() > getHeight()) {
            // Bar height is the visible share of the body, never below PADDING: a body 400 high
            // with elements 1000 high gives 400 × 400 / 1000 = 160.
            int iBarHeight = Math.max(CFG.PADDING, getHeight() * getHeight() / getElementsHeight());
            // Maps scroll 0 to -(overflow) onto bar y 0 to (height - bar): a scroll of -300 with
            // overflow 600 gives 300 × 240 / 600 = 120.
            int iBarY = -iScrollPosY * (getHeight() - iBarHeight) / (getElementsHeight() - getHeight());
            sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.7f));
            // A bar 3 px wide, 4 px in from the body's right edge.
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + getWidth() - 4 + iPtrOffsetX, getPosY() + iBarY + iPtrOffsetY - ImageManager.getImage(Images.pix255_255_255).getHeight(), 3, iBarHeight);
            sb.setColor(Color.WHITE);
        }
    }

    //================================================================================================
    protected void scroll(int iAmount) {
        // A positive iAmount moves the elements up. The result is clamped between height -
        // elements height and 0: body 400 and elements 1000 give a range of -600 to 0. When the
        // elements fit, the lower bound is positive and min yields 0.
        iScrollPosY = Math.min(0, Math.max(getHeight() - getElementsHeight(), iScrollPosY - iAmount));
    }

    private int getElementsHeight() {
        // Takes the lowest bottom edge rather than a sum, so top offsets and gaps count and hidden
        // elements count too; an empty list gives 0.
        int iBottom = 0;
        for (MenuElement menuElement : menuElements) {
            iBottom = Math.max(iBottom, menuElement.getPosY() + menuElement.getHeight());
        }
        return iBottom;
    }

    //================================================================================================
    // The index of the visible element under the screen point (x, y) in the body, or -1: an element
    // scrolled up under the title bar takes no pointer there.
    //================================================================================================
    protected int getElementAt(int iX, int iY) {
        // Also rejects the title bar, which isOver accepts, by refusing any y above the body's
        // top.
        if (!isOver(iX, iY) || iY < getPosY()) {
            return -1;
        }
        // Searches from last to first, so where elements overlap, the one added later, which is
        // drawn on top, wins.
        for (int i = menuElements.size() - 1; i >= 0; i--) {
            MenuElement menuElement = menuElements.get(i);
            // Compares against the scrolled y, matching where drawMenu put the element.
            if (menuElement.getVisible()
                    && iX >= getPosX() + menuElement.getPosX() && iX < getPosX() + menuElement.getPosX() + menuElement.getWidth()
                    && iY >= getPosY() + iScrollPosY + menuElement.getPosY() && iY < getPosY() + iScrollPosY + menuElement.getPosY() + menuElement.getHeight()) {
                return i;
            }
        }
        return -1;
    }

    protected boolean isOver(int iX, int iY) {
        // The title bar above the body counts as part of the menu, so a pointer on the title is
        // still over it.
        int iTitleHeight = menuTitle == null ? 0 : menuTitle.getHeight();
        return iX >= getPosX() && iX < getPosX() + getWidth() && iY >= getPosY() - iTitleHeight && iY < getPosY() + getHeight();
    }

    //================================================================================================
    protected void actionElement(int i) {
    }

    protected void updateLanguage() {
    }

    //================================================================================================
    protected int getPosX() {
        return iPosX;
    }

    protected int getPosY() {
        return iPosY;
    }

    protected int getWidth() {
        return iWidth;
    }

    protected int getHeight() {
        return iHeight;
    }

    protected int getMenuElementsSize() {
        return menuElements.size();
    }

    protected MenuElement getMenuElement(int i) {
        return menuElements.get(i);
    }

    protected void setVisible(boolean bVisible) {
        this.bVisible = bVisible;
    }

    protected boolean getVisible() {
        return bVisible;
    }
}

/*
 * Owns every in-game menu in drawing order and is the game's input handler. draw paints the
 * visible menus, then the tooltip of the hovered element, then the toast. touchDown records the
 * pressed menu and element. touchDragged moves a pressed gold slider. touchUp runs an action only
 * when the release lands on the same element. mouseMoved tracks the hovered element and builds its
 * tooltip when it changes. Dialogs open by replacing their list entry with a new menu built for a
 * province.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

//================================================================================================
//=== THE IN-GAME MENUS: DRAWS THEM, THE HOVER OF THE ELEMENT UNDER THE POINTER AND THE TOAST, AND
//=== HANDS CLICKS, DRAGS, POINTER MOVES AND THE WHEEL TO THE TOPMOST MENU UNDER THE POINTER
//================================================================================================
class MenuManager extends InputAdapter {

    // Indices in menus, in drawing order: a later menu lies over an earlier one.
    protected static final int MENU_MAP = 0;
    /**
     * Each constant must equal the position at which the constructor adds its menu.
     * setVisible_InGame_Build also depends on the dialog constants being consecutive.
     */
    protected static final int MENU_TOP = 1;
    protected static final int MENU_PROVINCE_BUILD = 2;
    protected static final int MENU_BUILD_TOWER = 3;
    protected static final int MENU_BUILD_PORT = 4;
    protected static final int MENU_BUILD_LIBRARY = 5;
    protected static final int MENU_BUILD_BUNKER = 6;
    protected static final int MENU_BUILD_NUCLEAR_REACTOR = 7;
    protected static final int MENU_INVEST_DEVELOPMENT = 8;
    protected static final int MENU_ABOUT = 9;

    /**
     * Entries are replaced with set, never removed, so the MENU_ constants always index the same
     * kind of menu.
     */
    private final ArrayList<SliderMenu> menus = new ArrayList<>();

    /**
     * The press state is -1 when nothing is pressed. touchDown sets it, touchDragged reads it and
     * touchUp clears it.
     */
    private int iPressedMenu = -1, iPressedElement = -1;
    /**
     * The element the pointer rests on, and where the pointer is.
     */
    private MenuElement hoverElement = null;
    private int iHoverX, iHoverY;

    //================================================================================================
    protected MenuManager() {
        // CFG.map must already be built, because it becomes the bottom menu.
        menus.add(CFG.map);
        menus.add(new Menu_InGame_Top());
        // Built with no province and hidden, until a province is picked on the map.
        menus.add(new Menu_InGame_ProvinceBuild(-1, false));
        // The dialogs stay hidden until one is opened for a province.
        menus.add(new Menu_InGame_Build_Tower());
        menus.add(new Menu_InGame_Build_Port());
        menus.add(new Menu_InGame_Build_Library());
        menus.add(new Menu_InGame_Build_Bunker());
        menus.add(new Menu_InGame_Build_NuclearReactor());
        menus.add(new Menu_InGame_Invest_Development());
        menus.add(new Menu_About());
        // Menu_About is hidden once it has been added, so the menu list starts without it.
        menus.get(MENU_ABOUT).setVisible(false);
    }

    //================================================================================================
    protected void draw(SpriteBatch sb) {
        // The pointer is read every frame so the menu under it can be drawn highlighted.
        int iMenuOver = getMenuAt(Gdx.input.getX(), Gdx.input.getY());
        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getVisible()) {
                // Each visible menu draws its body, then its title, then its scroll position,
                // before the next menu is drawn over it.
                menus.get(i).draw(sb, 0, 0, i == iMenuOver);
                menus.get(i).drawTitle(sb, i == iMenuOver);
                menus.get(i).drawScrollPos(sb, 0, 0, i == iMenuOver);
            }
        }
        if (hoverElement != null && hoverElement.getElementHover() != null) {
            MenuElement_Hover_v2 hover = hoverElement.getElementHover();
            // The tooltip sits two paddings right of and below the pointer but is pulled back to
            // fit the screen. With width 800, a 200-wide box, pointer x 700 and PADDING 6, x =
            // min(712, 600) = 600.
            hover.draw(sb, Math.min(iHoverX + CFG.PADDING * 2, CFG.GAME_WIDTH - hover.getWidth()), Math.min(iHoverY + CFG.PADDING * 2, CFG.GAME_HEIGHT - hover.getHeight()));
        }
        // The toast is drawn last, so it appears over every menu and tooltip.
        CFG.toast.draw(sb);
    }

    //================================================================================================
    // The topmost visible menu under the point, or -1.
    //================================================================================================
    private int getMenuAt(int iX, int iY) {
        // The search runs from the last menu down, because later menus are drawn on top and should
        // catch the pointer first.
        for (int i = menus.size() - 1; i >= 0; i--) {
            if (menus.get(i).getVisible() && menus.get(i).isOver(iX, iY)) {
                return i;
            }
        }
        return -1;
    }

    //================================================================================================
    //=== INPUT
    //================================================================================================
    @Override
    public boolean touchDown(int iX, int iY, int iPointer, int iButton) {
        iPressedMenu = getMenuAt(iX, iY);
        // A press outside every menu leaves the element at -1, so touchDragged and touchUp do
        // nothing with it.
        iPressedElement = iPressedMenu < 0 ? -1 : menus.get(iPressedMenu).getElementAt(iX, iY);
        // A slider follows the pointer from the press on.
        touchDragged(iX, iY, iPointer);
        // Returning true tells libGDX the press was handled whenever it hit a menu.
        return iPressedMenu >= 0;
    }

    @Override
    public boolean touchDragged(int iX, int iY, int iPointer) {
        // Only gold sliders react to dragging. When the element is 0 or more, the menu is 0 or
        // more too, since touchDown never sets an element without a menu.
        if (iPressedElement >= 0 && menus.get(iPressedMenu).getMenuElement(iPressedElement) instanceof Slider_FlagAction_Gold) {
            Slider_FlagAction_Gold slider = (Slider_FlagAction_Gold) menus.get(iPressedMenu).getMenuElement(iPressedElement);
            // The pointer is turned into slider-local x. Pointer 300, menu at 100 and slider at 40
            // give 160.
            slider.setCurrentFromX(iX - menus.get(iPressedMenu).getPosX() - slider.getPosX());
            // The menu's action runs on every move, so it sees each new slider value.
            menus.get(iPressedMenu).actionElement(iPressedElement);
            return true;
        }
        return false;
    }

    // A click is a press and a release on the same element of the topmost menu.
    @Override
    public boolean touchUp(int iX, int iY, int iPointer, int iButton) {
        int iMenu = getMenuAt(iX, iY);
        int iElement = iMenu < 0 ? -1 : menus.get(iMenu).getElementAt(iX, iY);
        // Pressing one element and releasing on another, or on another menu, does nothing.
        if (iElement >= 0 && iMenu == iPressedMenu && iElement == iPressedElement) {
            MenuElement menuElement = menus.get(iMenu).getMenuElement(iElement);
            // Non-clickable elements ignore clicks. For clickable ones, the sound plays just
            // before the action.
            if (menuElement.getClickable()) {
                if (menuElement.getSFX() >= 0) {
                    CFG.soundsManager.playSound(menuElement.getSFX());
                }
                menus.get(iMenu).actionElement(iElement);
            }
        }
        // Clearing the press stops later drags from moving a slider.
        iPressedMenu = iPressedElement = -1;
        // What the click changed shows in the hover built anew.
        hoverElement = null;
        // Because hoverElement is now null, mouseMoved treats the element under the pointer as
        // newly entered and calls buildElementHover, even if the pointer never left it.
        mouseMoved(iX, iY);
        return iMenu >= 0;
    }

    @Override
    public boolean mouseMoved(int iX, int iY) {
        int iMenu = getMenuAt(iX, iY);
        int iElement = iMenu < 0 ? -1 : menus.get(iMenu).getElementAt(iX, iY);
        MenuElement menuElement = iElement < 0 ? null : menus.get(iMenu).getMenuElement(iElement);
        // The tooltip is rebuilt only when the hovered element changes, not on every small move.
        if (menuElement != hoverElement) {
            hoverElement = menuElement;
            if (hoverElement != null) {
                hoverElement.buildElementHover();
            }
        }
        // The position is stored on every move so the tooltip follows the pointer.
        iHoverX = iX;
        iHoverY = iY;
        return iMenu >= 0;
    }

    @Override
    public boolean scrolled(float fAmountX, float fAmountY) {
        // scrolled carries no position, so the menu is found from the current pointer.
        int iMenu = getMenuAt(Gdx.input.getX(), Gdx.input.getY());
        if (iMenu >= 0) {
            // One wheel notch of 1.0 scrolls one button height, and fractions are cut toward zero.
            // With BUTTON_HEIGHT 40, 0.5 scrolls 20 pixels.
            menus.get(iMenu).scroll((int) (fAmountY * CFG.BUTTON_HEIGHT));
        }
        return iMenu >= 0;
    }

    //================================================================================================
    //=== THE DIALOGS
    //================================================================================================
    // Opens one of the six dialogs for the province, in place of any other dialog.
    protected void setVisible_InGame_Build(int iMenu, int iProvinceID) {
        // Hides every index from MENU_BUILD_TOWER to MENU_INVEST_DEVELOPMENT, so at most one newly
        // built dialog is left.
        for (int i = MENU_BUILD_TOWER; i <= MENU_INVEST_DEVELOPMENT; i++) {
            menus.get(i).setVisible(false);
        }
        // Sets the shared target province before the dialogs are built for it.
        BuildingsManager.iBuildInProvinceID = iProvinceID;
        // A new dialog replaces the old one at the same index. Any iMenu other than the five
        // building constants builds the development dialog at MENU_INVEST_DEVELOPMENT.
        switch (iMenu) {
            case MENU_BUILD_TOWER:
                menus.set(iMenu, new Menu_InGame_Build_Tower(iProvinceID));
                break;
            case MENU_BUILD_PORT:
                menus.set(iMenu, new Menu_InGame_Build_Port(iProvinceID));
                break;
            case MENU_BUILD_LIBRARY:
                menus.set(iMenu, new Menu_InGame_Build_Library(iProvinceID));
                break;
            case MENU_BUILD_BUNKER:
                menus.set(iMenu, new Menu_InGame_Build_Bunker(iProvinceID));
                break;
            case MENU_BUILD_NUCLEAR_REACTOR:
                menus.set(iMenu, new Menu_InGame_Build_NuclearReactor(iProvinceID));
                break;
            default:
                menus.set(MENU_INVEST_DEVELOPMENT, new Menu_InGame_Invest_Development(iProvinceID));
        }
        // The hovered element may belong to a dialog that was just replaced, so its tooltip is
        // dropped. The next pointer move finds the element now under the pointer.
        hoverElement = null;
    }

    protected boolean getInGame_ProvinceBuild_Visible() {
        return menus.get(MENU_PROVINCE_BUILD).getVisible();
    }

    // With bRebuild, the menu is built anew for the active province.
    protected void setVisible_InGame_ProvinceBuild(boolean bVisible, boolean bRebuild) {
        if (bRebuild) {
            // The rebuilt menu always uses the active province at the time of the call.
            menus.set(MENU_PROVINCE_BUILD, new Menu_InGame_ProvinceBuild(CFG.game.getActiveProvinceID(), bVisible));
        } else {
            // Without bRebuild, the existing menu only changes its visibility and keeps its
            // contents.
            menus.get(MENU_PROVINCE_BUILD).setVisible(bVisible);
        }
    }

    protected void updateInGame_TOP_All(int iCivID) {
        ((Menu_InGame_Top) menus.get(MENU_TOP)).update(iCivID);
    }

    //================================================================================================
    //=== THE PROVINCES' STATS: SHOWN BY THE MAP STAND-IN'S LIST, WHATEVER THE VIEW
    //================================================================================================
    protected boolean getVisible_InGame_View_Stats() {
        // The stats count as visible exactly when the map's province list is visible.
        return CFG.map.getVisible();
    }

    protected void setVisible_InGame_View(boolean bVisible) {
        if (bVisible) {
            // Showing a view rebuilds the rows from current values, and hiding it hides the map
            // list.
            CFG.map.updateProvinces();
        } else {
            CFG.map.setVisible(false);
        }
    }

    protected void setVisible_InGame_ViewRecruitable(boolean bVisible) {
        // The recruitable, economy, income and development views all lead to the same province
        // list.
        setVisible_InGame_View(bVisible);
    }

    protected void setVisible_InGame_ViewEconomy(boolean bVisible) {
        setVisible_InGame_View(bVisible);
    }

    protected void setVisible_InGame_ViewIncome(boolean bVisible) {
        setVisible_InGame_View(bVisible);
    }

    protected void setVisible_InGame_ViewDevelopment(boolean bVisible) {
        setVisible_InGame_View(bVisible);
    }

    //================================================================================================
    //=== THE ABOUT MENU
    //================================================================================================
    protected boolean getVisible_About() {
        return menus.get(MENU_ABOUT).getVisible();
    }

    protected void setVisible_About(boolean bVisible) {
        menus.get(MENU_ABOUT).setVisible(bVisible);
    }

    /**
     * iMenu should be one of the MENU_ constants. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    protected SliderMenu getMenu(int iMenu) {
        return menus.get(iMenu);
    }
}

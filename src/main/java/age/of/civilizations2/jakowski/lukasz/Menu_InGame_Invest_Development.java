/*
 * Builds and runs an in-game dialog for spending gold to raise a province's development. The
 * province-taking constructor fills the menu with an info button, a gold slider, Cancel and
 * Confirm. It also stores the province in a static field that the Confirm hover and actionElement
 * read later. actionElement dispatches by index counted from the end of the element list: moving
 * the slider recomputes the value on the first button, Confirm calls
 * DiplomacyManager.investDevelopment with the slider value and refreshes open views, and Cancel
 * hides the menu. draw plays a 200 ms reveal by clipping, timed from a timestamp the constructor
 * stores on Menu_InGame_OfferAlliance.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

class Menu_InGame_Invest_Development extends SliderMenu {

    /**
     * Static, so every instance shares it; the province constructor overwrites it, and it stays -1
     * until that constructor has run.
     */
    protected static int iProvinceID = -1;

    /**
     * Builds a menu titled Invest that holds only a framed flag button and sets no province; its
     * height comes from that single element by the same rule the province constructor uses.
     */
    protected Menu_InGame_Invest_Development() {
        super();
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

        final int iWidth = 2 * CFG.CIV_INFO_MENU_WIDTH;
        final int iStartX = CFG.PADDING;
        final int iStartY = CFG.PADDING;

        menuElements.add(new Button_Flag_JustFrame(iStartX, iStartY, true));

        // Top of the menu: below the top_left2 image, plus two paddings, plus the title bar, which
        // is 3/5 of a button height.
        final int iMenuPosY = ImageManager.getImage(Images.top_left2).getHeight() + 2 * CFG.PADDING + CFG.BUTTON_HEIGHT * 3 / 5;
        // The content height is used unless it would reach into the bottom button area; in that
        // case the menu gets the space that is left, but never less than six text rows.
        final int iMenuHeight = (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + iMenuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2 * CFG.PADDING ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2 * CFG.PADDING - iMenuPosY, (CFG.TEXT_HEIGHT + 2 * CFG.PADDING) * 6) : menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING);

        this.initMenu(new SliderMenuTitle(CFG.langManager.get("Invest"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - iWidth / 2, iMenuPosY, iWidth, iMenuHeight, menuElements, false, true);

        updateLanguage();

    }

    /**
     * Element order matters: actionElement treats the last three elements as Confirm, Cancel and
     * the slider, and reads the slider as element 1, so adding or reordering elements changes
     * which action runs.
     */
    protected Menu_InGame_Invest_Development(final int iProvinceID) {
        super();
        ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();

        // The element constructors below use the parameter directly, while the Confirm hover and
        // actionElement read this static copy.
        Menu_InGame_Invest_Development.iProvinceID = iProvinceID;

        final int iWidth = 2 * CFG.CIV_INFO_MENU_WIDTH;
        final int iStartX = 0;
        final int iStartY = 0;

        // Shows the province name, or the localized word Province when the name is empty; its
        // width follows the menu's width so it spans both columns.
        menuElements.add(new Button_Build_Invest_Development(CFG.langManager.get("InvestIn") + ": ", CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), Images.development, 0, DiplomacyManager.INVEST_MOVEMENT_COST, 0, 0, CFG.BUTTON_WIDTH * 2) {
            @Override
            protected int getWidth() {
                return Menu_InGame_Invest_Development.this.getElementW() * 2;
            }
        });
        // Starts the running height with the info button's height.
        int iElementsHeight = menuElements.get(menuElements.size() - 1).getHeight();
        // The slider sits one padding below the info button; its upper bound comes from
        // DiplomacyManager.invest_MaxDevelopment_Gold for this province and the civ of the player
        // whose turn it is.
        menuElements.add(new Slider_FlagAction_Gold(CFG.langManager.get("Gold"), 2 * CFG.PADDING, menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, iWidth - 3 * CFG.PADDING - CFG.BUTTON_WIDTH, CFG.TEXT_HEIGHT + 2 * CFG.PADDING + 4 * CFG.PADDING, 0, DiplomacyManager.invest_MaxDevelopment_Gold(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()), 0, 0.65f) {
            @Override
            protected Color getColorLEFT() {
                return new Color(CFG.COLOR_INGAME_GOLD.r, CFG.COLOR_INGAME_GOLD.g, CFG.COLOR_INGAME_GOLD.b, 0.65f);
            }

            @Override
            protected int getSliderHeight() {
                return 2 * CFG.PADDING;
            }

            @Override
            protected int getWidth() {
                // The slider spans both columns minus 4 * PADDING.
                return 2 * Menu_InGame_Invest_Development.this.getElementW() - 4 * CFG.PADDING;
            }
        });
        // iElementsHeight accumulates element heights so Cancel and Confirm sit below the slider.
        iElementsHeight += menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;

        // Cancel takes the left column; its x is PADDING + 2 from the menu's left edge.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, iStartX + CFG.PADDING + 2, iStartY + iElementsHeight + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            protected int getWidth() {
                return Menu_InGame_Invest_Development.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });

        // The x of 2 passed here is replaced by the getPosX override below, which moves Confirm
        // into the right column.
        menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Confirm"), -1, 2, iStartY + iElementsHeight + CFG.PADDING, CFG.BUTTON_WIDTH, true) {
            @Override
            protected int getWidth() {
                return Menu_InGame_Invest_Development.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }

            @Override
            protected int getPosX() {
                // Example: a menu width of 404 gives getW 400 and getElementW 200; with PADDING 8,
                // Confirm starts at 204, Cancel at 10, and both are 200 - 8 - 4 = 188 wide.
                return Menu_InGame_Invest_Development.this.getElementW() + CFG.PADDING / 2;
            }

            @Override
            protected boolean getClickable() {
                // Confirm can be pressed only when the current civ has at least 12 movement
                // points.
                return (CFG.game.getCurrentCiv().getMovePoints() >= 12);
            }

            @Override
            protected void drawText(SpriteBatch batch, final int tX, final int tY, final boolean highlight) {
                // fontMain is shared, so the scale is set to 0.8 only for this draw and then put
                // back to 1.0; the same 0.8 factor is applied to the measured text size so the
                // label stays centered.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch, getText(), getPosX() + getWidth() / 2 - (int) (getTextWidth() * 0.8f / 2f) + tX, getPosY() + getHeight() / 2 - (int) (getTextHeight() * 0.8f / 2f) + tY, getColor(highlight));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            protected void buildElementHover() {
                // Builds the tooltip row by row: each row's items go into rowItems, are wrapped
                // into one hover element, and rowItems is then cleared for the next row.
                ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("InvestIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                // The hover reads the static province ID, so it describes whichever province the
                // latest constructor call set.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Invest_Development.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Invest_Development.iProvinceID).getName() : CFG.langManager.get("Province")));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Invest_Development.iProvinceID).getCivID(), CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Development") + ": "));
                // Development is formatted to two decimals, and a comma separator from the default
                // locale is turned into a period, so 1.5 always shows as 1.50.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(String.format("%.2f", CFG.game.getProvince(Menu_InGame_Invest_Development.iProvinceID).getDevelopmentLevel()).replace(',', '.'), CFG.COLOR_TEXT_MODIFIER_NEUTRAL2));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.development, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The movement text here and the turn count below are fixed literals in the
                // tooltip.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("-0.8", CFG.COLOR_INGAME_MOVEMENT));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", 4)));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                // Replaces the previous hover each time this is called.
                this.menuElementHover = new MenuElement_Hover_v2(hoverElements);
            }
        });
        final int iMenuPosY = ImageManager.getImage(Images.top_left2).getHeight() + 2 * CFG.PADDING + CFG.BUTTON_HEIGHT * 3 / 5;
        // If the content bottom plus iMenuPosY would pass GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING,
        // height is clamped to the space left, but never below six text rows; otherwise it fits
        // the content.
        final int iMenuHeight = (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + iMenuPosY > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2 * CFG.PADDING ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - 2 * CFG.PADDING - iMenuPosY, (CFG.TEXT_HEIGHT + 2 * CFG.PADDING) * 6) : menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING);

        // Overrides the title bar to draw a custom frame, gradients, edge lines, the current civ's
        // flag and the scaled title.
        this.initMenu(new SliderMenuTitle(CFG.langManager.get("Invest"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
            @Override
            protected void draw(final SpriteBatch batch, final int tX, final int realX, final int realY, final int realWidth, final boolean highlight) {
                // dialog_title is drawn twice: once stretched across the width minus one image
                // width, then once mirrored horizontally at the right end, so together they cover
                // the full width.
                ImageManager.getImage(Images.dialog_title).draw2(batch, realX - 2 + tX, realY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), realWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                ImageManager.getImage(Images.dialog_title).draw2(batch, realX + realWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + tX, realY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
                // Each setColor tints every draw after it; white is restored before the flag so
                // the flag is not tinted.
                batch.setColor(new Color(0.3137255f, 0.41960785f, 0.627451f, 0.165f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, realX + tX, realY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), realWidth, getHeight() - 2, false, true);
                batch.setColor(new Color(0.3137255f, 0.41960785f, 0.627451f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(batch, realX + tX, realY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), realWidth, getHeight() * 2 / 3, false, true);
                batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                ImageManager.getImage(Images.gradient).draw(batch, realX + tX, realY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), realWidth, CFG.PADDING, false, true);
                batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                ImageManager.getImage(Images.pix255_255_255).draw(batch, realX + tX, realY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), realWidth, 1);
                //bottom-line
                batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, realX + tX, realY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), realWidth, 1);
                batch.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(batch, realX + tX, realY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), realWidth, 1);
                batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // slider_gradient is drawn over the left half and mirrored over the right half, so
                // the underline is symmetric about the center.
                ImageManager.getImage(Images.slider_gradient).draw(batch, realX + tX, realY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), realWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(batch, realX + realWidth - realWidth / 2 + tX, realY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), realWidth / 2, 1, true, false);
                //title text
                batch.setColor(Color.WHITE);
                // The flag sits two paddings in from the menu's left edge and is centered
                // vertically on the title bar; flag_rect is drawn over it at the same spot as a
                // frame.
                CFG.game.getCurrentCiv().getFlag().draw(batch, Menu_InGame_Invest_Development.this.getPosX() + 2 * CFG.PADDING + tX, Menu_InGame_Invest_Development.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCurrentCiv().getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Invest_Development.this.getPosX() + 2 * CFG.PADDING + tX, Menu_InGame_Invest_Development.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
                CFG.fontMain.getData().setScale(0.8f);
                // The title is centered using its width and height at 0.8 scale, matching the
                // temporary font scale set just above.
                CFG.drawText(batch, getText(), realX + (int) (realWidth - getTextWidth() * 0.8f) / 2 + tX, realY + 2 - getHeight() + (int) (getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1.0f);
            }
        }, CFG.GAME_WIDTH / 2 - iWidth / 2, iMenuPosY, iWidth, iMenuHeight, menuElements, true, true);

        updateLanguage();

        // Starts the open animation, since draw compares the current time with this timestamp. The
        // field belongs to Menu_InGame_OfferAlliance, so opening either menu restarts the same
        // clock.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();

    }

    /**
     * Width inside the 2-pixel border on each side.
     */
    protected final int getW() {
        return this.getWidth() - 4;
    }

    /**
     * Half the inner width; both button columns are sized from this.
     */
    protected final int getElementW() {
        return this.getW() / 2;
    }

    @Override
    protected void draw(SpriteBatch batch, final int tX, final int tY, final boolean highlight) {

        // For the first 200 ms after construction the menu is revealed through a growing scissor
        // rectangle; after that it draws normally between beginClip and endClip.
        if (Menu_InGame_OfferAlliance.lTime + 200L >= System.currentTimeMillis()) {

            // The height grows linearly with elapsed time and is negative because y is taken as
            // GAME_HEIGHT - getPosY(), the menu's top edge. Example: after 100 ms with height 200
            // and PADDING 8, the height is -(208 * 0.5) = -104, so half of the frame shows.
            Rectangle clipBounds = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // The batch is flushed before the scissors are pushed, so sprites queued earlier are
            // not cut by the new rectangle.
            batch.flush();
            ScissorStack.pushScissors(clipBounds);

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + tX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + tY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + tX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + tY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + tX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + tY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + tX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + tY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);
            this.drawMenu(batch, tX, tY, highlight);

            batch.setColor(Color.WHITE);
            CFG.setRender_3(true);
            // endClip is called here without beginClip because the scissor was pushed directly
            // above.
            this.endClip(batch, tX, tY, highlight);

        } else {

            batch.setColor(Color.WHITE);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + tX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + tY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + tX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + tY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + tX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + tY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + tX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + tY, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);
            this.beginClip(batch, tX, tY, highlight);
            this.drawMenu(batch, tX, tY, highlight);

            batch.setColor(Color.WHITE);
            this.endClip(batch, tX, tY, highlight);

        }

    }

    @Override
    protected void drawScrollPos(SpriteBatch batch, final int tX, final int tY, final boolean highlight) {
        // The scroll position indicator is drawn only while the menu is highlighted.
        if (highlight)
            super.drawScrollPos(batch, tX, tY, highlight);
    }

    @Override
    protected final void actionElement(final int id) {

        // The last element is Confirm. The top bar is updated and the menu is hidden whether or
        // not the investment succeeds.
        if (id == this.getMenuElementsSize() - 1) {

            // Invests the slider's current gold (element 1) in the stored province for the civ
            // whose turn it is; the returned boolean decides whether the feedback below runs.
            if (DiplomacyManager.investDevelopment(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID(), this.getMenuElement(1).getCurrent())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
                CFG.gameAction.updateInGame_ProvinceInfo();
                // Rebuilds the province build menu only if it is already open.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible())
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                // In economy, income or development view, the province's viewBool is set, and the
                // matching stats panel is refreshed only when the stats view is visible.
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_ECONOMY_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;
                    if (CFG.menuManager.getVisible_InGame_View_Stats())
                        CFG.menuManager.setVisible_InGame_ViewEconomy(true);
                }
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_INCOME_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;
                    if (CFG.menuManager.getVisible_InGame_View_Stats())
                        CFG.menuManager.setVisible_InGame_ViewIncome(true);
                }
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_DEVELOPMENT_MODE) {
                    CFG.game.getProvince(iProvinceID).viewBool = true;
                    if (CFG.menuManager.getVisible_InGame_View_Stats())
                        CFG.menuManager.setVisible_InGame_ViewDevelopment(true);
                }
                CFG.soundsManager.playSound(SoundsManager.SOUND_WORKSHOP);
            }

            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            this.setVisible(false);

        } else if (id == this.getMenuElementsSize() - 2) {

            // Second-to-last is Cancel: it hides the menu without spending anything.
            this.setVisible(false);

        } else if (id == this.getMenuElementsSize() - 3) {

            // Third-to-last is the slider: the development bought by the chosen gold is scaled by
            // 10000 and truncated to an int for the info button, so 0.0125 becomes 125.
            this.getMenuElement(0).setMin((int) (DiplomacyManager.invest_DevelopmentByGold(iProvinceID, this.getMenuElement(id).getCurrent()) * 10000.0f));

        } else {

            // Any other id is the info button: it selects the province and centers the map on it.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());

        }

    }

    /**
     * Empty, because labels are taken from langManager once, when the elements are built.
     */
    @Override
    protected void updateLanguage() {
    }

    @Override
    protected void setVisible(boolean b) {
        super.setVisible(b);
        // Hiding the menu also hides each of its elements; showing it leaves element visibility
        // unchanged.
        if (!b)
            for (int i = 0; i < this.getMenuElementsSize(); i++)
                this.getMenuElement(i).setVisible(false);
    }

}

/*
 * Shows a dialog that offers to build the next level of watch tower in one province, listing its
 * cost, movement cost, build time, tech requirement and defense bonus. The province constructor
 * stacks a full-width info button above a Cancel and a Construct button, and its hover texts and
 * Construct clickability read the province's current tower level plus one afresh on every call.
 * actionElement picks its action by element index, so the order in which elements are added
 * matters. The constructor stamps the shared Menu_InGame_OfferAlliance.lTime, and draw uses it to
 * unroll the menu over its first 200 ms. The no-argument constructor builds a menu holding only a
 * flag frame, with the province ID left at -1.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

//================================================================================================
//=== NEW SLIDER MENU
//================================================================================================
class Menu_InGame_Build_Tower extends SliderMenu {

    /**
     * Province every cost, name and tower level lookup reads; it stays -1 when the menu is built
     * with the no-argument constructor.
     */
    private int iProvinceID = -1;

    //================================================================================================
    protected Menu_InGame_Build_Tower() {
        super();
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // Twice the civ info width, so each half from getElementW can hold one of the two bottom
        // buttons.
        final int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;

        //=== FLAG
        {
            menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
        }

        // Top of the menu body: the top-left image height, two paddings, and the title bar height
        // (3/5 of a button) so the title drawn above posY still fits on screen.
        int iStartY = ImageManager.getImage(Images.top_left2).getHeight() + (CFG.PADDING * 2) + (CFG.BUTTON_HEIGHT * 3 / 5);

        // Height rule: if the last element's bottom plus padding, shifted down by iStartY, passes
        // the screen bottom less one button and two paddings, the height is clamped to the room
        // left, but never below six text rows; otherwise it fits the content. For example, with
        // GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 8, iStartY 100 and TEXT_HEIGHT 14, a content
        // bottom of 600 gives 708 > 664, so the height is max(564, 180) = 564.
        super.initMenu(new SliderMenuTitle(CFG.langManager.get("WatchTower"), CFG.BUTTON_HEIGHT * 3 / 5, true, true),
                (CFG.GAME_WIDTH / 2) - iWidth / 2, iStartY, iWidth,
                (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + iStartY) > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iStartY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING,
                menuElements, false, true);
        updateLanguage();
    }

    //================================================================================================
    protected Menu_InGame_Build_Tower(int iProvinceID) {
        super();
        ArrayList<MenuElement> menuElements = new ArrayList<>();
        // Must be set before any element is created, because the button arguments and every
        // anonymous override read this field.
        this.iProvinceID = iProvinceID;
        final int iWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        // Costs are for the next level, the current tower level plus one; an empty province name
        // falls back to the localized word for province.
        menuElements.add(new Button_Build_Building(CFG.langManager.get("BuildWatchTowerIn") + ": ",
                CFG.game.getProvince(this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(this.iProvinceID).getName() : CFG.langManager.get("Province"),
                Images.b_tower, BuildingsManager.getTower_BuildCost(
                CFG.game.getProvince(this.iProvinceID).getLevelOfWatchTower() + 1, this.iProvinceID),
                BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfWatchTower() + 1), 0, 0, CFG.BUTTON_WIDTH * 2) {

            @Override
            protected void buildElementHover() {
                // Rebuilt from the live province each time, so the shown bonus follows the current
                // tower level; one rowItems list is reused for every row and cleared after each
                // row is added.
                ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();
                menuElementHover = new MenuElement_Hover_v2(hoverElements);
            }

            @Override
            protected int getWidth() {
                // Spans both halves: with getW() of 201, getElementW() is 100, so this returns
                // 200, one pixel short of the inner width when it is odd.
                return getElementW() * 2;
            }
        }
        );
        // Stores the required tech level scaled by 100 and truncated, so a level of 0.355 gives
        // 35.
        menuElements.get(menuElements.size() - 1).setMin((int) (BuildingsManager.getTower_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfWatchTower() + 1) * 100.0F));

        // The button row sits just below the info button, which is at y 0, plus one padding.
        int iButtonsPosY = menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
        {
            // Cancel is added second to last, and actionElement closes the menu for that index.
            menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, iButtonsPosY, CFG.BUTTON_WIDTH, true) {
                @Override
                protected int getWidth() {
                    // Half the inner width less one and a half paddings, leaving a gap between the
                    // two buttons.
                    return getElementW() - CFG.PADDING - CFG.PADDING / 2;
                }
            });
            // Construct must stay the last element, since actionElement builds the tower only for
            // the last index; its x of 2 is overridden by getPosX.
            menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, iButtonsPosY, CFG.BUTTON_WIDTH, true) {

                @Override
                protected void buildElementHover() {
                    ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                    ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                    // Heading row: province name, or the localized fallback when empty, followed
                    // by the owner's flag.
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildTowerIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getName().length() > 0 ? CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getName() : CFG.langManager.get("Province")));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getCivID(), CFG.PADDING, 0));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsToSeeTheArmyInNeighboringProvinces"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getTower_DefenseBonus(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    //=== SPACE
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    //=== COST
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                    // Same cost call as the info button and getClickable, so the tooltip and the
                    // clickable check agree.
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + (BuildingsManager.getTower_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1, Menu_InGame_Build_Tower.this.iProvinceID)), CFG.COLOR_INGAME_GOLD));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    //=== MOVEMENT POINTS
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                    // getClickable compares the raw movement cost with getMovePoints, while here
                    // it is divided by ten for display, so 25 shows as 2.5.
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + ((float) BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) / 10), CFG.COLOR_INGAME_MOVEMENT));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    //=== TIME TO CONSTRUCT
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getTower_Construction(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1))));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    //=== REQUIRED TECHNOLOGY LEVEL
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                    // Shows the tech level cut to two decimals: 0.357 gives (int)35.7 = 35, shown
                    // as 0.35.
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + ((int) (BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1) * 100) / 100f), CFG.COLOR_TEXT_TECHNOLOGY));
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                    // The check icon compares the untruncated level against the current civ's
                    // technology, matching getClickable.
                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Image((CFG.game.getCurrentCiv().getTechnologyLevel() >= BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1)) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
                    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                    rowItems.clear();

                    menuElementHover = new MenuElement_Hover_v2(hoverElements);
                }

                @Override
                protected void drawText(SpriteBatch menuSb, int offsetX, int offsetY, boolean active) {
                    // fontMain is shared, so the 0.8 scale is set only for this text and reset to
                    // 1 afterwards; the centering uses the scaled text size.
                    CFG.fontMain.getData().setScale(0.8f);
                    CFG.drawText(menuSb, getText(), getPosX() + getWidth() / 2 - (int) ((getTextWidth() * 0.8f) / 2f) + offsetX, getPosY() + getHeight() / 2 - (int) ((getTextHeight() * 0.8f) / 2f) + offsetY, getColor(active));
                    CFG.fontMain.getData().setScale(1f);
                }

                @Override
                protected boolean getClickable() {
                    // Clickable only when the current civ has enough movement points, gold and
                    // technology for the next tower level, all recomputed on each call.
                    return (CFG.game.getCurrentCiv().getMovePoints() >= BuildingsManager.getTower_BuildMovementCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1))
                            && (CFG.game.getCurrentCiv().getMoney() >= BuildingsManager.getTower_BuildCost(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1, Menu_InGame_Build_Tower.this.iProvinceID))
                            && (CFG.game.getCurrentCiv().getTechnologyLevel() >= BuildingsManager.getTower_TechLevel(CFG.game.getProvince(Menu_InGame_Build_Tower.this.iProvinceID).getLevelOfWatchTower() + 1));
                }

                @Override
                protected int getPosX() {
                    // Places Construct in the right half, half a padding past the middle.
                    return getElementW() + CFG.PADDING / 2;
                }

                @Override
                protected int getSFX() {
                    // Plays the build sound when pressed.
                    return SoundsManager.SOUND_BUILD;
                }

                @Override
                protected int getWidth() {
                    return getElementW() - CFG.PADDING - CFG.PADDING / 2;
                }
            }
            );
        }

        int iStartY = ImageManager.getImage(Images.top_left2).getHeight() + (CFG.PADDING * 2) + (CFG.BUTTON_HEIGHT * 3 / 5);

        // The title bar draws its own frame, the current civ's flag and its text instead of the
        // default title look.
        super.initMenu(new SliderMenuTitle(CFG.langManager.get("WatchTower"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {

            @Override
            protected void draw(SpriteBatch sb, int iPtrOffsetX, int iPosX, int iPosY, int iWidth, boolean isActive) {
                //===================================================
                //=== TOP
                //=== TOP LEFT EDGE
                ImageManager.getImage(Images.dialog_title).draw2(sb, iPosX - 2 + iPtrOffsetX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        iWidth + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight()
                );
                //=== TOP RIGHT EDGE
                ImageManager.getImage(Images.dialog_title).draw2(sb, iPosX + iWidth + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + iPtrOffsetX, iPosY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(),
                        ImageManager.getImage(Images.dialog_title).getWidth(), getHeight()
                        , true, false
                );

                //=== TOP LINE
                sb.setColor(new Color(0.8f, 0.20f, 0.40f, 0.165f));
                // The batch colour stays set until changed, so each tint is set right before the
                // piece it colours.
                ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iPtrOffsetX, iPosY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, getHeight() - 2, false, true);
                //=== TOP GRADIENT
                sb.setColor(new Color(0.8f, 0.20f, 0.40f, 0.375f));
                ImageManager.getImage(Images.gradient).draw(sb, iPosX + iPtrOffsetX, iPosY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), iWidth, getHeight() * 2 / 3, false, true);

                //=== TOP FRAME SHADOW
                sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.65f));
                // Dark shadow one padding tall just under the title bar.
                ImageManager.getImage(Images.gradient).draw(sb, iPosX + iPtrOffsetX, iPosY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), iWidth, CFG.PADDING, false, true);

                //=== FRAME EDGES TOP
                sb.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                // One-pixel edge line, then two dark lines one and two pixels above posY.
                ImageManager.getImage(Images.pix255_255_255).draw(sb, iPosX + iPtrOffsetX, iPosY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), iWidth, 1);
                sb.setColor(new Color(0f, 0f, 0f, 0.55f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iPtrOffsetX, iPosY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);
                sb.setColor(new Color(0f, 0f, 0f, 0.8f));
                ImageManager.getImage(Images.line_32_off1).draw(sb, iPosX + iPtrOffsetX, iPosY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), iWidth, 1);

                //=== FRAME EDGE GRADIENT
                sb.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                // Two half-width gradients, the right one flipped horizontally, meet in the middle
                // of the edge line.
                ImageManager.getImage(Images.slider_gradient).draw(sb, iPosX + iPtrOffsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1);
                ImageManager.getImage(Images.slider_gradient).draw(sb, iPosX + iWidth - iWidth / 2 + iPtrOffsetX, iPosY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), iWidth / 2, 1, true, false);

                // FLAG
                sb.setColor(Color.WHITE);
                // The colour is reset to white first so the flag is not tinted; it is placed from
                // the menu's own position and centered in the title bar height.
                CFG.game.getCurrentCiv().getFlag().draw(sb, Menu_InGame_Build_Tower.this.getPosX() + CFG.PADDING * 2 + iPtrOffsetX, Menu_InGame_Build_Tower.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCurrentCiv().getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                // Frame drawn over the flag at the same spot.
                ImageManager.getImage(Images.flag_rect).draw(sb, Menu_InGame_Build_Tower.this.getPosX() + CFG.PADDING * 2 + iPtrOffsetX, Menu_InGame_Build_Tower.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                CFG.fontMain.getData().setScale(0.8f);
                // Title text centered at 0.8 scale; the scale is reset to 1 on the next line
                // because the font is shared.
                CFG.drawText(sb, this.getText(), iPosX + (int) ((iWidth - getTextWidth() * 0.8f)) / 2 + iPtrOffsetX, iPosY + 2 - getHeight() + (int) ((getHeight() - getTextHeight() * 0.80f)) / 2, Color.WHITE);
                CFG.fontMain.getData().setScale(1f);
            }
        }, (CFG.GAME_WIDTH / 2) - iWidth / 2, iStartY, iWidth,
                (menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + iStartY) > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - iStartY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) :
                        menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING,
                menuElements, true, true);
        // Elements exist by now, so the language refresh runs over the full menu.
        updateLanguage();
        // draw compares the clock with this timestamp, so the opening reveal runs for 200 ms after
        // construction.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    //================================================================================================
    protected final int getElementW() {
        // Half the inner width; both bottom buttons and the info button's width are built from it.
        return getW() / 2;
    }

    //================================================================================================
    @Override
    protected final void actionElement(int i) {
        // Dispatch by index: last is Construct, second to last is Cancel, anything else is the
        // info button.
        if (i == getMenuElementsSize() - 1) {
            // constructTower reports success; only then is the toast shown for 4500 ms and the
            // province info refreshed. It builds for the player whose turn it is, while the
            // tooltip and getClickable check getCurrentCiv.
            if (BuildingsManager.constructTower(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                CFG.toast.setTimeInView(4500);
                CFG.gameAction.updateInGame_ProvinceInfo();
                // The build panel is reopened only if it was already showing, so its contents
                // follow the new tower level.
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }
            }
            // Runs whether or not the build succeeded, and the menu closes either way.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            this.setVisible(false);
        } else if (i == getMenuElementsSize() - 2) {
            this.setVisible(false);
        } else {
            // The info button selects the province, centers the map on it and switches to
            // buildings view.
            CFG.game.setActiveProvinceID(iProvinceID);
            CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
            CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
            // The toast appears only if the view actually became the buildings view.
            if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
                CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
            }
        }
    }

    //================================================================================================
    @Override
    protected void drawScrollPos(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        // The scroll position is only drawn while the pointer is over the menu.
        if (isActive) {
            super.drawScrollPos(sb, iPtrOffsetX, iPtrOffsetY, isActive);
        }
    }

    //================================================================================================
    @Override
    protected void draw(SpriteBatch sb, int iPtrOffsetX, int iPtrOffsetY, boolean isActive) {
        //=== MENU IS IN TIME EFFECT - MENU IS OPENING
        if (Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis()) {
            //=== EFFECT
            final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f)));
            // Elapsed time over 200 ms sets how much of the height plus padding is revealed; at
            // 100 ms with 400 px, the height is -200, so the top half shows. The y is flipped with
            // GAME_HEIGHT minus posY, and the batch is flushed first so sprites already queued are
            // not clipped.
            sb.flush();
            ScissorStack.pushScissors(scissors);

            sb.setColor(Color.WHITE);
            //=== FRAME
            //LEFT EDGE
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iPtrOffsetY,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    CFG.PADDING + getHeight(), false, true);

            // Right edge: same texture mirrored horizontally, two pixels past the right side.
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iPtrOffsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    CFG.PADDING + getHeight(), true, true);

            sb.setColor(new Color(0f, 0f, 0f, 0.45f));
            // A quarter-height dark gradient and a one-pixel line under the top of the frame.
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iPtrOffsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iPtrOffsetY, getWidth() - 4, 1);

            sb.setColor(Color.WHITE);

            // Elements are drawn inside the growing scissor.
            this.drawMenu(sb, iPtrOffsetX, iPtrOffsetY, isActive);

            sb.setColor(Color.WHITE);
            // Only endClip is called in this branch; the scissor pushed above takes the place of
            // beginClip.
            CFG.setRender_3(true);
            endClip(sb, iPtrOffsetX, iPtrOffsetY, isActive);
        } else {
            // Once the 200 ms have passed, the same frame is drawn with no reveal and the elements
            // go through the regular beginClip and endClip.
            sb.setColor(Color.WHITE);
            //=== FRAME
            //LEFT EDGE
            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() - 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iPtrOffsetY,
                    getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4,
                    CFG.PADDING + getHeight(), false, true);

            ImageManager.getImage(Images.new_game_top_edge).draw2(sb, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + iPtrOffsetY,
                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                    CFG.PADDING + getHeight(), true, true);

            sb.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(sb, getPosX() + 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + iPtrOffsetY, getWidth() - 4, getHeight() / 4);
            ImageManager.getImage(Images.pix255_255_255).draw(sb, getPosX() + 2 + iPtrOffsetX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + iPtrOffsetY, getWidth() - 4, 1);

            sb.setColor(Color.WHITE);
            // Clipping starts after the frame, so only the elements are clipped.
            this.beginClip(sb, iPtrOffsetX, iPtrOffsetY, isActive);

            this.drawMenu(sb, iPtrOffsetX, iPtrOffsetY, isActive);

            sb.setColor(Color.WHITE);
            this.endClip(sb, iPtrOffsetX, iPtrOffsetY, isActive);
        }
    }

    //================================================================================================
    @Override
    protected void setVisible(boolean bVisible) {
        // Hiding also hides each element, so none stays visible after the menu closes; showing
        // leaves the elements as they are.
        super.setVisible(bVisible);
        if (!bVisible) {
            for (int i = 0; i < getMenuElementsSize(); i++) {
                getMenuElement(i).setVisible(false);
            }
        }
    }

    //================================================================================================
    @Override
    protected void updateLanguage() {
    }

    //================================================================================================
    protected final int getW() {
        // Menu width less four; getElementW splits this inner width into halves.
        return getWidth() - 4;
    }

}

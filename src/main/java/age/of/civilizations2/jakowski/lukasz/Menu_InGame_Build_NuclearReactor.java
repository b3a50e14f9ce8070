/*
 * Shows a confirmation dialog for building the next nuclear reactor level in one province. The
 * province constructor builds three elements in order: an info button, a Cancel button and a
 * Construct button. actionElement picks the action by index, so Construct must stay last and
 * Cancel second to last. Construct can be clicked only when the current player's civ has enough
 * movement points, money and technology for level getLevelOfReactor() + 1. draw reveals the menu
 * with a 200 ms clipping animation, timed from the static Menu_InGame_OfferAlliance.lTime that the
 * province constructor resets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * A two-column dialog. The info button spans both columns; below it, Cancel sits in the left
 * column and Construct in the right.
 */
class Menu_InGame_Build_NuclearReactor extends SliderMenu
{
    /**
     * Stays -1 when the no-argument constructor is used. The province constructor sets it before
     * any anonymous element is built, and those elements read it each time they hover, draw or are
     * clicked.
     */
    private int iProvinceID = -1;

    /**
     * Builds a dialog whose only element is a flag frame at PADDING, PADDING; it is otherwise laid
     * out the same way as the province dialog.
     */
    protected Menu_InGame_Build_NuclearReactor()
    {
        final ArrayList<MenuElement> buttons = new ArrayList<MenuElement>();

        // Twice the civ info menu width. The menu's left edge is GAME_WIDTH / 2 - menuWidth / 2,
        // which centres it horizontally.
        final int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        buttons.add(new Button_Flag_JustFrame(
                CFG.PADDING,
                CFG.PADDING, true));
        // Height rule used by both constructors: if the last element's bottom plus PADDING plus
        // menuPosY goes past GAME_HEIGHT - BUTTON_HEIGHT - 2 * PADDING, the height is the space
        // left (but at least six padded text rows); otherwise it fits the content exactly. Example
        // with GAME_HEIGHT 720, BUTTON_HEIGHT 40, PADDING 8, menuPosY 100: the limit is 664, so
        // content ending at 60 gives 60 + 8 + 100 = 168, which fits, and the height is 68.
        final int menuPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.BUTTON_HEIGHT * 3 / 5 + CFG.PADDING * 2;

        /**
         * INIT
         */
        initMenu(
                new SliderMenuTitle(
                        CFG.langManager.get("NuclearReactor"),
                        CFG.BUTTON_HEIGHT * 3 / 5,
                        true, true
                ),
                CFG.GAME_WIDTH  / 2 - menuWidth / 2,
                menuPosY,
                menuWidth,
                (buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT- CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT- CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
                        :
                        buttons.get(buttons.size() - 1).getPosY()  + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING),
                buttons, false, true
        );
        updateLanguage();
    }

    protected Menu_InGame_Build_NuclearReactor(final int provinceID)
    {
        final ArrayList<MenuElement> buttons = new ArrayList<MenuElement>();
        // Assigned first because the button arguments below, and every override, look the province
        // up through this field.
        iProvinceID = provinceID;

        final int menuWidth = CFG.CIV_INFO_MENU_WIDTH * 2;
        // Info button: a label, the province name (or the translated "Province" when the name is
        // empty), an image, and the gold and movement cost of the next level (current level + 1).
        // These costs are computed once here, while the Construct hover recomputes them every time
        // it is built.
        buttons.add(new Button_Build_Building(
                /** TEXT */ CFG.langManager.get("BuildNuclearReactorIn") + ": ",
                /** TEXT */ (CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")),
                Images.nuclear_weapons, BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1, iProvinceID), BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1), 0, 0, CFG.BUTTON_WIDTH * 2) {
            // Twice the column width, so the info button spans the whole inner width.
            @Override
            protected int getWidth()
            {   return getElementW() * 2;   }

            // The hover has a single row naming the building's effect.
            @Override
            protected void buildElementHover()
            {
                final ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                final ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                /** Reduces the cost of recruitment */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                // Each row is built in rowItems and added to hoverElements, and the list is then
                // cleared for the next row.
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Set menuElementHover */
                menuElementHover = new MenuElement_Hover_v2(hoverElements);
            }
        });
        // Passes the tech level needed for the next reactor level, times 100 and truncated to an
        // int; for example, 0.857 becomes 85.
        buttons.get(buttons.size() - 1).setMin((int)(BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) * 100));
        // Both action buttons sit one PADDING below the info button, so their y is its height plus
        // PADDING.
        final int infoButtonHeight = buttons.get(buttons.size() - 1).getHeight();
        // Cancel goes in the left column. Its x of PADDING + 2 clears the 2 px border.
        buttons.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, infoButtonHeight + CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            @Override
            protected int getWidth()
            {   return getElementW() - CFG.PADDING - CFG.PADDING / 2;
            }
        });
        // Construct goes in the right column. The x of 2 given here is replaced by the getPosX
        // override below.
        buttons.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, infoButtonHeight + CFG.PADDING, CFG.BUTTON_WIDTH, true)
        {
            // Rebuilt from the live province and player state, so each cost row turns to the
            // negative colour when the player can't currently meet it.
            @Override
            protected void buildElementHover()
            {
                final ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
                final ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();

                /** Build nuclear reactor in */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildNuclearReactorIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
                // Uses the same empty-name fallback as the info button.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
                // Shows the flag of the civ that currently owns the province.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Reduces the cost of recruitment */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ReducesTheCostOfRecruitmentPerUnitByOneGold"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                // An empty spacer row that separates the effect from the requirements.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Gold cost */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
                // The cost turns gold when the current player's money is at least the cost,
                // otherwise it uses the negative colour. getClickable makes the same comparison.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1, iProvinceID) + "",
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1, iProvinceID) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Cost of building in movement points */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
                // The movement cost is shown divided by 10; for example, a raw 25 displays as 2.5.
                // The colour check compares the raw value with getMovePoints, so both use the same
                // tenths scale.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) / 10f + "",
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Construction time */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getNuclearReactor_Construction(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1))));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Required minimal technology level for this building */
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
                // The value is shown truncated to two decimals, e.g. 0.857 becomes 85 and then
                // 0.85. The colour test uses the untruncated value, so the shown number can be
                // slightly below the real requirement.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Text((int)(BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) * 100) /  100f + "",
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) ?
                                CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
                // A check or cross icon that repeats the same technology comparison as the colour.
                rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) ?
                        Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
                hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
                rowItems.clear();

                /** Set Menu Element Hover */
                menuElementHover = new MenuElement_Hover_v2(hoverElements);
            }

            @Override
            protected void drawText(final SpriteBatch batch, final int px, final int py, final boolean active)
            {
                // Draws the label at 80% size, centred using the scaled text size. The shared
                // font's scale is set back to 1.0 afterwards so other text is not shrunk.
                CFG.fontMain.getData().setScale(0.8f);
                CFG.drawText(batch,
                        getText(),
                        getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2) + px,
                        getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2) + py,
                        getColor(active));
                CFG.fontMain.getData().setScale(1.0f);
            }

            @Override
            protected boolean getClickable()
            {
                // All three conditions must hold: movement points, money and technology each meet
                // the next level's requirement. These match the hover's colour checks, so any red
                // row means the button can't be clicked.
                return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getNuclearReactor_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1) &&
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getNuclearReactor_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1, iProvinceID) &&
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getNuclearReactor_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1);
            }

            // The same column width as Cancel, so the two buttons are symmetric.
            @Override
            protected int getWidth()
            {    return getElementW() - CFG.PADDING - CFG.PADDING / 2;    }

            // Starts the button half a padding past the column boundary, matching the gap left by
            // the width rule.
            @Override
            protected int getPosX()
            {    return getElementW() + CFG.PADDING / 2;    }

            // Clicking plays the build sound instead of the default button sound.
            @Override
            protected int getSFX()
            {    return SoundsManager.SOUND_BUILD;    }
        });
        // The menu's top y: the top bar image height plus the title height and two paddings.
        final int menuPosY = ImageManager.getImage(Images.top_left2).getHeight() + CFG.BUTTON_HEIGHT * 3 / 5 + CFG.PADDING * 2;

        /**
         * INIT
         */
        initMenu(
                new SliderMenuTitle(CFG.langManager.get("NuclearReactor"), CFG.BUTTON_HEIGHT * 3 / 5, true, true) {
                    // Custom title: mirrored dialog_title edges, red gradients tinted at half
                    // alpha, thin edge lines, the current player's flag on the left, and the title
                    // text centred in white.
                    @Override
                    protected void draw(final SpriteBatch batch, final int offsetX, final int posX, final int posY, final int width, final boolean isActive)
                    {
                        /** edges */
                        ImageManager.getImage(Images.dialog_title).draw2(batch, posX - 2 + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
                        // The right edge reuses the left edge image, flipped horizontally and
                        // aligned to the right border.
                        ImageManager.getImage(Images.dialog_title).draw2(batch, posX + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + offsetX, posY - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);

                        /** draw red gradient */
                        batch.setColor(new Color(182f / 255f, 52f / 255f, 9f / 255f, 0.33f * 0.5f));
                        // Two layered red gradients, one over the full title height and one over
                        // its lower two thirds, give the tinted band.
                        ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);

                        batch.setColor(new Color(182f / 255f, 52f / 255f, 9f / 255f, 0.75f * 0.5f));
                        ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);

                        batch.setColor(new Color(0f, 0f, 0f, 0.65f));
                        ImageManager.getImage(Images.gradient).draw(batch, posX + offsetX, posY - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);

                        //draw game top edge
                        batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
                        // Thin lines at the title's bottom edge: one in the edge colour, then two
                        // dark lines for a shadow.
                        ImageManager.getImage(Images.pix255_255_255).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);

                        batch.setColor(new Color(0f, 0f, 0f, 0.55f));
                        ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                        batch.setColor(new Color(0f, 0f, 0f, 0.80f));
                        ImageManager.getImage(Images.line_32_off1).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);

                        //draw flag edge
                        batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
                        // Two halves of slider_gradient, the second flipped, so the
                        // flag-frame-coloured line fades symmetrically from the middle.
                        ImageManager.getImage(Images.slider_gradient).draw(batch, posX + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1);
                        ImageManager.getImage(Images.slider_gradient).draw(batch, posX + width - width / 2 + offsetX, posY - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), width / 2, 1, true, false);

                        //draw player's flag
                        batch.setColor(Color.WHITE);
                        // Positioned from the enclosing menu's position, not the posX parameter,
                        // and vertically centred in the title.
                        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(batch, Menu_InGame_Build_NuclearReactor.this.getPosX() + CFG.PADDING * 2 + offsetX, Menu_InGame_Build_NuclearReactor.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
                        // The frame is drawn over the flag at the same origin.
                        ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_NuclearReactor.this.getPosX() + CFG.PADDING * 2 + offsetX, Menu_InGame_Build_NuclearReactor.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);

                        //draw text on top
                        CFG.fontMain.getData().setScale(0.8f);
                        // The text is centred using its 80% size, then the scale is restored
                        // because the font is shared.
                        CFG.drawText(batch, getText(),
                                posX + (int)(width - getTextWidth() * 0.8f) / 2 + offsetX,
                                posY + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);
                        CFG.fontMain.getData().setScale(1.0f);
                    }
                },
                CFG.GAME_WIDTH / 2 - menuWidth / 2,
                menuPosY,
                menuWidth,
                (buttons.get(buttons.size() - 1).getPosY() + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING + menuPosY > CFG.GAME_HEIGHT- CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ?
                        Math.max(CFG.GAME_HEIGHT- CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menuPosY, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
                        :
                        buttons.get(buttons.size() - 1).getPosY()  + buttons.get(buttons.size() - 1).getHeight() + CFG.PADDING),
                buttons, true, true
        );
        updateLanguage();
        // Resets the shared timestamp so the opening animation in draw starts from this moment.
        Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
    }

    @Override
    protected void updateLanguage()
    {

    }

    /**
     * Chooses the action by element position: last is Construct, second to last is Cancel, and any
     * other index is the info button.
     */
    @Override
    protected final void actionElement(int index)
    {
        // Whether or not construction succeeds, this branch refreshes the top bar and closes the
        // dialog.
        if (index == getMenuElementsSize() - 1) {
            // Returns true only when the reactor was built; the toast and view refreshes happen
            // only then.
            if (BuildingsManager.constructNuclearReactor(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())) {
                CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
                // Keeps the toast on screen for 4500 ms.
                CFG.toast.setTimeInView( 4500 );

                CFG.gameAction.updateInGame_ProvinceInfo();

                /** refresh the province build menu if it is visible */
                if (CFG.menuManager.getInGame_ProvinceBuild_Visible()) {
                    // Calls setVisible again on the already visible build menu to refresh it.
                    CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
                }

                /** refresh the recruitable army view */
                if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_RECRUITABLE_ARMY_MODE) {
                    // Sets the province's viewBool flag before the recruitable view is refreshed,
                    // and only while that view mode is active.
                    CFG.game.getProvince(iProvinceID).viewBool = true;
                    if (CFG.menuManager.getVisible_InGame_View_Stats()) {
                        CFG.menuManager.setVisible_InGame_ViewRecruitable(true);
                    }
                }
            }
            // Updates the top bar for the current player after every Construct click, because
            // money and movement points may have changed.
            CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
            setVisible(false);
            return;
        }
        // Cancel only closes the dialog.
        if (index == getMenuElementsSize() - 2) {
            setVisible(false);
            return;
        }
        // The info button selects the province, centres the map on it and switches to the
        // buildings view. The toast appears only if the view actually changed.
        CFG.game.setActiveProvinceID(iProvinceID);
        CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
        CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
        if (CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE) {
            CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
        }
    }

    /**
     * For the first 200 ms after lTime, a scissor rectangle that grows each frame reveals the menu
     * top-down. After that, the full menu is drawn with the normal clip from beginClip.
     */
    @Override
    protected void draw(final SpriteBatch batch, final int px, final int py, final boolean isActive)
    {
        // The same 200 ms window that drives revealedHeight in the other branch.
        if(Menu_InGame_OfferAlliance.lTime + 200 < System.currentTimeMillis())
        {
            batch.setColor(Color.WHITE);

            /** edges */
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + px, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + py, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + px, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + py, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            // A dark gradient over the top quarter, then a 1 px line at the top edge.
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + px, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + py, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + px, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + py, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);

            /** begin clip scissor */
            beginClip(batch, px, py, isActive);

            drawMenu(batch, px, py, isActive);

            /** white */
            batch.setColor(Color.WHITE);

            /** clip scissor end */
            endClip(batch, px, py, isActive);
        }
        else
        {
            /** opening animation: reveal the menu over 200 ms */
            final int revealedHeight = (int) ((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f));
            // The y value converts the menu's top edge to y-up screen coordinates. The negative
            // height makes the clip extend downward from that edge as revealedHeight grows.
            final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -revealedHeight);
            // Flushes the batch before pushing the scissor, so sprites already queued are not
            // clipped by the new rectangle.
            batch.flush();
            ScissorStack.pushScissors(scissors);

            /** white */
            batch.setColor(Color.WHITE);

            /** edges */
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + px, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + py, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
            ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + px, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + py, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);

            batch.setColor(new Color(0f, 0f, 0f, 0.45f));
            ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + px, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + py, getWidth() - 4, getHeight() / 4);

            ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + px, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + py, getWidth() - 4, 1);
            batch.setColor(Color.WHITE);

            // While animating, the menu is drawn without beginClip, so the reveal rectangle alone
            // limits what shows.
            drawMenu(batch, px, py, isActive);

            /** white */
            batch.setColor(Color.WHITE);

            CFG.setRender_3(true);

            /** clip scissor end */
            endClip(batch, px, py, isActive);
        }
    }

    /**
     * Draws the scroll position only while the menu is active.
     */
    @Override
    protected void drawScrollPos(SpriteBatch batch, int px, int py, boolean isActive)
    {
        if(isActive)
        {
            super.drawScrollPos(batch, px, py, isActive);
        }
    }

    /**
     * Width of one column: half the inner width.
     */
    protected final int getElementW()
    {    return getW() / 2;    }

    /**
     * Inner width: the menu width minus the 2 px border on each side.
     */
    protected final int getW()
    {    return getWidth() - 4;    }

    /**
     * Hiding the menu also hides every element, so none stays visible. Showing the menu does not
     * show them again here.
     */
    @Override
    protected void setVisible(boolean visible)
    {
        super.setVisible(visible);

        if(visible == false)
        {
            for(int i=0;i < getMenuElementsSize();i++)
            {
                getMenuElement(i).setVisible( false );
            }
        }
    }
}

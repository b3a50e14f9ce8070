/*
 * Shows a dialog for building the next bunker level in one province. The constructor that takes a
 * province ID adds three elements in a fixed order: an info button with the cost, then Cancel,
 * then Construct. actionElement relies on that order, because it picks the action by counting back
 * from the end of the element list. Every cost, hover row and clickability check reads the
 * province's current bunker level plus one, so the values are worked out again each time they are
 * used. The constructor stores a timestamp in Menu_InGame_OfferAlliance.lTime, and draw uses it to
 * unroll the panel during its first 200 ms.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * A slider menu whose title, elements and background are all set up in the constructors; the draw
 * overrides add the opening animation.
 */
class Menu_InGame_Build_Bunker extends SliderMenu
{
  /**
   * Builds a plain panel with only a flag frame and the title "Bunker"; it does not set
   * iProvinceID, so it stays at -1.
   */
  protected Menu_InGame_Build_Bunker()
  {
    ArrayList<MenuElement> elements = new ArrayList<MenuElement>();
    int menu_width = CFG.CIV_INFO_MENU_WIDTH * 2;
    
    elements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
    
    // Places the menu's top just below the top-left bar image, two paddings, and the title's
    // height of three fifths of a button.
    int menu_y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
    // Height rule: if the bottom of the last element plus padding, measured from menu_y, would go
    // past the screen height minus one button and two paddings, the height is clamped to the space
    // left, but never below six text rows. Otherwise the height just fits the content.
    initMenu(new SliderMenuTitle(CFG.langManager.get("Bunker"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - menu_width / 2, menu_y, menu_width, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + menu_y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menu_y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, false, true);
    updateLanguage();
  }
  
  @Override
  protected void updateLanguage()
  {
  }
  
  /**
   * Province the dialog works on. The field initializer runs before the constructor body, so the
   * province constructor's assignment replaces the -1.
   */
  private int iProvinceID = -1;
  
  /**
   * Content width, i.e. the menu width minus 2 pixels on each side. For example, a width of 400
   * gives 396.
   */
  protected final int getW()
  {
    return getWidth() - 4;
  }
  
  /**
   * Half the content width; with a width of 400 this is 198, and the element widths and positions
   * below are built from it.
   */
  protected final int getElementW()
  {
    return getW() / 2;
  }
  // Konstruktor
  protected Menu_InGame_Build_Bunker(final int iProvinceID)
  {
    ArrayList<MenuElement> elements = new ArrayList<MenuElement>();
		
	this.iProvinceID = iProvinceID;
		
	int menu_width = CFG.CIV_INFO_MENU_WIDTH * 2;
		
	String provinceName;
	// An unnamed province falls back to the translated word "Province", both here and in the
	// Construct hover.
	if(CFG.game.getProvince(this.iProvinceID).getName().length() > 0)
      provinceName = CFG.game.getProvince(this.iProvinceID).getName();
	else
      provinceName = CFG.langManager.get("Province");
	// Info button at (0, 0). It shows the cost and movement cost of the next bunker level, which
	// is why the current level plus one is passed.
	elements.add(new Button_Build_Building(CFG.langManager.get("BuildBunkerIn") + ": ", provinceName, Images.Bunker, BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1, this.iProvinceID), BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1), 0, 0, CFG.BUTTON_WIDTH * 2)
    {
      @Override
      protected void buildElementHover()
      {
        // Each row is filled in rowItems, wrapped into a row element, and then the list is cleared
        // before the next row is filled.
        ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
        ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();
        
        // Empty first row
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        // Defense
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
        // Defense bonus of the next level, shown as a positive modifier, e.g. "+10%".
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getBunker_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        
        menuElementHover = new MenuElement_Hover_v2(hoverElements);
      }
      
      @Override
      protected int getWidth()
      {
        // Spans both halves, i.e. the full content width (396 when the menu is 400 wide).
        return Menu_InGame_Build_Bunker.this.getElementW() * 2;
      }
    });
	// Passes the next level's required technology times 100, truncated to an int; for example,
	// 0.456 becomes 45.
	elements.get(elements.size() - 1).setMin((int)(BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1) * 100F));
	// The two action buttons sit one padding below the info button, which starts at y 0.
	int buttons_y = elements.get(elements.size() - 1).getHeight() + CFG.PADDING;
		
	// Cancel goes in the left half. With a width of 400 and a padding of 8 it starts at x 10 and
	// is 198 - 8 - 4 = 186 wide, so it ends at 196.
	elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, buttons_y, CFG.BUTTON_WIDTH, true)
    {
      @Override
      protected int getWidth()
      {
        return Menu_InGame_Build_Bunker.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
      }
    });
		
	// Construct is added last, so actionElement treats the last index as the build action. The x
	// of 2 given here is replaced by the getPosX override.
	elements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, buttons_y, CFG.BUTTON_WIDTH, true)
    {
      @Override
      protected void buildElementHover()
      {
        ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new  ArrayList<MenuElement_Hover_v2_Element2>();
        
        ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new  ArrayList<MenuElement_Hover_v2_Element_Type>();
        
        
        // Build
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildBunkerIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        // Name
        String provinceName;
        if(CFG.game.getProvince(iProvinceID).getName().length() > 0)
          provinceName = CFG.game.getProvince(iProvinceID).getName();
        else
          provinceName = CFG.langManager.get("Province");
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(provinceName));
        // Flag
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        // Hides the army
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
        // Bunker effect line: the army is hidden from a watch tower's view.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
	    hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
		rowItems.clear();
        
        
        // Defense Bonus
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + BuildingsManager.getBunker_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        
        // Space
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
        // Gold colour if the current player's treasury covers the cost, otherwise the negative
        // colour. getClickable makes the same comparison.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1, iProvinceID), CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1, iProvinceID) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
        // Movement cost is kept in tenths, e.g. 25 displays as 2.5.
        // Movement colour if the player has enough points, the negative colour otherwise.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) / 10F, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        // Number of turns the next level takes to build, put into the translated sentence.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getBunker_Construction(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1))));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
        // This truncates to two decimals for display, e.g. 0.456 becomes 45 and then 0.45.
        // The text colour and the check icon below use the same comparison against the required
        // tech level.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + ((int)(BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) * 100)) / 100F, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
        // The check icon repeats the technology comparison, so a red tech value always comes with
        // the false icon.
        rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
        hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
        rowItems.clear();
        
        menuElementHover = new MenuElement_Hover_v2(hoverElements); 
      }
      
      @Override
      protected void drawText(SpriteBatch SB, int displayX, int displayY, boolean active)
      {
        // Draws the label at 0.8 scale, centred with the scaled text size. The scale is then set
        // back to 1 so that later text keeps its normal size.
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawText(SB, getText(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.80f / 2) + displayX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.80f / 2) + displayY, getColor(active));
        CFG.fontMain.getData().setScale(1f);
      }
      
      @Override
      protected int getSFX()
      {
        // Clicking plays the build sound instead of the default one.
        return SoundsManager.SOUND_BUILD;
      }
      
      @Override
      protected boolean getClickable()
      {
        // Construct is clickable only when the player's movement points, money and technology all
        // meet the next level's thresholds. For example, 90 gold against a cost of 100 makes it
        // false, even if the other two checks pass. These are the same thresholds the hover
        // colours in red.
        return CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1, iProvinceID) && CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1);
      }
      
      @Override
      protected int getWidth()
      {
        return Menu_InGame_Build_Bunker.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
      }
      
      @Override
      protected int getPosX()
      {
        // Starts half a padding past the middle (198 + 4 = 202 with the numbers above), so it
        // mirrors Cancel and ends at 388.
        return Menu_InGame_Build_Bunker.this.getElementW() + CFG.PADDING / 2;
      }
      
    });
	
    int menu_y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
    // The title text is the name of the next bunker level, not a fixed word. The custom draw adds
    // the player's flag.
    initMenu(new SliderMenuTitle(BuildingsManager.getBunker_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1), CFG.BUTTON_HEIGHT * 3 / 5, true, true)
    {
      @Override
      protected void draw(SpriteBatch SB, int displayX, int position_X, int position_Y, int width, boolean ACTIVE)
      {
        // The title bar is drawn in two pieces: a stretched left part, then the right edge image
        // mirrored horizontally. Together they are 4 pixels wider than the menu.
        ImageManager.getImage(Images.dialog_title).draw2(SB, position_X - 2 + displayX, position_Y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
        ImageManager.getImage(Images.dialog_title).draw2(SB, position_X + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + displayX, position_Y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
        
        // Light and dark translucent overlays give the title bar its shading and a dark band just
        // above the content.
        SB.setColor(new Color(200F / 255F, 200F / 255F, 200F / 255F, 0.165f));
        ImageManager.getImage(Images.line_32_off1).draw(SB, position_X + displayX, position_Y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight() - 2, false, true);
        
        SB.setColor(new Color(200F / 255F, 200F / 255F, 200F / 255F, 0.375f));
        ImageManager.getImage(Images.gradient).draw(SB, position_X + displayX, position_Y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), width, getHeight() * 2 / 3, false, true);
        
        SB.setColor(new Color(0f, 0f, 0f, 0.65f));
        ImageManager.getImage(Images.gradient).draw(SB, position_X + displayX, position_Y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
        
        
        SB.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
        ImageManager.getImage(Images.pix255_255_255).draw(SB, position_X + displayX, position_Y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
        
        SB.setColor(new Color(0f, 0f, 0f, 0.55f));
        ImageManager.getImage(Images.line_32_off1).draw(SB, position_X + displayX, position_Y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
        
        
        
        SB.setColor(new Color(0f, 0f, 0f, 0.8f));
        ImageManager.getImage(Images.line_32_off1).draw(SB, position_X + displayX, position_Y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
        
        // Two half-width gradients, the second mirrored, form a 1-pixel accent line along the
        // bottom of the title.
        SB.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
        ImageManager.getImage(Images.slider_gradient).draw(SB, position_X + displayX,  position_Y - ImageManager.getImage(Images.slider_gradient).getHeight() - 1, width / 2, 1);
        ImageManager.getImage(Images.slider_gradient).draw(SB, position_X + width - width / 2 + displayX,  position_Y - ImageManager.getImage(Images.slider_gradient).getHeight() - 1, width / 2, 1, true, false);
        
        
        // The tint is reset to white before the flag is drawn, so the flag is not coloured by the
        // overlay tints above.
        SB.setColor(Color.WHITE);
        
        
        // Flag of the player whose turn it is, two paddings from the menu's left edge and
        // vertically centred in the title bar. The flag frame is drawn over it at the same spot.
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(SB, Menu_InGame_Build_Bunker.this.getPosX() + CFG.PADDING * 2 + displayX, Menu_InGame_Build_Bunker.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(SB, Menu_InGame_Build_Bunker.this.getPosX() + CFG.PADDING * 2 + displayX, Menu_InGame_Build_Bunker.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
        
        
        
        
        CFG.fontMain.getData().setScale(0.80f);
        // Title text is centred at 0.8 scale; the scale is then set back to 1.
        CFG.drawText(SB, getText(), position_X + (int)((width - getTextWidth() * 0.80f)) / 2 + displayX, position_Y + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.80f)) / 2, Color.WHITE);
        CFG.fontMain.getData().setScale(1f);
      }
    }, CFG.GAME_WIDTH / 2 - menu_width / 2, menu_y, menu_width, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + menu_y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - menu_y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, true, true);
    // Passing true here, unlike the no-argument constructor, goes with the custom title. The
    // height follows the same clamp rule.
    updateLanguage();
	
	
	// Records when the dialog opened. draw compares this shared static timestamp with the clock to
	// run the unroll animation, so any other menu that resets it restarts the animation.
	Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
  }
  
  /**
   * Hiding the menu also hides each of its elements. Showing it does not change the elements' own
   * visibility.
   */
  @Override
  protected void setVisible(boolean visibility)
  {
    super.setVisible(visibility);
    
    if(visibility == false)
    {
      for(int i = 0; i < getMenuElementsSize(); ++i)
	    getMenuElement(i).setVisible(false);
	}
  }
  
  
  // Akcja
  @Override
  protected final void actionElement(int actionID)
  {
    // The action is chosen by index from the end: the last element is Construct, the one before it
    // is Cancel, and any other index is the info button.
    if(actionID == getMenuElementsSize() - 1)
	{
      // Construct
      if(BuildingsManager.constructBunker(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()))
	  {
        CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setTimeInView(4500);
        CFG.gameAction.updateInGame_ProvinceInfo();
        if(CFG.menuManager.getInGame_ProvinceBuild_Visible())
          CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
      }
      
      CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
      
      setVisible(false);
      return;
    }
    else if(actionID == getMenuElementsSize() - 2)
    {
      // Cancel
      setVisible(false);
      return;
    }
    else
    {
      // Clicking the info button selects the province, centres the map on it and switches to the
      // buildings view. The dialog stays open.
      CFG.game.setActiveProvinceID(iProvinceID);
      CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
      CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
      
      // The toast is shown only if the view switch actually took effect.
      if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE)
	  {
        CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
      }
    }
  }
  
  @Override
  protected void draw(SpriteBatch SB, int displayX, int displayY, boolean ACTIVE)
  {
	// Opening animation: the menu unrolls during the first 200 ms
	final boolean opening = Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis();
	
	if(opening)
	{
	  // Scissor box for the unroll. Its y is turned into bottom-up screen coordinates, and its
	  // negative height grows with elapsed time; for example, at 100 ms half of (height + padding)
	  // is revealed.
	  final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200F)));
	  // Flushes the batch so that sprites queued before the scissor is pushed are not clipped by
	  // it.
	  SB.flush();
      ScissorStack.pushScissors(scissors);
	}
	
	SB.setColor(Color.WHITE);
	// Background frame in two pieces: a stretched body and a mirrored right edge. Both are flipped
	// vertically and reach one padding below the content.
	ImageManager.getImage(Images.new_game_top_edge).draw2(SB, getPosX() - 2 + displayX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + displayY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
	ImageManager.getImage(Images.new_game_top_edge).draw2(SB, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + displayX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + displayY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
	
	// Dark gradient over the top quarter, plus a 1-pixel dark line along the top edge.
	SB.setColor(new Color(0f, 0f, 0f, 0.45f));
	ImageManager.getImage(Images.gradient).draw(SB, getPosX() + 2 + displayX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + displayY, getWidth() - 4, getHeight() / 4);
	ImageManager.getImage(Images.pix255_255_255).draw(SB, getPosX() + 2 + displayX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + displayY, getWidth() - 4, 1);
	
	SB.setColor(Color.WHITE);
    // During the opening, the animation scissor pushed above is active and beginClip is skipped.
    // After the opening, beginClip and endClip wrap drawMenu.
    if(opening)
    {
      drawMenu(SB, displayX, displayY, ACTIVE);
      
      SB.setColor(Color.WHITE);
      
      CFG.setRender_3(true);
	  endClip(SB, displayX, displayY, ACTIVE);
    }
	else
    {
      beginClip(SB, displayX, displayY, ACTIVE);
      drawMenu(SB, displayX, displayY, ACTIVE);
      
      SB.setColor(Color.WHITE);
	  endClip(SB, displayX, displayY, ACTIVE);
    }
    
  }
  
  @Override
  protected void drawScrollPos(SpriteBatch SB, int displayX, int displayY, boolean ACTIVE)
  {
  	// The scroll position is drawn only while the menu is active.
  	if(ACTIVE)
  	  super.drawScrollPos(SB, displayX, displayY, ACTIVE);
  }
}

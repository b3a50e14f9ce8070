package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

class Menu_InGame_Build_Bunker extends SliderMenu
{
  /**
   * Builds a menu holding only a flag frame. iProvinceID stays -1 in this case.
   */
  protected Menu_InGame_Build_Bunker()
  {
    ArrayList<MenuElement> elements;
    elements = new ArrayList<MenuElement>();
    int button_width = CFG.CIV_INFO_MENU_WIDTH * 2;
    
    elements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
    int elements_Height = elements.get(elements.size() - 1).getHeight();
    
    int button_y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
    // Height fits the content. If the content would pass the screen bottom, keeping room for a
    // button and two paddings, it is clamped to the space left but is never below six text rows.
    initMenu(new SliderMenuTitle(CFG.langManager.get("Bunker"), CFG.BUTTON_HEIGHT * 3 / 5, true, true), CFG.GAME_WIDTH / 2 - button_width / 2, button_y, button_width, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + button_y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - button_y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, false, true);
    updateLanguage();
  }
  
  @Override
  protected void updateLanguage()
  {
  }
  
  private int iProvinceID = -1;
  
  protected final int getW()
  {
    // Inner width, leaving 2 px on each side for the frame edges.
    return getWidth() - 4;
  }
  
  protected final int getElementW()
  {
    // Half of the inner width, one column for each bottom button. With width 404 this gives 200.
    return getW() / 2;
  }
  // Konstruktor
  protected Menu_InGame_Build_Bunker(final int iProvinceID)
  {
    ArrayList<MenuElement> elements;
	elements = new ArrayList<MenuElement>();
		
	// Every hover, cost check and action reads this province.
	this.iProvinceID = iProvinceID;
		
	int button_width = CFG.CIV_INFO_MENU_WIDTH * 2;
		
	String Name1 = CFG.langManager.get("BuildBunkerIn") + ": ";
	CFG.game.getProvince(iProvinceID).getLevelOfBunker();
	String Name2;
	// An unnamed province falls back to the generic "Province" label.
	if(CFG.game.getProvince(this.iProvinceID).getName().length() > 0)
      Name2 = CFG.game.getProvince(this.iProvinceID).getName();
	else
      Name2 = CFG.langManager.get("Province");
	// Every cost, bonus and requirement here uses the bunker level plus one, the level that would
	// be built.
	elements.add(new Button_Build_Building(Name1, Name2, Images.Bunker, BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1, this.iProvinceID), BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1), 0, 0, CFG.BUTTON_WIDTH * 2)
    {
      @Override
      protected void buildElementHover()
      {
        ArrayList<MenuElement_Hover_v2_Element2> elements;
        elements = new ArrayList<MenuElement_Hover_v2_Element2>();
        ArrayList<MenuElement_Hover_v2_Element_Type> elements2;
        elements2 = new ArrayList<MenuElement_Hover_v2_Element_Type>();
        
        // Empty first row
        elements.add(new MenuElement_Hover_v2_Element2(elements2));
        elements2.clear();
        
        int defense = BuildingsManager.getBunker_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1);
        
        
        // Defense
        elements2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("DefenseBonus") + ": "));
        elements2.add(new MenuElement_Hover_v2_Element_Type_Text("+" + defense + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        elements.add(new MenuElement_Hover_v2_Element2(elements2));
        elements2.clear();
        
        
        menuElementHover = new MenuElement_Hover_v2(elements);
      }
      
      @Override
      protected int getWidth()
      {
        // Spans both columns, the full inner width.
        return Menu_InGame_Build_Bunker.this.getElementW() * 2;
      }
    });
	// The tech level becomes an integer in hundredths, e.g. 1.25 becomes 125.
	elements.get(elements.size() - 1).setMin((long)((int)(BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1) * 100F)));
	// Cancel and Construct share one row placed below the build-info button, one padding lower.
	int elements_Height = elements.get(elements.size() - 1).getHeight() + CFG.PADDING;
		
	Name1 = CFG.langManager.get("Cancel");
	elements.add(new Button_FlagActionSliderStyle(Name1, -1, CFG.PADDING + 2, elements_Height, CFG.BUTTON_WIDTH, true)
    {
      @Override
      protected int getWidth()
      {
        // Half width minus 1.5 paddings. With elementW 200 and PADDING 8 this gives 188, which
        // leaves a gap between Cancel and Construct.
        return Menu_InGame_Build_Bunker.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
      }
    });
		
	Name1 = CFG.langManager.get("Construct");
	elements.add(new Button_FlagActionSliderStyle(Name1, -1, 2, elements_Height, CFG.BUTTON_WIDTH, true)
    {
      @Override
      protected void buildElementHover()
      {
        ArrayList<MenuElement_Hover_v2_Element2> e;
        e = new  ArrayList<MenuElement_Hover_v2_Element2>();
        
        ArrayList<MenuElement_Hover_v2_Element_Type> e2;
        e2 = new  ArrayList<MenuElement_Hover_v2_Element_Type>();
        
        
        // Build
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildBunkerIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
        // Name
        String Name3;
        // Same fallback to the generic label as in the constructor.
        if(CFG.game.getProvince(iProvinceID).getName().length() > 0)
          Name3 = CFG.game.getProvince(iProvinceID).getName();
        else
          Name3 = CFG.langManager.get("Province");
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        // Flag
        e2.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        // Hides the army
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
        Name3 = CFG.langManager.get("HidesTheArmyFromTheSightOfViewOfWatchTower");
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3, CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
	    e.add(new MenuElement_Hover_v2_Element2(e2));
		e2.clear();
        
        
        // Defense Bonus
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
        Name3 = CFG.langManager.get("DefenseBonus") + ": ";
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        Name3 = "+" + BuildingsManager.getBunker_DefenseBonus(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) + "%";
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3, CFG.COLOR_TEXT_MODIFIER_POSITIVE));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        
        // Space
        e2.add(new MenuElement_Hover_v2_Element_Type_Space());
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        
        Name3 = CFG.langManager.get("Cost") + ": ";
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        Name3 = "" + BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1, iProvinceID);
        // Gold colour if the player can pay, the negative colour otherwise.
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMoney() >= BuildingsManager.getBunker_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1, iProvinceID) ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        e2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        Name3 = CFG.langManager.get("MovementPoints") + ": ";
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        // Movement cost is kept in tenths, e.g. 25 displays as 2.5.
        Name3 = "" + BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) / 10F;
        // Movement colour if the player has enough points, the negative colour otherwise.
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getMovePoints() >= BuildingsManager.getBunker_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        e2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        Name3 = CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getBunker_Construction(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1));
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        e2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        Name3 = CFG.langManager.get("RequiredTechnologyLevel") + ": ";
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3));
        // This truncates to two decimals for display, e.g. 0.456 becomes 45 and then 0.45.
        Name3 = "" + ((int)(BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) * 100)) / 100F;
        // The text colour and the check icon below use the same comparison against the required
        // tech level.
        e2.add(new MenuElement_Hover_v2_Element_Type_Text(Name3, CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
        e2.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
        e2.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getTechnologyLevel() >= BuildingsManager.getBunker_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1) ? Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
        e.add(new MenuElement_Hover_v2_Element2(e2));
        e2.clear();
        
        menuElementHover = new MenuElement_Hover_v2(e); 
      }
      
      @Override
      protected void drawText(SpriteBatch SB, int displayX, int displayY, boolean active)
      {
        // The font scale is shared, so it must be reset to 1 after drawing or later text would
        // stay shrunk.
        CFG.fontMain.getData().setScale(0.8f);
        CFG.drawText(SB, getText(), getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.80f / 2) + displayX, getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.80f / 2) + displayY, getColor(active));
        CFG.fontMain.getData().setScale(1f);
      }
      
      @Override
      protected int getSFX()
      {
        return SoundsManager.SOUND_BUILD;
      }
      
      @Override
      protected boolean getClickable()
      {
        // All three checks must pass. They match the colour checks in the hover, so a change to
        // one should change the other.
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
        // Right column starts half a padding past the centre. With elementW 200 and PADDING 8 this
        // gives 204.
        return Menu_InGame_Build_Bunker.this.getElementW() + CFG.PADDING / 2;
      }
      
    });
	
	button_width = CFG.CIV_INFO_MENU_WIDTH * 2;
    // Same top offset as the default constructor: below the top-left image, two paddings and the
    // title height.
    int button_y = ImageManager.getImage(Images.top_left2).getHeight() + CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5;
    initMenu(new SliderMenuTitle(BuildingsManager.getBunker_Name(CFG.game.getProvince(this.iProvinceID).getLevelOfBunker() + 1), CFG.BUTTON_HEIGHT * 3 / 5, true, true)
    {
      @Override
      protected void draw(SpriteBatch SB, int displayX, int position_X, int position_Y, int width, boolean ACTIVE)
      {
        ImageManager.getImage(Images.dialog_title).draw2(SB, position_X - 2 + displayX, position_Y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), width + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
        ImageManager.getImage(Images.dialog_title).draw2(SB, position_X + width + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + displayX, position_Y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
        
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
        
        SB.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
        ImageManager.getImage(Images.slider_gradient).draw(SB, position_X + displayX,  position_Y - ImageManager.getImage(Images.slider_gradient).getHeight() - 1, width / 2, 1);
        ImageManager.getImage(Images.slider_gradient).draw(SB, position_X + width - width / 2 + displayX,  position_Y - ImageManager.getImage(Images.slider_gradient).getHeight() - 1, width / 2, 1, true, false);
        
        
        // The tint is reset to white so the flag is not drawn with the last semi-transparent
        // colour.
        SB.setColor(Color.WHITE);
        
        
        CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().draw(SB, Menu_InGame_Build_Bunker.this.getPosX() + CFG.PADDING * 2 + displayX, Menu_InGame_Build_Bunker.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCiv(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()).getFlag().getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
        ImageManager.getImage(Images.flag_rect).draw(SB, Menu_InGame_Build_Bunker.this.getPosX() + CFG.PADDING * 2 + displayX, Menu_InGame_Build_Bunker.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
        
        
        
        
        // This is scaled down like the button text and reset afterwards for the same reason.
        CFG.fontMain.getData().setScale(0.80f);
        CFG.drawText(SB, getText(), position_X + (int)((width - getTextWidth() * 0.80f)) / 2 + displayX, position_Y + 2 - getHeight() + (int)((getHeight() - getTextHeight() * 0.80f)) / 2, Color.WHITE);
        CFG.fontMain.getData().setScale(1f);
      }
    }, CFG.GAME_WIDTH / 2 - button_width / 2, button_y, button_width, elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING + button_y > CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - button_y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6) : elements.get(elements.size() - 1).getPosY() + elements.get(elements.size() - 1).getHeight() + CFG.PADDING, elements, true, true);
    updateLanguage();
	
	
	// This resets a static timestamp shared with Menu_InGame_OfferAlliance, so the 200 ms
	// unrolling in draw restarts whenever this menu is built.
	Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
  }
  
  @Override
  protected void setVisible(boolean visibility)
  {
    super.setVisible(visibility);
    
    // Hiding the menu also hides every child element.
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
    // Element order is fixed by the constructor: build-info button at 0, Cancel at size-2,
    // Construct at size-1. Adding or reordering elements changes which button triggers which
    // action.
    if(actionID == getMenuElementsSize() - 1)
	{
      // Construct
      if(BuildingsManager.constructBunker(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()))
	  {
        // The toast stays visible for 4500 ms.
        CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
        CFG.toast.setTimeInView(4500);
        CFG.gameAction.updateInGame_ProvinceInfo();
        // The build panel is refreshed only if it is already open.
        if(CFG.menuManager.getInGame_ProvinceBuild_Visible())
          CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
      }
      
      // The top bar is refreshed and the menu closes even when construction fails.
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
      // Any element other than Cancel and Construct, here the build-info button, focuses the map
      // on the province instead of building.
      CFG.game.setActiveProvinceID(iProvinceID);
      CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
      CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
      
      // The toast shows only if the view actually switched to buildings mode.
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
	  // The scissor starts at the menu top, flipped to bottom-up screen y, and its negative height
	  // grows downward with elapsed time. For example, at 100 ms with height 300 and PADDING 8,
	  // the height is -(308 * 0.5) = -154.
	  final Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4, -(int)((getHeight() + CFG.PADDING) * ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200F)));
	  // Sprites already batched must be flushed first, or they would be clipped by the new
	  // scissor.
	  SB.flush();
      ScissorStack.pushScissors(scissors);
	}
	
	SB.setColor(Color.WHITE);
	ImageManager.getImage(Images.new_game_top_edge).draw2(SB, getPosX() - 2 + displayX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + displayY, getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
	ImageManager.getImage(Images.new_game_top_edge).draw2(SB, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + displayX, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + displayY, ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
	
	SB.setColor(new Color(0f, 0f, 0f, 0.45f));
	ImageManager.getImage(Images.gradient).draw(SB, getPosX() + 2 + displayX, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + displayY, getWidth() - 4, getHeight() / 4);
	ImageManager.getImage(Images.pix255_255_255).draw(SB, getPosX() + 2 + displayX, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + displayY, getWidth() - 4, 1);
	
	SB.setColor(Color.WHITE);
    // During the opening, the scissor pushed above does the clipping, so beginClip is not called
    // here.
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

/*
 * Shows a dialog for building or upgrading a port in one province, and lets the current player
 * start the construction. The province constructor builds three elements in a fixed order: an info
 * button, Cancel and Construct. Their tooltips and the Construct button's clickability read
 * BuildingsManager values for the port level after the current one. actionElement picks what to do
 * by element index; Construct calls BuildingsManager.constructPort for the player whose turn it
 * is, then refreshes the province and top-bar views. draw unfolds the dialog downward over the 200
 * ms after the shared timestamp Menu_InGame_OfferAlliance.lTime, which the province constructor
 * sets.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Dialog whose layout splits the inner width into two halves. Cancel sits in the left half and
 * Construct in the right, while the info button spans both.
 */
class Menu_InGame_Build_Port extends SliderMenu
{
	/**
	 * Province the port is built in; -1 when the no-argument constructor is used, and that
	 * constructor never changes it.
	 */
	private int iProvinceID = -1;
	
	/**
	 * Builds a dialog with only a flag frame and no province, so iProvinceID stays -1. The height
	 * rule is the same as in the province constructor.
	 */
	protected Menu_InGame_Build_Port ()
	{
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		final int MENU_WIDTH = CFG.CIV_INFO_MENU_WIDTH * 2;
	
		menuElements.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));
	
		int TITLE_HEIGHT = CFG.BUTTON_HEIGHT * 3 / 5;
	
		final int TOP_BAR_HEIGHT = ImageManager.getImage(Images.top_left2).getHeight();
		int POS_Y = CFG.PADDING * 2 + TITLE_HEIGHT + TOP_BAR_HEIGHT;
	
		// Height rule: if the last element's bottom plus padding plus POS_Y goes past GAME_HEIGHT
		// - BUTTON_HEIGHT - 2*PADDING, the height is clamped to the space left, but never below
		// six text rows. Otherwise it is the content height. Example: GAME_HEIGHT 720,
		// BUTTON_HEIGHT 40, PADDING 8 gives a limit of 664; content bottom 200 with POS_Y 100
		// gives 308, under 664, so the height is 208.
		super.initMenu(new SliderMenuTitle(CFG.langManager.get("Port"), TITLE_HEIGHT, true, true), CFG.GAME_WIDTH / 2 - MENU_WIDTH / 2, POS_Y, MENU_WIDTH, 
				menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + POS_Y > 
					CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? 
						Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - POS_Y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
						: menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, menuElements, false, true);
	
		updateLanguage();
	}
	
	/**
	 * Every cost, tech and time value shown here is for getLevelOfPort() + 1, the level that
	 * Construct would build next.
	 */
	protected Menu_InGame_Build_Port (int provinceID)
	{
		ArrayList<MenuElement> menuElements = new ArrayList<MenuElement>();
		
		iProvinceID = provinceID;
		
		final int MENU_WIDTH = CFG.CIV_INFO_MENU_WIDTH * 2;
	
		// An empty province name falls back to the translated word "Province". The cost and
		// movement figures are those of the next port level.
		menuElements.add(new Button_Build_Building(CFG.langManager.get("BuildPortIn") + ": ", CFG.game.getProvince(iProvinceID).getName().length() > 0 ?
				CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province"), Images.b_port, BuildingsManager.getPort_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1, iProvinceID), 
				BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1), 0, 0, CFG.BUTTON_WIDTH * 2)
		{
			@Override
			protected void buildElementHover()
			{
				ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsYourArmyGoToTheSea"), CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_move_sea, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));
				// The income row reads the port level of the province held in
				// BuildingsManager.iBuildInProvinceID, not iProvinceID. Example: an income factor
				// of 0.15 is shown as "+15%".
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + (int)(BuildingsManager.getPort_IncomeProduction(CFG.game.getProvince(BuildingsManager.iBuildInProvinceID).getLevelOfPort() + 1) * 100.0f) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
			
				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}
			
			@Override
			protected int getWidth()
			{
				// Twice the half width, so this button spans both button columns.
				return Menu_InGame_Build_Port.this.getElementW() * 2;
			}
		
		});
		// Passes the required tech level scaled by 100 and truncated to an int. For example, 1.255
		// becomes 125.
		menuElements.get(menuElements.size() - 1).setMin((int)(BuildingsManager.getPort_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) * 100.0f));
	
		// Cancel and Construct share one row directly under the info button: its height plus one
		// padding.
		int buttonsPosY = menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING;
		
		// Cancel is added second, so actionElement reaches it as index size - 2.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Cancel"), -1, CFG.PADDING + 2, buttonsPosY, CFG.BUTTON_WIDTH, true)
		{
			@Override
			protected int getWidth()
			{
				// Half width minus one and a half paddings, leaving a gap between the two buttons.
				return Menu_InGame_Build_Port.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
		});
		
		// Construct must stay the last element, because actionElement treats index size - 1 as the
		// build action.
		menuElements.add(new Button_FlagActionSliderStyle(CFG.langManager.get("Construct"), -1, 2, buttonsPosY, CFG.BUTTON_WIDTH, true)
		{
			@Override
			protected void buildElementHover()
			{
				ArrayList<MenuElement_Hover_v2_Element2> hoverElements = new ArrayList<MenuElement_Hover_v2_Element2>();
				ArrayList<MenuElement_Hover_v2_Element_Type> rowItems = new ArrayList<MenuElement_Hover_v2_Element_Type>();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("BuildPortIn") + ": ", CFG.COLOR_TEXT_NUM_OF_PROVINCES));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length() > 0 ? CFG.game.getProvince(iProvinceID).getName() : CFG.langManager.get("Province")));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(), CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("AllowsYourArmyGoToTheSea"), CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.icon_move_sea, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
				
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("IncomeProduction") + ": "));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("+" + (int)(BuildingsManager.getPort_IncomeProduction(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) * 100.0f) + "%", CFG.COLOR_TEXT_MODIFIER_POSITIVE));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.economy, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
	
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("Cost") + ": "));
				// The cost is drawn in gold when the current civ can pay it and in the negative
				// colour when it cannot. The same test is repeated in getClickable.
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + BuildingsManager.getPort_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1, iProvinceID), 
						BuildingsManager.getPort_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1, iProvinceID) <= CFG.game.getCurrentCiv().getMoney() ? CFG.COLOR_INGAME_GOLD : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();

				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("MovementPoints") + ": "));
				// Movement cost is stored in tenths and shown divided by 10, so 25 is shown as
				// 2.5. The colour test compares the raw stored values.
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + (BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) / 10.0f), 
						BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) <= (CFG.game.getCurrentCiv().getMovePoints()) ? CFG.COLOR_INGAME_MOVEMENT : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
				
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("ConstructionWillTakeXurns",
						BuildingsManager.getPort_Construction(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1))));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
			
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.langManager.get("RequiredTechnologyLevel") + ": "));
				// Truncates the tech level to two decimals for display: 0.456 becomes 45 and is
				// shown as 0.45.
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Text("" + (((int)(BuildingsManager.getPort_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) * 100.0f)) / 100.0f), 
						CFG.game.getCurrentCiv().getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) ? 
								CFG.COLOR_TEXT_TECHNOLOGY : CFG.COLOR_TEXT_MODIFIER_NEGATIVE2));
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology, CFG.PADDING, 0));
				// The tick or cross icon uses the same tech comparison as the text colour.
				rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCurrentCiv().getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1) ?
					Images.icon_check_true : Images.icon_check_false, CFG.PADDING, 0));
				hoverElements.add(new MenuElement_Hover_v2_Element2(rowItems));
				rowItems.clear();
	
				menuElementHover = new MenuElement_Hover_v2(hoverElements);
			}
			
			@Override
			protected void drawText(SpriteBatch batch, int POS_GLOBAL_X, int POS_GLOBAL_Y, boolean isActive) 
			{
				// fontMain is shared by all drawing, so the 0.8 scale is reset to 1.0 right after
				// this text is drawn.
				CFG.fontMain.getData().setScale(0.8f);
				
				// Centres the text using its width and height scaled by 0.8 to match the font
				// scale set above.
				CFG.drawText(batch, getText(), 
						getPosX() + getWidth() / 2 - (int)(getTextWidth() * 0.8f / 2.0f) + POS_GLOBAL_X, 
						getPosY() + getHeight() / 2 - (int)(getTextHeight() * 0.8f / 2.0f) + POS_GLOBAL_Y, 
						getColor(isActive));
				
				CFG.fontMain.getData().setScale(1.0f);
			}
			
			@Override
			protected boolean getClickable()
			{
				// Clickable only when all three checks pass: enough movement points, enough money
				// and a high enough tech level, all for the next port level.
				if(CFG.game.getCurrentCiv().getMovePoints() >= BuildingsManager.getPort_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1))
					if(CFG.game.getCurrentCiv().getMoney() >= BuildingsManager.getPort_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1, iProvinceID))
						if(CFG.game.getCurrentCiv().getTechnologyLevel() >= BuildingsManager.getPort_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1))
							return true;
				return false;
			}
			
			@Override
			protected int getSFX()
			{
				return SoundsManager.SOUND_BUILD;
			}
			
			@Override
			protected int getWidth()
			{
				return Menu_InGame_Build_Port.this.getElementW() - CFG.PADDING - CFG.PADDING / 2;
			}
			
			@Override
			protected int getPosX()
			{
				// Starts the right column half a padding past the middle. Example: a width of 400
				// gives getW 396 and a half width of 198, so x is 198 + PADDING/2.
				return Menu_InGame_Build_Port.this.getElementW() + CFG.PADDING / 2;
			}
		});
		
		int TOP_BAR_HEIGHT = ImageManager.getImage(Images.top_left2).getHeight();
		// Same vertical start as the no-argument constructor: two paddings, the title height and
		// the top bar image height.
		int POS_Y = CFG.PADDING * 2 + CFG.BUTTON_HEIGHT * 3 / 5 + TOP_BAR_HEIGHT;
		
		super.initMenu(new SliderMenuTitle(CFG.langManager.get("Port"), CFG.BUTTON_HEIGHT * 3 / 5, true, true)
		{
			@Override
			protected void draw (SpriteBatch batch, int POS_GLOBAL_X, int x, int y, int w, boolean isActive)
			{
				// The title background is drawn in two parts: a stretched body, then the image at
				// its own width closing the right end.
				ImageManager.getImage(Images.dialog_title).draw2(batch, x - 2 + POS_GLOBAL_X, y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), 
						w + 4 - ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());	
				ImageManager.getImage(Images.dialog_title).draw2(batch, x + w + 2 - ImageManager.getImage(Images.dialog_title).getWidth() + POS_GLOBAL_X, 
						y - getHeight() - ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(), true, false);
				
				// Layered tints follow: a blue overlay, a blue gradient over the top two-thirds,
				// and a dark band one padding high at the bottom.
				batch.setColor(new Color(0.2f, 0.4f, 0.8f, 0.165f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + POS_GLOBAL_X, y - getHeight() + 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, getHeight() - 2, false, true);
				
				batch.setColor(new Color(0.2f, 0.4f, 0.8f, 0.375f));
				ImageManager.getImage(Images.gradient).draw(batch, x + POS_GLOBAL_X, y - getHeight() * 2 / 3 - ImageManager.getImage(Images.gradient).getHeight(), w, getHeight() * 2 / 3, false, true);
				
				batch.setColor(new Color(0, 0, 0, 0.65f));
				ImageManager.getImage(Images.gradient).draw(batch, x + POS_GLOBAL_X, y - CFG.PADDING - ImageManager.getImage(Images.gradient).getHeight(), w, CFG.PADDING, false, true);
		
				batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
				ImageManager.getImage(Images.pix255_255_255).draw(batch, x + POS_GLOBAL_X, y - 1 - ImageManager.getImage(Images.pix255_255_255).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.55f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + POS_GLOBAL_X, y - 2 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
				batch.setColor(new Color(0, 0, 0, 0.8f));
				ImageManager.getImage(Images.line_32_off1).draw(batch, x + POS_GLOBAL_X, y - 1 - ImageManager.getImage(Images.line_32_off1).getHeight(), w, 1);
			
				batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.45f));
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + POS_GLOBAL_X, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1);
				ImageManager.getImage(Images.slider_gradient).draw(batch, x + w - w / 2 + POS_GLOBAL_X, y - 1 - ImageManager.getImage(Images.slider_gradient).getHeight(), w / 2, 1, true, false);
				batch.setColor(Color.WHITE);
			
				// The current civ's flag goes left in the title, vertically centred on it, with
				// flag_rect drawn over it as a frame.
				CFG.game.getCurrentCiv().getFlag().draw(batch, Menu_InGame_Build_Port.this.getPosX() + CFG.PADDING * 2 + POS_GLOBAL_X, 
						Menu_InGame_Build_Port.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - CFG.game.getCurrentCiv().getFlag().getHeight(), 
							CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
				ImageManager.getImage(Images.flag_rect).draw(batch, Menu_InGame_Build_Port.this.getPosX() + CFG.PADDING * 2 + POS_GLOBAL_X, 
						Menu_InGame_Build_Port.this.getPosY() - getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2);
			
				CFG.fontMain.getData().setScale(0.8f);
				// Title text at 0.8 scale, centred in both axes; the scale is restored right
				// after.
				CFG.drawText(batch, getText(), x + (int)(w - getTextWidth() * 0.8f) / 2 + POS_GLOBAL_X, y + 2 - getHeight() + (int)(getHeight() - getTextHeight() * 0.8f) / 2, Color.WHITE);	
				CFG.fontMain.getData().setScale(1.0f);
			}
		}, CFG.GAME_WIDTH / 2 - MENU_WIDTH / 2, POS_Y, MENU_WIDTH, 
			menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING + POS_Y > 
			CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 ? 
				Math.max(CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT - CFG.PADDING * 2 - POS_Y, (CFG.TEXT_HEIGHT + CFG.PADDING * 2) * 6)
				: menuElements.get(menuElements.size() - 1).getPosY() + menuElements.get(menuElements.size() - 1).getHeight() + CFG.PADDING, menuElements, true, true);
		
		// Starts the 200 ms unfold animation in draw, which compares the clock against this shared
		// timestamp.
		updateLanguage();
		
		Menu_InGame_OfferAlliance.lTime = System.currentTimeMillis();
	}
	
	/**
	 * Left empty: every label is read from langManager while the elements are built in the
	 * constructor.
	 */
	@Override
	protected void updateLanguage()
	{
	}
	
	/**
	 * With three elements, index 2 is Construct, 1 is Cancel and 0 is the info button.
	 */
	@Override
	protected final void actionElement(int id)
	{
		if(id == getMenuElementsSize() - 1)
		{
			// constructPort reports success as a boolean. Only on success does the code show a
			// 4500 ms toast, refresh the province info and rebuild the province build menu if that
			// menu is open.
			if(BuildingsManager.constructPort(iProvinceID, CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID()))
			{
				CFG.toast.setInView(CFG.langManager.get("Ok") + "!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
				CFG.toast.setTimeInView(4500);
			
				CFG.gameAction.updateInGame_ProvinceInfo();
			
				if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true, true);
			}
			// The top bar refresh, the sound and closing the dialog run whether or not the
			// construction succeeded.
			CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
			CFG.soundsManager.playSound(SoundsManager.SOUND_PORT);
			
			setVisible(false);
		}
		else if(id == getMenuElementsSize() - 2)
		{
			setVisible(false);
		}
		else
		{
			// The info button selects the province, centres the map on it and switches to
			// buildings view.
			CFG.game.setActiveProvinceID(iProvinceID);
			CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
			CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
			// The toast appears only if the view switch actually took effect.
			if(CFG.viewsManager.getActiveViewID() == ViewsManager.VIEW_BUILDINGS_MODE)
				CFG.toast.setInView(CFG.langManager.get("Buildings"), CFG.COLOR_TEXT_NUM_OF_PROVINCES);
			
			CFG.soundsManager.playSound(SoundsManager.SOUND_PORT);
		}
	}
	
	protected final int getElementW()
	{
		// Half of the inner width, used as one button column.
		return getW() / 2;
	}
	
	protected final int getW()
	{
		// Inner width: the menu width minus the 2 px border on each side.
		return getWidth() - 4;
	}
	
	@Override
	protected void setVisible(boolean value)
	{
		// Hiding the dialog also hides each element, so none of them stays visible on its own.
		super.setVisible(value);
		
		if(!value)
			for(int i = 0; i < getMenuElementsSize(); i ++)
				getMenuElement(i).setVisible(false);
	}
	
	@Override
	protected void draw(SpriteBatch batch, int POS_GLOBAL_X, int POS_GLOBAL_Y, boolean isActive)
	{
		// During the first 200 ms the menu unfolds downwards behind a growing scissor area
		if(Menu_InGame_OfferAlliance.lTime + 200 >= System.currentTimeMillis())
		{
			// y = GAME_HEIGHT - getPosY() converts to bottom-origin scissor coordinates, and the
			// negative height grows the clip downward by the elapsed fraction of 200 ms. Example:
			// 100 ms elapsed, height 300, PADDING 8 gives -(308 * 0.5) = -154.
			Rectangle scissors = new Rectangle(getPosX() - 2, CFG.GAME_HEIGHT - getPosY(), getWidth() + 4,
					-(int)(((getHeight() + CFG.PADDING) 
					* ((System.currentTimeMillis() - Menu_InGame_OfferAlliance.lTime) / 200f))));
				
			// Flushes the sprites already queued so the new scissor area does not clip them.
			batch.flush();
			ScissorStack.pushScissors(scissors);
		        
			batch.setColor(Color.WHITE);
		    
			// The edge frame is drawn in two parts like the title: a stretched body plus a
			// fixed-width right end, both one padding taller than the menu.
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + POS_GLOBAL_Y, 
		    		getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + POS_GLOBAL_Y, 
		    		ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			// A dark gradient over the top quarter, plus a 1 px line along the top edge.
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + POS_GLOBAL_Y, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + POS_GLOBAL_Y, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			
			drawMenu(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
			
			batch.setColor(Color.WHITE);
		    
			CFG.setRender_3(true);	
			// In this branch beginClip is not called; the scissor pushed above limits what
			// drawMenu draws.
			endClip(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
		}
		else
		{
			batch.setColor(Color.WHITE);
		    
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() - 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + POS_GLOBAL_Y, 
		    		getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + 4, getHeight() + CFG.PADDING, false, true);
			ImageManager.getImage(Images.new_game_top_edge).draw2(batch, getPosX() + 2 + getWidth() - ImageManager.getImage(Images.new_game_top_edge).getWidth() + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.new_game_top_edge).getHeight() + POS_GLOBAL_Y, 
		    		ImageManager.getImage(Images.new_game_top_edge).getWidth(), getHeight() + CFG.PADDING, true, true);
			
			batch.setColor(new Color(0f, 0f, 0f, 0.45f));
			ImageManager.getImage(Images.gradient).draw(batch, getPosX() + 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.gradient).getHeight() + POS_GLOBAL_Y, getWidth() - 4, getHeight() / 4);
			ImageManager.getImage(Images.pix255_255_255).draw(batch, getPosX() + 2 + POS_GLOBAL_X, getPosY() - ImageManager.getImage(Images.pix255_255_255).getHeight() + POS_GLOBAL_Y, getWidth() - 4, 1);
			batch.setColor(Color.WHITE);
			
			// After the animation, the frame is drawn the same way but the content is clipped with
			// beginClip and endClip.
			beginClip(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
			drawMenu(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
			
			batch.setColor(Color.WHITE);
			
			endClip(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
		}
	}
	
	@Override
	protected void drawScrollPos(SpriteBatch batch, int POS_GLOBAL_X, int POS_GLOBAL_Y, boolean isActive)
	{
		// The scroll position is drawn only while the pointer is over the menu.
		if(isActive) super.drawScrollPos(batch, POS_GLOBAL_X, POS_GLOBAL_Y, isActive);
	}
}

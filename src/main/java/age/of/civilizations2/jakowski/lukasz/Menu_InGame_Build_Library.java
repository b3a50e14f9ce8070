/*
 * Shows a centred in-game dialog for building the next library level in one province: the library,
 * then the university, then the research lab. Every cost, tech level and label is read from
 * BuildingsManager for the province's current library level plus one. In the province constructor,
 * element order fixes the button roles: info button first, Cancel second, Construct last, and
 * actionElement dispatches on exactly that order. The constructor also stamps a shared start time
 * that draw uses for a 200 ms reveal. When the dialog is hidden, every child element is hidden
 * with it.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

import java.util.ArrayList;

/**
 * Slider menu whose width is twice CFG.CIV_INFO_MENU_WIDTH and which is centred horizontally under
 * the top-left bar image.
 */
class Menu_InGame_Build_Library extends SliderMenu{
	/**
	 * Province the dialog builds in. It stays -1 when the no-argument constructor is used, and
	 * every province lookup below depends on it being set.
	 */
	private int iProvinceID=-1;

	/**
	 * Builds a bare "Library" dialog holding only a flag frame. It has no province, so no cost,
	 * tech or construct buttons exist here.
	 */
	protected Menu_InGame_Build_Library() {
		ArrayList<MenuElement> elementlist=new ArrayList<MenuElement>();
		final int menuWidth=CFG.CIV_INFO_MENU_WIDTH*2;

		elementlist.add(new Button_Flag_JustFrame(CFG.PADDING, CFG.PADDING, true));

		// The dialog's top edge sits below the top-left bar image, two paddings and a title that
		// is three fifths of a button tall. Both constructors compute it the same way.
		int menuPosY=ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
		// Height rule: if the content bottom plus menuPosY would pass GAME_HEIGHT minus a button
		// and two paddings, the height is clamped to the space left, but never below six text
		// rows. Otherwise it fits the content exactly. Example: GAME_HEIGHT 720, BUTTON_HEIGHT 60,
		// PADDING 8, menuPosY 100 gives a limit of 644, so overflowing content gets max(544, six
		// rows).
		initMenu(
				new SliderMenuTitle(CFG.langManager.get("Library"), CFG.BUTTON_HEIGHT*3/5, true, true),
				CFG.GAME_WIDTH/2-menuWidth/2,
				menuPosY,
				menuWidth,
				elementlist.get(elementlist.size()-1).getPosY()+elementlist.get(elementlist.size()-1).getHeight()+CFG.PADDING+menuPosY>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2?
				Math.max(
						CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-menuPosY,
						(CFG.TEXT_HEIGHT+CFG.PADDING*2)*6
				):
				elementlist.get(elementlist.size()-1).getPosY()+elementlist.get(elementlist.size()-1).getHeight()+CFG.PADDING,
				elementlist,
				false,
				true);
		updateLanguage();
	}
	
	/**
	 * Builds the full dialog for one province. The next level is always getLevelOfLibrary()+1, and
	 * the same value is used for the title, costs, tech requirement and hover texts.
	 */
	protected Menu_InGame_Build_Library(int provinceID) {
		ArrayList<MenuElement> elementlist=new ArrayList<MenuElement>();
		iProvinceID=provinceID;
		final int menuWidth=CFG.CIV_INFO_MENU_WIDTH*2;
		int infoButtonHeight=0;
		int menuPosY=0;
		
		// Full-width info button. The label key follows the current level (0 library, 1
		// university, anything else research lab), and an unnamed province falls back to the word
		// "Province". The last argument is population divided by the next level's
		// people-per-research value, truncated to an int. Example: 12000 people at 3000 per point
		// gives 4.
		Button_Build_Building_Library buildButton=
			new Button_Build_Building_Library(
            	CFG.langManager.get(
           			CFG.game.getProvince(iProvinceID).getLevelOfLibrary()==0?"BuildLibraryIn":CFG.game.getProvince(iProvinceID).getLevelOfLibrary()==1?"BuildUniversityIn":"BuildResearchLabIn")+": ",
           			CFG.game.getProvince(iProvinceID).getName().length()>0?CFG.game.getProvince(iProvinceID).getName():CFG.langManager.get("Province"),
		            Images.b_library,
		            BuildingsManager.getLibrary_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1, iProvinceID),
		            BuildingsManager.getLibrary_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1),
		            0,
		            0,
		            CFG.BUTTON_WIDTH*2,
		            (int)((float)CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation()/BuildingsManager.getLibrary_ResearchPerPopulation(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1))) {
		          // Spans both half-columns, so it is as wide as the dialog's inner width.
		          @Override
					protected int getWidth() {
						return getElementW()*2;
					}
            			// The hover is one row saying +1 research for every X people in the
            			// province, where X is the next level's per-population value.
            			@Override
            		  protected void buildElementHover() {
            			  ArrayList<MenuElement_Hover_v2_Element2> sectionlist=new ArrayList<MenuElement_Hover_v2_Element2>();
            			  ArrayList<MenuElement_Hover_v2_Element_Type> rowItems=new ArrayList<MenuElement_Hover_v2_Element_Type>();
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
		  							  CFG.langManager.get("+1"), 
		                              CFG.COLOR_TEXT_RESEARCH));
                          rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.research,CFG.PADDING,CFG.PADDING));
                          rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
		  							  CFG.langManager.get(
		  								  "ResearchPerTurnForEveryXPeopleInProvince",
		  								  BuildingsManager.getLibrary_ResearchPerPopulation(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)), 
		                              CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                          
                          sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));
                          rowItems.clear();
                          
            			  this.menuElementHover=new MenuElement_Hover_v2(sectionlist);
            		  }
					};
		// Index 0. Clicking it falls to the else branch of actionElement, which focuses the
		// province on the map.
		elementlist.add(buildButton);
		
            // Stores the required tech level as an integer hundredth. Example: 0.75 becomes 75,
            // and 1.239 becomes 123 after the cast truncates.
            elementlist.get(elementlist.size()-1).setMin((int)(BuildingsManager.getLibrary_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)*100.f)); 
            // The info button's height sets the y position of the Cancel and Construct row beneath
            // it.
            infoButtonHeight=elementlist.get(elementlist.size()-1).getHeight();
            
            // Cancel, index 1. It sits in the left half-column, just inside the dialog border;
            // both bottom buttons are a half-column minus one and a half paddings wide.
            elementlist.add(
            		new Button_FlagActionSliderStyle(
            				CFG.langManager.get("Cancel"), 
            				-1,
            				CFG.PADDING+2, 
            				infoButtonHeight+CFG.PADDING, 
            				CFG.BUTTON_WIDTH,
            				true) {
							@Override
							protected int getWidth() {
								return getElementW()-CFG.PADDING-CFG.PADDING/2;
							}
						});
            
            // Construct must stay the last element, because actionElement treats the final index
            // as the build action and initMenu sizes the dialog from this button's bottom edge.
            Button_FlagActionSliderStyle constructButton=new Button_FlagActionSliderStyle(
            		CFG.langManager.get("Construct"), 
            		-1, 
            		2, 
            		infoButtonHeight+CFG.PADDING, 
            		CFG.BUTTON_WIDTH,
            		true	) {
            		
            		// The hover is rebuilt from live state, so the colours reflect the current
            		// civ's money, movement points and tech at hover time. Each row is copied into
            		// a section and rowItems is cleared before the next row is filled.
            		@Override
            		  protected void buildElementHover() {
            			  ArrayList<MenuElement_Hover_v2_Element2> sectionlist=new ArrayList<MenuElement_Hover_v2_Element2>();
            			  ArrayList<MenuElement_Hover_v2_Element_Type> rowItems=new ArrayList<MenuElement_Hover_v2_Element_Type>();
            			  // First row: building kind, province name (or "Province") and the owning
            			  // civ's flag.
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
            					  CFG.langManager.get(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()==0?"BuildLibraryIn":CFG.game.getProvince(iProvinceID).getLevelOfLibrary()==1?"BuildUniversityIn":"BuildResearchLabIn")+": ", 
			  					          CFG.COLOR_TEXT_NUM_OF_PROVINCES));
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(CFG.game.getProvince(iProvinceID).getName().length()>0?CFG.game.getProvince(iProvinceID).getName():CFG.langManager.get("Province")));
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Flag(CFG.game.getProvince(iProvinceID).getCivID(),CFG.PADDING,0));
            			  
  	                      sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));
  	                      rowItems.clear(); 
  	                      
  	                    rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(" - "));
  	                    
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
  			  							  CFG.langManager.get("+1"), 
			                              CFG.COLOR_TEXT_RESEARCH));
                          rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.research,CFG.PADDING,CFG.PADDING));
                          rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
		  							  CFG.langManager.get(
		  								  "ResearchPerTurnForEveryXPeopleInProvince",
		  								  BuildingsManager.getLibrary_ResearchPerPopulation(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)), 
		                              CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE));
                          
                          sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));
                          rowItems.clear();
  	                      
                          // An empty spacer row separates the effect text from the requirement
                          // rows.
                          rowItems.add(new MenuElement_Hover_v2_Element_Type_Space());
                          sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));
                          rowItems.clear();
                          
  	                	  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
  						                  CFG.langManager.get("Cost")+": "));
		  				  // The cost shows in gold colour when the current civ can pay, otherwise
		  				  // in the negative colour. The same comparison appears in getClickable.
		  				  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
            					"" + BuildingsManager.getLibrary_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1, iProvinceID), 
            					(CFG.game.getCurrentCiv().getMoney()>=BuildingsManager.getLibrary_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1, iProvinceID)?CFG.COLOR_INGAME_GOLD:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
            			          rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_gold,CFG.PADDING,0));
                                  sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));  
                      			  rowItems.clear();
                      			  
                      			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
                      					  CFG.langManager.get("MovementPoints")+": "));
                      			  // Movement cost is shown divided by ten, so a stored 25 reads as
                      			  // 2.5. The affordability check compares the undivided value.
                      			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
                      					  "" + BuildingsManager.getLibrary_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)/10.f, 
                      					  (CFG.game.getCurrentCiv().getMovePoints()>=BuildingsManager.getLibrary_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)?CFG.COLOR_INGAME_MOVEMENT:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
                      			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.top_movement_points,CFG.PADDING,0));
  	                              sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));  
  	                			  rowItems.clear();
  	                			  
  	                			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
  	                					  CFG.langManager.get("ConstructionWillTakeXurns", BuildingsManager.getLibrary_Construction(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1))));
                      			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.time,CFG.PADDING,0));
                                  sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));  
    	                		  rowItems.clear();
    	                		  
    	                		  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
              						  CFG.langManager.get("RequiredTechnologyLevel")+": "));
              			  // The tech level is truncated to two decimals for display. For example,
              			  // 1.237 gives 123, which is shown as 1.23. The colour check uses the
              			  // untruncated value.
              			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Text(
              					  "" + (int)(BuildingsManager.getLibrary_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)*100.f)/100.f, 
              					  (CFG.game.getCurrentCiv().getTechnologyLevel()>=BuildingsManager.getLibrary_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)?CFG.COLOR_TEXT_TECHNOLOGY:CFG.COLOR_TEXT_MODIFIER_NEGATIVE2)));
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(Images.technology,CFG.PADDING,0));
            			  // A check or cross icon repeats the tech comparison, so the requirement
            			  // is visible without relying on colour alone.
            			  rowItems.add(new MenuElement_Hover_v2_Element_Type_Image(CFG.game.getCurrentCiv().getTechnologyLevel()>=BuildingsManager.getLibrary_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1)?Images.icon_check_true:Images.icon_check_false,CFG.PADDING,0));
                          sectionlist.add(new MenuElement_Hover_v2_Element2(rowItems));  
                			  rowItems.clear();
                			  
					  this.menuElementHover=new MenuElement_Hover_v2(sectionlist);
            		  }
		
		// Draws the label at 80% size, centred on the button using the scaled text width and
		// height. The shared font scale is reset to 1.0 afterwards so later text elsewhere is not
		// shrunk.
		@Override
		protected void drawText(SpriteBatch batch,int x, int y, boolean isHover) {
			CFG.fontMain.getData().setScale(0.8f);
			CFG.drawText(
					batch, 
					this.getText(), 
					getPosX()+getWidth()/2-(int)(getTextWidth()*0.8f/2.f)+x,
					getPosY()+getHeight()/2-(int)(getTextHeight()*0.8f/2.f)+y,
					getColor(isHover));
			CFG.fontMain.getData().setScale(1.0f);
			}
		
		// Construct only reacts when all three requirements hold at once for the current civ:
		// movement points, money and tech level. Each is compared against the next library level.
		@Override
		protected boolean getClickable() {
			return 
					CFG.game.getCurrentCiv().getMovePoints()>=BuildingsManager.getLibrary_BuildMovementCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1) &&
					CFG.game.getCurrentCiv().getMoney()>=BuildingsManager.getLibrary_BuildCost(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1, iProvinceID)&&
					(CFG.game.getCurrentCiv().getTechnologyLevel()>=BuildingsManager.getLibrary_TechLevel(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1));
		}
		
		// Places Construct in the right half-column: half the inner width plus half a padding from
		// the left.
		@Override
		protected int getPosX() {
			return getElementW()+CFG.PADDING/2;
			
	}
		
		@Override
		protected int getSFX() {
			return SoundsManager.SOUND_BUILD;
		}	
		
		@Override
		protected int getWidth() {
			return getElementW()-CFG.PADDING-CFG.PADDING/2;
		}
				
            };
            
            elementlist.add(constructButton);
            
            // The same top position as in the no-argument constructor; initMenu and the title
            // decoration both depend on it.
            menuPosY=ImageManager.getImage(Images.top_left2).getHeight()+CFG.PADDING*2+CFG.BUTTON_HEIGHT*3/5;
            
           // The title shows the next level's building name instead of a fixed label.
           final SliderMenuTitle title= new SliderMenuTitle(
        		   			BuildingsManager.getLibrary_Name(CFG.game.getProvince(iProvinceID).getLevelOfLibrary()+1),
        		   			CFG.BUTTON_HEIGHT*3/5, 
        		   			true,
        		   			true){
            	
            	@Override
            	protected void draw(SpriteBatch batch,int translateX, int x, int y, int width, boolean isHover) {
            		
            		// Two dialog_title pieces form the title background: a stretched left piece,
            		// then the same image mirrored horizontally at the right end. Together they
            		// are 4 px wider than the dialog so they cover its border.
            		ImageManager.getImage(Images.dialog_title).draw2(batch, x-2+translateX, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), width+4-ImageManager.getImage(Images.dialog_title).getWidth(), getHeight());
            		ImageManager.getImage(Images.dialog_title).draw2(batch, x+width+2-ImageManager.getImage(Images.dialog_title).getWidth()+translateX, y-getHeight()-ImageManager.getImage(Images.dialog_title).getHeight(), ImageManager.getImage(Images.dialog_title).getWidth(), getHeight(),true,false);
            		
                	// Translucent blue band and gradient over the title, then dark and coloured 1
                	// px lines along its lower edge. The lines are drawn in this order so that
                	// each overlays the previous one.
                	batch.setColor(new Color(0.4f,0.7058824f,0.8352941f, 0.165f));
            		ImageManager.getImage(Images.line_32_off1).draw(batch, x+translateX, y-getHeight()+2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, getHeight()-2, false, true);
            		
            		batch.setColor(new Color(0.4f,0.7058824f,0.8352941f, 0.375f));
            		ImageManager.getImage(Images.gradient).draw(batch, x+translateX, y-getHeight()*2/3-ImageManager.getImage(Images.gradient).getHeight(), width, getHeight()*2/3, false, true);
                	
                	batch.setColor(new Color(0.f,0.f,0.f,0.65f));
                	ImageManager.getImage(Images.gradient).draw(batch, x+translateX, y-CFG.PADDING-ImageManager.getImage(Images.gradient).getHeight(), width, CFG.PADDING, false, true);
                	
            		batch.setColor(CFG.COLOR_NEW_GAME_EDGE_LINE);
            		ImageManager.getImage(Images.pix255_255_255).draw(batch, x+translateX, y-1-ImageManager.getImage(Images.pix255_255_255).getHeight(), width, 1);
            		
            		batch.setColor(new Color(0.f,0.f,0.f,0.55f));
            		ImageManager.getImage(Images.line_32_off1).draw(batch, x+translateX, y-2-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
            		
            		batch.setColor(new Color(0.f,0.f,0.f,0.8f));
            		ImageManager.getImage(Images.line_32_off1).draw(batch, x+translateX, y-1-ImageManager.getImage(Images.line_32_off1).getHeight(), width, 1);
            		
            		batch.setColor(new Color(CFG.COLOR_FLAG_FRAME.r,CFG.COLOR_FLAG_FRAME.g,CFG.COLOR_FLAG_FRAME.b, 0.45f));
            		// A slider gradient is drawn twice, once normally over the left half and once
            		// mirrored over the right half, so the edge line fades symmetrically from the
            		// centre.
            		ImageManager.getImage(Images.slider_gradient).draw(batch,x+translateX,y-1-ImageManager.getImage(Images.slider_gradient).getHeight(),width/2,1);
            		ImageManager.getImage(Images.slider_gradient).draw(batch,x+width-width/2+translateX,y-1-ImageManager.getImage(Images.slider_gradient).getHeight(),width/2,1,true,false);
            		
            		batch.setColor(Color.WHITE);
            		// The current civ's flag and its frame are placed relative to the outer
            		// dialog's position, not the title's x, and are centred vertically in the
            		// title bar.
            		CFG.game.getCurrentCiv().getFlag().draw(batch,
            				Menu_InGame_Build_Library.this.getPosX()+CFG.PADDING*2+translateX,
            				Menu_InGame_Build_Library.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2-CFG.game.getCurrentCiv().getFlag().getHeight(),
      	  	              		CFG.CIV_FLAG_WIDTH,
      	  	              		CFG.CIV_FLAG_HEIGHT);
      	  			  ImageManager.getImage(Images.flag_rect).draw(batch,
      	  					Menu_InGame_Build_Library.this.getPosX()+CFG.PADDING*2+translateX,
      	  					Menu_InGame_Build_Library.this.getPosY()-getHeight()/2-CFG.CIV_FLAG_HEIGHT/2);
      	  			  
            		  // Title text at 80% scale, centred in the title bar; the scale is reset
            		  // right after, as in the button's drawText.
            		  CFG.fontMain.getData().setScale(0.8f);
            		  CFG.drawText(batch,this.getText(),x+(int)((width-this.getTextWidth()*0.8f))/2+translateX,y+2-getHeight()+(int)((getHeight()-this.getTextHeight()*0.8f))/2,Color.WHITE);
            		  CFG.fontMain.getData().setScale(1.0f);
            	}
            };
		
		// Same height rule as the first constructor, measured to Construct's bottom edge because
		// it is the lowest element.
		initMenu(
                title,
                CFG.GAME_WIDTH/2-menuWidth/2,
                menuPosY,
                menuWidth,
                constructButton.getPosY()+constructButton.getHeight()+CFG.PADDING+menuPosY>CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2?
            	Math.max(
            			CFG.GAME_HEIGHT-CFG.BUTTON_HEIGHT-CFG.PADDING*2-menuPosY,
            			(CFG.TEXT_HEIGHT+CFG.PADDING*2)*6
            	):
                constructButton.getPosY()+constructButton.getHeight()+CFG.PADDING,
                elementlist,
                true,
                true);
		
		updateLanguage();
		
		// Stamps the opening time in a static field that draw reads for the 200 ms reveal. Opening
		// this dialog restarts that shared timer.
		Menu_InGame_OfferAlliance.lTime=System.currentTimeMillis();
	}
	
	    /**
	     * Dispatches by position from the end, so adding or reordering elements changes which
	     * click builds and which cancels.
	     */
	    @Override
		protected final void actionElement(int index) {
		// Last element, Construct. The build is requested for the civ of the player whose turn it
		// is.
		if(index==this.getMenuElementsSize()-1){
			// On success: show a 4.5 second "Ok!" toast, refresh the province info, refresh the
			// province-build menu and view stats if they are open, and play the library sound. In
			// population view, the province's viewBool is also set.
			if(
				BuildingsManager.constructLibrary(
						iProvinceID,
						CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID())){ 
	           	CFG.toast.setInView(CFG.langManager.get("Ok")+"!", CFG.COLOR_TEXT_MODIFIER_POSITIVE);
	    		CFG.toast.setTimeInView(4500);
	    		CFG.gameAction.updateInGame_ProvinceInfo();
	    		if(CFG.menuManager.getInGame_ProvinceBuild_Visible()) CFG.menuManager.setVisible_InGame_ProvinceBuild(true,true);
	    		if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_POPULATION_MODE){
	    			CFG.game.getProvince(iProvinceID).viewBool=true;
	    			if(CFG.menuManager.getVisible_InGame_View_Stats()) CFG.menuManager.setVisible_InGame_View(true);
    		}
				CFG.soundsManager.playSound(SoundsManager.SOUND_LIBRARY);
		  }
		    // Runs whether or not construction succeeded, so the top bar is refreshed and the
		    // dialog closes either way.
		    CFG.menuManager.updateInGame_TOP_All(CFG.game.getPlayer(CFG.PLAYER_TURNID).getCivID());
		  setVisible(false);
			  return;
	        }else{if(index==this.getMenuElementsSize()-2){
		setVisible(false);
          return;}
          else
          {
        	  // Any other index, which means the info button: select the province, centre the map
        	  // on it and switch to buildings view. The dialog stays open.
        	  CFG.game.setActiveProvinceID(iProvinceID);
      		  CFG.map.getMapCoordinates().centerToProvinceID(CFG.game.getActiveProvinceID());
      		  CFG.viewsManager.setActiveViewID(ViewsManager.VIEW_BUILDINGS_MODE);
      		  
      		  // The toast is shown only if the view switch actually left buildings mode active.
      		  if(CFG.viewsManager.getActiveViewID()==ViewsManager.VIEW_BUILDINGS_MODE)
      		    CFG.toast.setInView(CFG.langManager.get("Buildings"),CFG.COLOR_TEXT_NUM_OF_PROVINCES);
          }
	        }
	}

		/**
		 * Draws the frame, the dark top gradient and the menu contents. In the first 200 ms after
		 * opening, the same drawing is clipped to a rectangle that grows downward.
		 */
		@Override
	protected void draw(SpriteBatch batch,int x, int y, boolean isHover) {
			// Opening animation: the menu is revealed from the top during the first 200 ms
			if(System.currentTimeMillis()<=Menu_InGame_OfferAlliance.lTime+200){
				// The rectangle's y converts the top-based menu position to bottom-based screen
				// coordinates. Its negative height makes it extend downward by a share of height
				// plus padding that matches the elapsed time. Example: 100 ms elapsed with
				// height+padding 300 gives -150.
				Rectangle r=new Rectangle(
						getPosX()-2,
					   	CFG.GAME_HEIGHT-getPosY(),
					    getWidth()+4,
					    -(int)((getHeight()+CFG.PADDING)*((System.currentTimeMillis()-Menu_InGame_OfferAlliance.lTime)/200.f)));
				// Flushes first, so sprites queued before the scissor is pushed are drawn without
				// being clipped by it.
				batch.flush();
				ScissorStack.pushScissors(r);
				batch.setColor(Color.WHITE);
				ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
						getPosX()-2+x,
	                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,
	                    getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,
	                    CFG.PADDING+getHeight(),false,true);
	        		// The mirrored top-edge image closes the right end of the frame, matching the
	        		// left piece drawn just before.
	        		ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
						getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+x,
	                    getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,
	                    ImageManager.getImage(Images.new_game_top_edge).getWidth(),
	                    CFG.PADDING+getHeight(),true,true);
	        		
		        	batch.setColor(new Color(0.f,0.f,0.f,0.45f));
		        	ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.gradient).getHeight()+y,getWidth()-4,getHeight()/4);
		        	ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+y,getWidth()-4,1);
	              
	              	batch.setColor(Color.WHITE);
				// During the reveal the contents are drawn under the pushed scissor instead of
				// through beginClip. Both branches still finish with endClip.
				drawMenu(batch, x, y, isHover);

				batch.setColor(Color.WHITE);
		        		CFG.setRender_3(true);
		        		endClip(batch, x, y, isHover);
			
        	}else{
        		// After the reveal: the same frame and gradient, with contents drawn between
        		// beginClip and endClip.
        		batch.setColor(Color.WHITE);
        		ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
        				getPosX()-2+x,
                        getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,
                        getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+4,
                        CFG.PADDING+getHeight(),false,true);
            		ImageManager.getImage(Images.new_game_top_edge).draw2(batch,
        				getPosX()+2+getWidth()-ImageManager.getImage(Images.new_game_top_edge).getWidth()+x,
                        getPosY()-ImageManager.getImage(Images.new_game_top_edge).getHeight()+y,
                        ImageManager.getImage(Images.new_game_top_edge).getWidth(),
                        CFG.PADDING+getHeight(),true,true);
            		
            		batch.setColor(new Color(0.f,0.f,0.f,0.45f));
                	ImageManager.getImage(Images.gradient).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.gradient).getHeight()+y,getWidth()-4,getHeight()/4);
                	
                	ImageManager.getImage(Images.pix255_255_255).draw(batch,getPosX()+2+x,getPosY()-ImageManager.getImage(Images.pix255_255_255).getHeight()+y,getWidth()-4,1);
                	
			            batch.setColor(Color.WHITE);
		        		beginClip(batch,x,y,isHover);
		  			drawMenu(batch,x,y,isHover);
		  			batch.setColor(Color.WHITE);
		  		endClip(batch, x, y, isHover);
		        }
		
	}
	
	    /**
	     * The scroll position indicator is drawn only while the pointer is over the dialog.
	     */
	    @Override
		protected void drawScrollPos(SpriteBatch batch,int x, int y, boolean isHover) {
			if(isHover) super.drawScrollPos(batch,x, y, isHover);
		}	
	    
	    /**
	     * Width of one half-column, which all button widths and the Construct x offset are derived
	     * from. Example: dialog width 400 gives getW 396 and a half-column of 198.
	     */
	    protected final int getElementW() {
	    	return getW()/2;
	    }
	    
	    /**
	     * Inner width: the dialog width minus 4 px, 2 px on each side, matching the 2 px offsets
	     * used for the frame and content.
	     */
	    protected final int getW() {
	    	return getWidth()-4;
	    }

		/**
		 * Does nothing: all texts are looked up from langManager when the elements are created.
		 */
		@Override
		protected void updateLanguage() {
		} 
	
	/**
	 * Hiding the dialog also hides each of its elements. Showing it again does not make them
	 * visible here.
	 */
	@Override
	protected void setVisible(boolean visible) {
      super.setVisible(visible);
		if(!visible){
			for(int i=0; i<this.getMenuElementsSize();i++){
				this.getMenuElement(i).setVisible(false);
			}
		}
	}
}

/*
 * Integer ids for the UI images. Menus and tooltip items pass one of these to
 * ImageManager.getImage to get a picture. The values run from 0 without gaps, so each constant
 * must keep the position of its file in the order ImageManager loads them.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== IMAGE IDS: each id is the index of the file UI/<name>.png that ImageManager loads
//================================================================================================
class Images {
    /**
     * Map uses the height of this image to decide how far down the province list starts.
     */
    protected static final int top_left2 = 0;
    protected static final int b_tower = 1;
    protected static final int Bunker = 2;
    protected static final int b_library = 3;
    protected static final int nuclear_weapons = 4;
    protected static final int b_port = 5;
    protected static final int development = 6;
    protected static final int top_gold = 7;
    protected static final int top_movement_points = 8;
    protected static final int time = 9;
    /**
     * Tooltip flag items draw this over each flag at the flag's size, after the flag itself, so it
     * lies on top as a frame.
     */
    protected static final int technology = 10;
    protected static final int icon_check_true = 11;
    protected static final int icon_check_false = 12;
    protected static final int dialog_title = 13;
    protected static final int line_32_off1 = 14;
    protected static final int gradient = 15;
    /**
     * MenuElement and the tooltip box stretch this image to any width and height and tint it with
     * the batch colour, to fill backgrounds and draw one-pixel lines.
     */
    protected static final int pix255_255_255 = 16;
    protected static final int slider_gradient = 17;
    protected static final int flag_rect = 18;
    protected static final int new_game_top_edge = 19;
    protected static final int research = 20;
    protected static final int icon_move_sea = 21;
    protected static final int economy = 22;
}

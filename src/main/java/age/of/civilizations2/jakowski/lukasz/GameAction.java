/*
 * Actions that bring the display up to date after the game state changes;
 * updateInGame_ProvinceInfo hands the request to the map.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== GAME ACTIONS THAT REFRESH WHAT THE PLAYER SEES
//================================================================================================
class GameAction {

    // Refreshes what shows the provinces, the active one included.
    protected void updateInGame_ProvinceInfo() {
        CFG.map.updateProvinces();
    }
}

/*
 * The whole game state as read from a scenario file. Json fills the three lists by field name, and
 * every lookup uses an ID as a list index. getCurrentCiv chains the lookups: CFG.PLAYER_TURNID
 * picks the player, the player gives a civilization ID, and that ID picks the civilization. The
 * active province ID starts at -1 and changes only through its setter.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import java.util.ArrayList;

//================================================================================================
//=== THE GAME IN PLAY, READ FROM A SCENARIO FILE: PROVINCES, CIVILIZATIONS AND PLAYERS BY ID
//================================================================================================
class Game {

    private ArrayList<Province> provinces = new ArrayList<>();
    private ArrayList<Civilization> civilizations = new ArrayList<>();
    private ArrayList<Player> players = new ArrayList<>();
    private int iActiveProvinceID = -1;

    //================================================================================================
    protected static Game load(FileHandle scenario) {
        // libGDX Json creates the Game and matches the file's keys to these private fields, so a
        // list missing from the file stays empty.
        return new Json().fromJson(Game.class, scenario);
    }

    //================================================================================================
    protected Province getProvince(int iProvinceID) {
        // IDs are list indices, so an ID outside 0 to size − 1 throws IndexOutOfBoundsException.
        return provinces.get(iProvinceID);
    }

    protected int getProvincesSize() {
        return provinces.size();
    }

    protected Civilization getCiv(int iCivID) {
        return civilizations.get(iCivID);
    }

    // The civilization of the player whose turn it is.
    protected Civilization getCurrentCiv() {
        return getCiv(getPlayer(CFG.PLAYER_TURNID).getCivID());
    }

    protected Player getPlayer(int iPlayerID) {
        return players.get(iPlayerID);
    }

    //================================================================================================
    protected void setActiveProvinceID(int iActiveProvinceID) {
        this.iActiveProvinceID = iActiveProvinceID;
    }

    protected int getActiveProvinceID() {
        return iActiveProvinceID;
    }
}

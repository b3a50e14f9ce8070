/*
 * Exposes the ID of the civilization a player controls through a getter; the private field has no
 * setter in the class.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== A PLAYER AND THE CIVILIZATION IT PLAYS
//================================================================================================
class Player {

    private int iCivID;

    protected int getCivID() {
        return iCivID;
    }
}

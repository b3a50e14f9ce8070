/*
 * Holds a single static timestamp, lTime, starting at 0, that other code shares; the class keeps
 * nothing else.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== HOLDS THE OPENING TIME THAT THE IN-GAME DIALOGS SHARE FOR THEIR 200 MS REVEAL
//================================================================================================
class Menu_InGame_OfferAlliance {

    protected static long lTime = 0;
}

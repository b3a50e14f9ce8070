/*
 * Stores which province view mode is active, as one of the VIEW_ constants. The setter accepts any
 * int without checking it against those constants.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== WHICH VIEW OF THE PROVINCES IS SHOWN
//================================================================================================
class ViewsManager {

    protected static final int VIEW_BUILDINGS_MODE = 0;
    protected static final int VIEW_POPULATION_MODE = 1;
    protected static final int VIEW_RECRUITABLE_ARMY_MODE = 2;
    protected static final int VIEW_ECONOMY_MODE = 3;
    protected static final int VIEW_INCOME_MODE = 4;
    protected static final int VIEW_DEVELOPMENT_MODE = 5;

    /**
     * The development view is active until setActiveViewID is first called.
     */
    private int iActiveViewID = VIEW_DEVELOPMENT_MODE;

    protected void setActiveViewID(int iActiveViewID) {
        this.iActiveViewID = iActiveViewID;
    }

    protected int getActiveViewID() {
        return iActiveViewID;
    }
}

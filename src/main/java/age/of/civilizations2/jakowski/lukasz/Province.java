/*
 * Holds one province's state as plain fields read and written through getters and setters: name,
 * owning civ ID, population, development level and the level of each of five buildings. Building
 * levels start at 0, and the setters store any value without clamping. Keeping levels within
 * BuildingsManager's maximums is left to callers; the build menu offers a building only while its
 * level is below that maximum. Population lives in a nested PopulationData object created with the
 * province.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== ONE PROVINCE: ITS OWNER, PEOPLE, DEVELOPMENT AND BUILDING LEVELS (0: NOT BUILT)
//================================================================================================
class Province {

    private String sName = "";
    private int iCivID;
    /**
     * Created once with the province; getPopulationData returns this same object each time.
     */
    private PopulationData populationData = new PopulationData();
    private float fDevelopmentLevel;
    private int iLevelOfWatchTower, iLevelOfPort, iLevelOfLibrary, iLevelOfBunker, iLevelOfReactor;
    /**
     * Set when the province changed while a stats view shows it.
     */
    protected boolean viewBool = false;

    //================================================================================================
    protected static class PopulationData {
        private int iPopulation;

        protected int getPopulation() {
            return iPopulation;
        }
    }

    //================================================================================================
    protected String getName() {
        return sName;
    }

    protected int getCivID() {
        return iCivID;
    }

    protected PopulationData getPopulationData() {
        return populationData;
    }

    protected float getDevelopmentLevel() {
        return fDevelopmentLevel;
    }

    /**
     * Stored as given; no range is enforced here.
     */
    protected void setDevelopmentLevel(float fDevelopmentLevel) {
        this.fDevelopmentLevel = fDevelopmentLevel;
    }

    //================================================================================================
    protected int getLevelOfWatchTower() {
        return iLevelOfWatchTower;
    }

    /**
     * Stored as given; once it reaches TOWER_MAX_LEVEL the build menu no longer offers the tower,
     * and the other building setters work the same way with their own maximums.
     */
    protected void setLevelOfWatchTower(int iLevel) {
        this.iLevelOfWatchTower = iLevel;
    }

    protected int getLevelOfPort() {
        return iLevelOfPort;
    }

    protected void setLevelOfPort(int iLevel) {
        this.iLevelOfPort = iLevel;
    }

    protected int getLevelOfLibrary() {
        return iLevelOfLibrary;
    }

    protected void setLevelOfLibrary(int iLevel) {
        this.iLevelOfLibrary = iLevel;
    }

    protected int getLevelOfBunker() {
        return iLevelOfBunker;
    }

    protected void setLevelOfBunker(int iLevel) {
        this.iLevelOfBunker = iLevel;
    }

    protected int getLevelOfReactor() {
        return iLevelOfReactor;
    }

    protected void setLevelOfReactor(int iLevel) {
        this.iLevelOfReactor = iLevel;
    }
}

/*
 * Keeps the id of the province the map is centred on, -1 until the first centring. Centring also
 * rebuilds the map's rows, so it must not be called before CFG.map exists.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== STAND-IN FOR THE MAP RENDERER'S CAMERA: THE PROVINCE THE MAP IS CENTRED ON
//================================================================================================
class MapCoordinates {

    private int iCenterProvinceID = -1;

    protected void centerToProvinceID(int iProvinceID) {
        this.iCenterProvinceID = iProvinceID;
        // This rebuild is what moves the "> " mark and the gold colour to the newly centred row.
        CFG.map.updateProvinces();
    }

    protected int getCenterProvinceID() {
        return iCenterProvinceID;
    }
}

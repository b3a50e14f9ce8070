/*
 * Holds one civilization's state as the scenario gives it: name, money, movement points in tenths
 * and technology level. Building and investing read these values and write money and movement
 * points back through the setters. The flag image is built from the flag name on first use.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Texture;

//================================================================================================
//=== ONE CIVILIZATION: ITS TREASURY, MOVEMENT POINTS (IN TENTHS), TECHNOLOGY LEVEL AND FLAG
//================================================================================================
class Civilization {

    private String sCivName = "";
    /**
     * The flag's file under flags/, without ".png".
     */
    private String sFlag = "";
    /**
     * A long, so int costs are compared and subtracted in long.
     */
    private long lMoney;
    private int iMovePoints;
    private float fTechnologyLevel;
    /**
     * Marked transient, so serialisers skip it; getFlag rebuilds it.
     */
    private transient Image flag;

    //================================================================================================
    protected String getCivName() {
        return sCivName;
    }

    protected Image getFlag() {
        // Loaded the first time it is drawn.
        if (flag == null) {
            // The path is "flags/" plus sFlag plus ".png", and the resulting image is kept for
            // every later call.
            flag = new Image(new Texture("flags/" + sFlag + ".png"));
        }
        return flag;
    }

    //================================================================================================
    protected long getMoney() {
        return lMoney;
    }

    protected void setMoney(long lMoney) {
        this.lMoney = lMoney;
    }

    protected int getMovePoints() {
        return iMovePoints;
    }

    protected void setMovePoints(int iMovePoints) {
        // No check here: callers test that enough points remain before subtracting.
        this.iMovePoints = iMovePoints;
    }

    protected float getTechnologyLevel() {
        return fTechnologyLevel;
    }
}

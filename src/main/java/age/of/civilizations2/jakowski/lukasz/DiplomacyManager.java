/*
 * Turns gold into development for a province. getGoldPerDevelopment prices one whole development
 * level from the population. invest_DevelopmentByGold converts gold to development and
 * invest_MaxDevelopment_Gold converts the remaining room back to gold. investDevelopment checks,
 * charges and applies, and never raises development above MAX_DEVELOPMENT.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== INVESTING GOLD IN A PROVINCE'S DEVELOPMENT
//================================================================================================
class DiplomacyManager {

    private static final float MAX_DEVELOPMENT = 2.0f;
    /**
     * In tenths, as the invest dialog's button shows it.
     */
    protected static final int INVEST_MOVEMENT_COST = 8;

    //================================================================================================
    // The development the gold buys: a populous province needs more gold for the same gain.
    //================================================================================================
    protected static float invest_DevelopmentByGold(int iProvinceID, int iGold) {
        // Example: 20000 inhabitants make one level cost 2000 gold, so 500 gold buys 0.25.
        return iGold / getGoldPerDevelopment(iProvinceID);
    }

    //================================================================================================
    // The most gold the civ can invest: no more than its money, nor than brings the province's
    // development to MAX_DEVELOPMENT.
    //================================================================================================
    protected static int invest_MaxDevelopment_Gold(int iProvinceID, int iCivID) {
        // The gold left before the cap: at development 1.5 with 20000 people, 0.5 × 2000 = 1000.
        long lToCap = (long) ((MAX_DEVELOPMENT - CFG.game.getProvince(iProvinceID).getDevelopmentLevel()) * getGoldPerDevelopment(iProvinceID));
        // Clamped to the civilization's money and to 0; a province already above the cap would
        // otherwise give a negative amount.
        return (int) Math.max(0, Math.min(CFG.game.getCiv(iCivID).getMoney(), lToCap));
    }

    //================================================================================================
    protected static boolean investDevelopment(int iProvinceID, int iCivID, int iGold) {
        Province province = CFG.game.getProvince(iProvinceID);
        Civilization civ = CFG.game.getCiv(iCivID);
        // The gold must be positive, the province the civ's own, the money and 8 movement points
        // available, and the province below the cap; otherwise nothing changes.
        if (iGold <= 0 || province.getCivID() != iCivID || civ.getMoney() < iGold
                || civ.getMovePoints() < INVEST_MOVEMENT_COST || province.getDevelopmentLevel() >= MAX_DEVELOPMENT) {
            return false;
        }
        civ.setMoney(civ.getMoney() - iGold);
        civ.setMovePoints(civ.getMovePoints() - INVEST_MOVEMENT_COST);
        // The gain is clamped, so the level ends at MAX_DEVELOPMENT at most.
        province.setDevelopmentLevel(Math.min(MAX_DEVELOPMENT, province.getDevelopmentLevel() + invest_DevelopmentByGold(iProvinceID, iGold)));
        return true;
    }

    //================================================================================================
    private static float getGoldPerDevelopment(int iProvinceID) {
        // A base of 1000 gold plus one per 20 inhabitants.
        return 1000f + CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation() / 20f;
    }
}

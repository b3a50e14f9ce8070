/*
 * For each building (watch tower, port, library, bunker, nuclear reactor), a set of pure formulas
 * turns a level into a gold cost, a movement cost, a required technology level, a construction
 * count and an effect. A construct method ties each set together. It reads the province's current
 * level, asks for the next one and prices it with the building's own formulas. It then hands
 * everything to pay, which checks ownership, the level cap, money, movement and technology, and
 * deducts the costs. Only when pay succeeds is the new level written to the province.
 */
package age.of.civilizations2.jakowski.lukasz;

//================================================================================================
//=== THE BUILDINGS' RULES: WHAT EACH LEVEL COSTS AND NEEDS, WHAT IT GIVES, AND BUILDING IT
//================================================================================================
// Levels start at 1; a province holds level 0 of a building it does not have. Movement costs are
// in tenths. A gold cost also grows with the province's population.
class BuildingsManager {

    /**
     * The province a build dialog was last opened for.
     */
    protected static int iBuildInProvinceID = -1;

    /**
     * pay checks these caps against the requested level, so a building already at its cap is never
     * built again; the tower and port have a single level.
     */
    protected static final int TOWER_MAX_LEVEL = 1;
    protected static final int PORT_MAX_LEVEL = 1;
    protected static final int LIBRARY_MAX_LEVEL = 3;
    protected static final int BUNKER_MAX_LEVEL = 3;
    protected static final int NUCLEAR_REACTOR_MAX_LEVEL = 1;

    //================================================================================================
    //=== WATCH TOWER
    //================================================================================================
    protected static int getTower_BuildCost(int iLevel, int iProvinceID) {
        // Gold is 60 per level plus one per 400 inhabitants: level 1 in a province of 40000 costs
        // 60 + 100 = 160.
        return 60 * iLevel + getPopulation(iProvinceID) / 400;
    }

    protected static int getTower_BuildMovementCost(int iLevel) {
        // Kept in tenths, as Civilization keeps movement points: level 1 needs 10, shown as 1.0.
        return 10 * iLevel;
    }

    protected static float getTower_TechLevel(int iLevel) {
        return 0.1f * iLevel;
    }

    protected static int getTower_Construction(int iLevel) {
        // Level 1 gives 2.
        return 1 + iLevel;
    }

    protected static int getTower_DefenseBonus(int iLevel) {
        return 10 * iLevel;
    }

    protected static boolean constructTower(int iProvinceID, int iCivID) {
        // The level asked for is always the one after the province's current level, so levels
        // cannot be skipped; a province without a tower asks for level 1.
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfWatchTower() + 1;
        // Every cost is computed for that next level before pay runs, and pay deducts nothing when
        // any check fails.
        if (!pay(iProvinceID, iCivID, iLevel, TOWER_MAX_LEVEL, getTower_BuildCost(iLevel, iProvinceID), getTower_BuildMovementCost(iLevel), getTower_TechLevel(iLevel))) {
            return false;
        }
        // Set only after payment, so a failed check leaves both the civilization and the province
        // unchanged.
        CFG.game.getProvince(iProvinceID).setLevelOfWatchTower(iLevel);
        return true;
    }

    //================================================================================================
    //=== PORT
    //================================================================================================
    protected static int getPort_BuildCost(int iLevel, int iProvinceID) {
        // 100 gold per level plus one per 250 inhabitants: 50000 people make level 1 cost 100 +
        // 200 = 300.
        return 100 * iLevel + getPopulation(iProvinceID) / 250;
    }

    protected static int getPort_BuildMovementCost(int iLevel) {
        return 15 * iLevel;
    }

    protected static float getPort_TechLevel(int iLevel) {
        return 0.2f * iLevel;
    }

    protected static int getPort_Construction(int iLevel) {
        return 2 + iLevel;
    }

    /**
     * 0.1 is +10% income.
     */
    protected static float getPort_IncomeProduction(int iLevel) {
        // Level 1 gives 0.1, that is +10%.
        return 0.1f * iLevel;
    }

    protected static boolean constructPort(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfPort() + 1;
        if (!pay(iProvinceID, iCivID, iLevel, PORT_MAX_LEVEL, getPort_BuildCost(iLevel, iProvinceID), getPort_BuildMovementCost(iLevel), getPort_TechLevel(iLevel))) {
            return false;
        }
        CFG.game.getProvince(iProvinceID).setLevelOfPort(iLevel);
        return true;
    }

    //================================================================================================
    //=== LIBRARY: LEVEL 1 LIBRARY, 2 UNIVERSITY, 3 RESEARCH LAB
    //================================================================================================
    protected static int getLibrary_BuildCost(int iLevel, int iProvinceID) {
        // Grows with the square of the level: in a province of 30000, level 1 costs 120 + 100 =
        // 220, level 2 costs 480 + 100 = 580 and level 3 costs 1080 + 100 = 1180.
        return 120 * iLevel * iLevel + getPopulation(iProvinceID) / 300;
    }

    protected static int getLibrary_BuildMovementCost(int iLevel) {
        return 10 * iLevel;
    }

    protected static float getLibrary_TechLevel(int iLevel) {
        return 0.25f * iLevel;
    }

    protected static int getLibrary_Construction(int iLevel) {
        // Level 1 gives 2, level 3 gives 6.
        return 2 * iLevel;
    }

    /**
     * How many people of the province give one research point a turn.
     */
    protected static int getLibrary_ResearchPerPopulation(int iLevel) {
        // The higher the level, the fewer people make one point: 6000 at level 1, 3000 at level 2,
        // 2000 at level 3.
        return 6000 / iLevel;
    }

    protected static String getLibrary_Name(int iLevel) {
        // Any level of 1 or less gets the first name, and any level above 2 gets the third.
        return CFG.langManager.get(iLevel <= 1 ? "Library" : iLevel == 2 ? "University" : "ResearchLab");
    }

    protected static boolean constructLibrary(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfLibrary() + 1;
        if (!pay(iProvinceID, iCivID, iLevel, LIBRARY_MAX_LEVEL, getLibrary_BuildCost(iLevel, iProvinceID), getLibrary_BuildMovementCost(iLevel), getLibrary_TechLevel(iLevel))) {
            return false;
        }
        CFG.game.getProvince(iProvinceID).setLevelOfLibrary(iLevel);
        return true;
    }

    //================================================================================================
    //=== BUNKER
    //================================================================================================
    protected static int getBunker_BuildCost(int iLevel, int iProvinceID) {
        // 150 per level plus one per 200 inhabitants: 20000 people make level 2 cost 300 + 100 =
        // 400.
        return 150 * iLevel + getPopulation(iProvinceID) / 200;
    }

    protected static int getBunker_BuildMovementCost(int iLevel) {
        // A base of 15 plus 5 per level: level 1 needs 20 (2.0), level 3 needs 30.
        return 15 + 5 * iLevel;
    }

    protected static float getBunker_TechLevel(int iLevel) {
        // Divided last, so that level 3 needs 0.9 as a civilization holds it (0.3f * 3 is above it).
        return iLevel * 3 / 10f;
    }

    protected static int getBunker_Construction(int iLevel) {
        return 2 + iLevel;
    }

    protected static int getBunker_DefenseBonus(int iLevel) {
        // Level 3 gives 45.
        return 15 * iLevel;
    }

    protected static String getBunker_Name(int iLevel) {
        return CFG.langManager.get("BunkerLevel", iLevel);
    }

    protected static boolean constructBunker(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfBunker() + 1;
        if (!pay(iProvinceID, iCivID, iLevel, BUNKER_MAX_LEVEL, getBunker_BuildCost(iLevel, iProvinceID), getBunker_BuildMovementCost(iLevel), getBunker_TechLevel(iLevel))) {
            return false;
        }
        CFG.game.getProvince(iProvinceID).setLevelOfBunker(iLevel);
        return true;
    }

    //================================================================================================
    //=== NUCLEAR REACTOR
    //================================================================================================
    protected static int getNuclearReactor_BuildCost(int iLevel, int iProvinceID) {
        // The dearest building: 1200 per level plus one per 50 inhabitants, so 100000 people add
        // 2000.
        return 1200 * iLevel + getPopulation(iProvinceID) / 50;
    }

    protected static int getNuclearReactor_BuildMovementCost(int iLevel) {
        return 30 * iLevel;
    }

    protected static float getNuclearReactor_TechLevel(int iLevel) {
        // Level 1 needs a technology level of 0.55.
        return 0.55f * iLevel;
    }

    protected static int getNuclearReactor_Construction(int iLevel) {
        return 8 * iLevel;
    }

    protected static boolean constructNuclearReactor(int iProvinceID, int iCivID) {
        int iLevel = CFG.game.getProvince(iProvinceID).getLevelOfReactor() + 1;
        if (!pay(iProvinceID, iCivID, iLevel, NUCLEAR_REACTOR_MAX_LEVEL, getNuclearReactor_BuildCost(iLevel, iProvinceID), getNuclearReactor_BuildMovementCost(iLevel), getNuclearReactor_TechLevel(iLevel))) {
            return false;
        }
        CFG.game.getProvince(iProvinceID).setLevelOfReactor(iLevel);
        return true;
    }

    //================================================================================================
    // Whether the civ can build iLevel in the province: the province is its own, the level is not
    // past the building's last, and it has the money, movement points and technology. If so it
    // pays the cost and the movement cost.
    //================================================================================================
    private static boolean pay(int iProvinceID, int iCivID, int iLevel, int iMaxLevel, int iCost, int iMovementCost, float fTechLevel) {
        // The civilization is fetched by the given ID, not from the province, so the ownership
        // test below is what ties the two together.
        Civilization civ = CFG.game.getCiv(iCivID);
        // Every condition is tested before anything is deducted, and any single failure refuses
        // the whole build.
        if (CFG.game.getProvince(iProvinceID).getCivID() != iCivID || iLevel > iMaxLevel
                || civ.getMoney() < iCost || civ.getMovePoints() < iMovementCost || civ.getTechnologyLevel() < fTechLevel) {
            return false;
        }
        // Money is a long and the cost an int, so the subtraction is done in long.
        civ.setMoney(civ.getMoney() - iCost);
        civ.setMovePoints(civ.getMovePoints() - iMovementCost);
        return true;
    }

    private static int getPopulation(int iProvinceID) {
        // Read anew on every call, so each cost reflects the population at the moment it is asked
        // for.
        return CFG.game.getProvince(iProvinceID).getPopulationData().getPopulation();
    }
}

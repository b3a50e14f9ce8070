/*
 * Calls the rule functions of BuildingsManager and DiplomacyManager directly, without menus, on
 * the loaded scenario. There, civilization 0 can build in and invest in Eastmarch, Stonehold and
 * Greenvale, while Ravenmoor belongs to another civilization. Each successful action is checked
 * against the costs the managers report. Each refused action goes through assertRefused, which
 * requires a false result and compares a snapshot taken before and after the call. The snapshot
 * covers money, movement points, and every province's buildings and development.
 */
package age.of.civilizations2.jakowski.lukasz;

import org.junit.Before;
import org.junit.Test;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The building and investment rules, on the scenario's provinces.
public class RulesTest {

    /**
     * Province ids in the loaded scenario; Saltcliff is built in by civilization 1.
     */
    private static final int EASTMARCH = 0, STONEHOLD = 1, GREENVALE = 2, RAVENMOOR = 3, SALTCLIFF = 4;

    private Civilization civ;

    @Before
    public void setUp() {
        GameTestSetup.loadGame();
        // Civilization 0, the one passed as the second argument to the construct and invest calls.
        civ = CFG.game.getCiv(0);
    }

    // Everything a refused action must leave as it was.
    private String state() {
        // Building levels are appended without separators, then development after a colon. For
        // example, tower 1, port 0, library 0, bunker 1, reactor 0 and development 1.5 give
        // "10010:1.5".
        StringBuilder state = new StringBuilder(civ.getMoney() + " " + civ.getMovePoints());
        for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
            Province p = CFG.game.getProvince(i);
            state.append(" ").append(p.getLevelOfWatchTower()).append(p.getLevelOfPort()).append(p.getLevelOfLibrary())
                    .append(p.getLevelOfBunker()).append(p.getLevelOfReactor()).append(":").append(p.getDevelopmentLevel());
        }
        return state.toString();
    }

    private void assertRefused(BooleanSupplier action) {
        String sBefore = state();
        // A refused action must return false and leave every value in the snapshot unchanged.
        assertFalse(action.getAsBoolean());
        assertEquals(sBefore, state());
    }

    @Test
    public void constructTakesTheCostsAndRaisesTheLevel() {
        int iCost = BuildingsManager.getBunker_BuildCost(2, STONEHOLD);
        int iMovementCost = BuildingsManager.getBunker_BuildMovementCost(2);
        long lMoney = civ.getMoney();
        int iMovePoints = civ.getMovePoints();
        assertTrue(BuildingsManager.constructBunker(STONEHOLD, 0));
        assertEquals(lMoney - iCost, civ.getMoney());
        assertEquals(iMovePoints - iMovementCost, civ.getMovePoints());
        assertEquals(2, CFG.game.getProvince(STONEHOLD).getLevelOfBunker());
        // The last bunker needs technology 0.9, which Borvenia has.
        CFG.game.getProvince(SALTCLIFF).setLevelOfBunker(2);
        // Civilization 1 builds in Saltcliff; with the level set to 2 first, this is the last
        // bunker level.
        assertTrue(BuildingsManager.constructBunker(SALTCLIFF, 1));
    }

    @Test
    public void constructIsRefusedWithNothingChanged() {
        // Another civilization's province.
        assertRefused(() -> BuildingsManager.constructPort(RAVENMOOR, 0));
        // Past the building's last level: Stonehold has its tower.
        assertRefused(() -> BuildingsManager.constructTower(STONEHOLD, 0));
        // Without the technology: a research lab needs more than the civilization has.
        CFG.game.getProvince(EASTMARCH).setLevelOfLibrary(2);
        assertRefused(() -> BuildingsManager.constructLibrary(EASTMARCH, 0));
        // Without the money, then without the movement points.
        civ.setMoney(BuildingsManager.getNuclearReactor_BuildCost(1, EASTMARCH) - 1);
        assertRefused(() -> BuildingsManager.constructNuclearReactor(EASTMARCH, 0));
        // Money is restored well above the cost, so only the movement points can block the tower.
        civ.setMoney(100000);
        civ.setMovePoints(BuildingsManager.getTower_BuildMovementCost(1) - 1);
        assertRefused(() -> BuildingsManager.constructTower(EASTMARCH, 0));
    }

    @Test
    public void costsDependOnTheProvinceAndRiseWithTheLevel() {
        // The same level costs more in Eastmarch than in Stonehold, and a higher level costs more
        // in the same province.
        assertTrue(BuildingsManager.getLibrary_BuildCost(1, EASTMARCH) > BuildingsManager.getLibrary_BuildCost(1, STONEHOLD));
        assertTrue(BuildingsManager.getLibrary_BuildCost(2, STONEHOLD) > BuildingsManager.getLibrary_BuildCost(1, STONEHOLD));
    }

    @Test
    public void libraryIsFollowedByUniversityThenResearchLab() {
        // getLibrary_Name takes the level about to be built, so the current level plus one names
        // the next building.
        assertEquals("Library", BuildingsManager.getLibrary_Name(CFG.game.getProvince(STONEHOLD).getLevelOfLibrary() + 1));
        assertTrue(BuildingsManager.constructLibrary(STONEHOLD, 0));
        assertEquals("University", BuildingsManager.getLibrary_Name(CFG.game.getProvince(STONEHOLD).getLevelOfLibrary() + 1));
        assertTrue(BuildingsManager.constructLibrary(STONEHOLD, 0));
        assertEquals("Research Lab", BuildingsManager.getLibrary_Name(CFG.game.getProvince(STONEHOLD).getLevelOfLibrary() + 1));
    }

    @Test
    public void investingRaisesDevelopmentAndTakesGoldAndMovementPoints() {
        float fDevelopment = CFG.game.getProvince(STONEHOLD).getDevelopmentLevel();
        long lMoney = civ.getMoney();
        int iMovePoints = civ.getMovePoints();
        assertTrue(DiplomacyManager.investDevelopment(STONEHOLD, 0, 500));
        assertEquals(fDevelopment + DiplomacyManager.invest_DevelopmentByGold(STONEHOLD, 500), CFG.game.getProvince(STONEHOLD).getDevelopmentLevel(), 1e-6f);
        assertEquals(lMoney - 500, civ.getMoney());
        // The movement cost of this investment is a fixed 8 here, not read from the manager.
        assertEquals(iMovePoints - 8, civ.getMovePoints());
    }

    @Test
    public void developmentNeverPassesTheCap() {
        assertTrue(DiplomacyManager.investDevelopment(GREENVALE, 0, 2000));
        // 2000 gold is accepted even though it is more than the cap allows, and development stops
        // at exactly 2.0.
        assertEquals(2.0f, CFG.game.getProvince(GREENVALE).getDevelopmentLevel(), 0f);
        // At the cap, with no gold, in another civilization's province: refused.
        assertRefused(() -> DiplomacyManager.investDevelopment(GREENVALE, 0, 100));
        // Zero gold is refused even in a province that is still below the cap.
        assertRefused(() -> DiplomacyManager.investDevelopment(STONEHOLD, 0, 0));
        assertRefused(() -> DiplomacyManager.investDevelopment(RAVENMOOR, 0, 100));
    }

    @Test
    public void maxInvestmentIsBoundedByTheMoneyAndTheCap() {
        // The maximum is the largest amount whose gain keeps development at or under 2.0; two more
        // gold would already pass the cap.
        int iGold = DiplomacyManager.invest_MaxDevelopment_Gold(GREENVALE, 0);
        assertTrue(iGold > 0 && iGold < civ.getMoney());
        assertTrue(CFG.game.getProvince(GREENVALE).getDevelopmentLevel() + DiplomacyManager.invest_DevelopmentByGold(GREENVALE, iGold) <= 2.0f);
        assertTrue(CFG.game.getProvince(GREENVALE).getDevelopmentLevel() + DiplomacyManager.invest_DevelopmentByGold(GREENVALE, iGold + 2) > 2.0f);
        // With only 50 gold, the money rather than the cap limits the result, so all 50 is
        // offered.
        civ.setMoney(50);
        assertEquals(50, DiplomacyManager.invest_MaxDevelopment_Gold(STONEHOLD, 0));
    }
}

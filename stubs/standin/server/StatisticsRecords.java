// Stand-in backend server (not a library stand-in): what the statistics area (StatisticsArea) keeps
// besides the shared records of the State (revenues = the ledger, members, onlines = seat sessions,
// duties = shifts). One object in the State: StatisticsRecords.of(state). Tests add rows to these plain
// lists and maps (inside synchronized (state) { ... } while the server runs).
//
//   goodsSales    goods sold: statistics/inventory and incomeTop read them. A sale is also a ledger row
//                 (State.Revenue, revenuetype 0), which the money figures read; the seed writes both.
//   memberNames   card number -> member name, for statistics/memberRanking.
//   hourlyPrice   cents per hour of a seat by member level (State.Online.levelType; 0 = temporary card):
//                 a session's consumption is its hours times this price.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsRecords {

    public static class GoodsSale {
        public String storeId, goodsName, cardid;
        public int count, money, memtype, dutyId;
        public long time;
    }

    public final List<GoodsSale> goodsSales = new ArrayList<>();
    public final Map<String, String> memberNames = new HashMap<>();
    public final Map<Integer, Integer> hourlyPrice = new HashMap<>();
    /** Price of a level missing from hourlyPrice. */
    public int defaultHourlyPrice = 500;
    /** Set once the seed rules have been applied. */
    boolean seeded;

    public static StatisticsRecords of(State state) {
        return state.ext(StatisticsRecords.class, StatisticsRecords::new);
    }

    public int price(int levelType) {
        Integer p = hourlyPrice.get(levelType);
        return p == null ? defaultHourlyPrice : p;
    }
}

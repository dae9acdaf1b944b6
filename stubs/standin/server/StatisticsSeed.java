// Stand-in backend server (not a library stand-in): fills the statistics records for the days before
// the server starts from the compact rules in seed-statistics.json (beside seed.json), so the analysis
// screens show figures around today. The same rules and day give the same records (a fixed random seed
// per store). Without the file nothing is made, and tests add their own records.
//
// Rules: {"days": N, "hourlyPrice": {"0": cents, ...}, "levels": [{levelType, levelName}],
//   "temporaryLevel": name, "goods": [{name, price}], "names": [member names], "shiftHours": 8,
//   "retain": cents left in the till at each handover,
//   "stores": [{netId, members (cards already there), newMembers (cards made during the days),
//     churn (share of members who stop coming), visitRate (chance a member comes on a day),
//     temporaryPerDay, goodsRate (chance a visitor buys goods), otherPerDay (other income rows)}]}
// Per store and day it makes seat sessions (State.onlines; the ones still running have end 0),
// recharges, change and refunds (State.revenues, revenuetype 1), goods sales (StatisticsRecords.goodsSales
// plus their ledger rows, revenuetype 0), other income (revenuetype 2), new members (State.members,
// lastVisit = their last session) and shifts (State.duties, before any shift the seed file already has).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class StatisticsSeed {
    private static final long MINUTE = 60_000L, HOUR = StatisticsArea.HOUR;

    private StatisticsSeed() {
    }

    static void seed(State state) {
        StatisticsRecords rec = StatisticsRecords.of(state);
        if (rec.seeded) return;
        rec.seeded = true;
        JSONObject rules;
        try {
            rules = state.seedDir == null ? new JSONObject() : state.seedFile("seed-statistics.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JSONObject prices = rules.getJSONObject("hourlyPrice");
        if (prices != null) for (Map.Entry<String, Object> e : prices.entrySet()) rec.hourlyPrice.put(Integer.valueOf(e.getKey()), ((Number) e.getValue()).intValue());
        JSONArray stores = rules.getJSONArray("stores");
        for (int i = 0; stores != null && i < stores.size(); i++) {
            JSONObject rule = stores.getJSONObject(i);
            State.Store store = state.store(rule.getString("netId"));
            if (store != null && store.seatNum() > 0) new StatisticsSeed.Store(state, rec, rules, rule, store).make();
        }
    }

    /** The records of one store. */
    private static final class Store {
        final State state;
        final StatisticsRecords rec;
        final JSONObject rules, rule;
        final State.Store store;
        final Random random;
        final long now;
        final List<State.Member> members = new ArrayList<>();
        final List<Double> visitRates = new ArrayList<>();
        final List<Long> stops = new ArrayList<>();
        final List<State.Revenue> revenues = new ArrayList<>();
        final List<StatisticsRecords.GoodsSale> sales = new ArrayList<>();
        int cards;

        Store(State state, StatisticsRecords rec, JSONObject rules, JSONObject rule, State.Store store) {
            this.state = state;
            this.rec = rec;
            this.rules = rules;
            this.rule = rule;
            this.store = store;
            this.now = state.startedAt;
            this.random = new Random(store.netId.hashCode() * 31L + State.startOfDay(now) / StatisticsArea.DAY);
        }

        void make() {
            int days = rules.getIntValue("days") > 0 ? rules.getIntValue("days") : 90;
            long first = State.startOfDay(now);
            for (int i = 1; i < days; i++) first = StatisticsArea.plusDays(first, -1);
            for (int i = 0; i < rule.getIntValue("members"); i++) member(first - (1 + random.nextInt(365)) * StatisticsArea.DAY, first, now);
            int newMembers = rule.getIntValue("newMembers");
            for (int i = 0; i < newMembers; i++) member(first + (long) (random.nextDouble() * (now - first)), first, now);
            for (long day = first; day <= now; day = StatisticsArea.nextDay(day)) day(day);
            for (State.Member m : members) {
                for (State.Online o : state.onlines) {
                    if (store.netId.equals(o.storeId) && m.cardId.equals(o.cardId)) m.lastVisit = Math.max(m.lastVisit, o.start);
                }
            }
            shifts(first);
            state.revenues.addAll(revenues);
            rec.goodsSales.addAll(sales);
        }

        void member(long created, long first, long now) {
            JSONArray levels = rules.getJSONArray("levels");
            JSONArray names = rules.getJSONArray("names");
            JSONObject level = levels == null || levels.isEmpty() ? null : levels.getJSONObject(weighted(levels.size()));
            State.Member m = new State.Member();
            m.cardId = "8" + store.netId + String.format("%04d", ++cards);
            m.storeId = store.netId;
            m.levelType = level == null ? 1 : level.getIntValue("levelType");
            m.levelName = level == null ? "Member" : level.getString("levelName");
            m.createdAt = created;
            members.add(m);
            state.members.add(m);
            if (names != null && !names.isEmpty()) rec.memberNames.put(m.cardId, names.getString(random.nextInt(names.size())));
            double rate = rule.getDoubleValue("visitRate") > 0 ? rule.getDoubleValue("visitRate") : 0.3;
            visitRates.add(rate * (0.4 + random.nextDouble() * 1.2));
            boolean churns = random.nextDouble() < rule.getDoubleValue("churn");
            stops.add(churns ? Math.max(created, first) + (long) (random.nextDouble() * (now - Math.max(created, first))) : Long.MAX_VALUE);
        }

        /** 0 more often than 1, 1 more often than 2, ... */
        int weighted(int n) {
            int i = 0;
            while (i < n - 1 && random.nextDouble() < 0.4) i++;
            return i;
        }

        void day(long day) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(day);
            boolean weekend = c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
            for (int i = 0; i < members.size(); i++) {
                State.Member m = members.get(i);
                if (m.createdAt > day + StatisticsArea.DAY || stops.get(i) < day) continue;
                if (random.nextDouble() < visitRates.get(i) * (weekend ? 1.3 : 1)) {
                    visit(m.cardId, m.levelType, m.levelName, Math.max(m.createdAt, start(day)));
                }
            }
            int temporary = (int) Math.round(rule.getIntValue("temporaryPerDay") * (0.7 + random.nextDouble() * 0.6) * (weekend ? 1.3 : 1));
            for (int i = 0; i < temporary; i++) {
                String name = rules.getString("temporaryLevel") == null ? "Temporary" : rules.getString("temporaryLevel");
                visit("T" + store.netId + "-" + (++cards), 0, name, start(day));
            }
            for (int i = 0; i < rule.getIntValue("otherPerDay"); i++) {
                long t = start(day);
                if (t <= now) revenue(t, 500 + 100 * random.nextInt(16), 2, 0, "", "other");
            }
            if (random.nextDouble() < 0.05 && !members.isEmpty()) {
                long t = start(day);
                if (t <= now) revenue(t, -1000 * (1 + random.nextInt(5)), 1, 1, members.get(random.nextInt(members.size())).cardId, "memRefund");
            }
        }

        /** A time of the day, mostly afternoon and evening. */
        long start(long day) {
            int hour = 10 + (int) Math.min(13, Math.abs(random.nextGaussian()) * 6);
            return day + hour * HOUR + random.nextInt(60) * MINUTE;
        }

        void visit(String card, int levelType, String levelName, long start) {
            if (start > now) return;
            long end = start + (1 + random.nextInt(5)) * HOUR + random.nextInt(60) * MINUTE;
            State.Online o = new State.Online();
            o.storeId = store.netId;
            o.cardId = card;
            o.levelType = levelType;
            o.levelName = levelName;
            o.regionName = region();
            o.start = start;
            o.end = end > now ? 0 : end;
            state.onlines.add(o);
            boolean member = levelType > 0;
            if (member) {
                if (random.nextDouble() < 0.2) revenue(start, 5000 * (1 + random.nextInt(4)), 1, 1, card, "memRecharge");
            } else {
                long charge = Math.round((end - start) / (double) HOUR * rec.price(0));
                long deposit = (charge / 1000 + 1) * 1000;
                revenue(start, (int) deposit, 1, 0, card, "interimRecharge");
                if (o.end != 0) revenue(end, (int) (charge - deposit), 1, 0, card, "interimRefund");
            }
            double goodsRate = rule.getDoubleValue("goodsRate");
            if (random.nextDouble() < (member ? goodsRate : goodsRate / 2)) {
                JSONArray goods = rules.getJSONArray("goods");
                if (goods == null || goods.isEmpty()) return;
                JSONObject g = goods.getJSONObject(random.nextInt(goods.size()));
                long t = start + (long) (random.nextDouble() * (end - start));
                if (t > now) return;
                StatisticsRecords.GoodsSale sale = new StatisticsRecords.GoodsSale();
                sale.storeId = store.netId;
                sale.goodsName = g.getString("name");
                sale.count = 1 + (random.nextDouble() < 0.25 ? 1 : 0);
                sale.money = sale.count * g.getIntValue("price");
                sale.cardid = card;
                sale.memtype = member ? 1 : 0;
                sale.time = t;
                sales.add(sale);
                revenue(t, sale.money, 0, sale.memtype, card, "commodity");
            }
        }

        String region() {
            int seat = random.nextInt(store.seatNum());
            for (State.Region r : store.regions) {
                if (seat < r.machineNum) return r.regionName;
                seat -= r.machineNum;
            }
            return store.regions.get(0).regionName;
        }

        void revenue(long time, int money, int revenuetype, int memtype, String card, String category) {
            State.Revenue r = new State.Revenue();
            r.id = state.newId();
            r.storeId = store.netId;
            r.time = time;
            r.money = money;
            r.revenuetype = revenuetype;
            r.memtype = memtype;
            r.cardid = card;
            r.category = category;
            revenues.add(r);
        }

        /**
         * Shifts of shiftHours from the first day up to the first shift the seed file has for the store
         * (or up to now, the last one still open); each ledger row gets the id of its shift.
         */
        void shifts(long first) {
            long hours = rules.getIntValue("shiftHours") > 0 ? rules.getIntValue("shiftHours") : 8;
            int retain = rules.containsKey("retain") ? rules.getIntValue("retain") : 50000;
            List<State.Duty> shifts = new ArrayList<>();
            long seeded = Long.MAX_VALUE;
            for (State.Duty d : state.duties) if (store.netId.equals(d.storeId)) seeded = Math.min(seeded, d.start);
            List<String> operators = new ArrayList<>();
            for (State.User u : state.users) if (store.netId.equals(u.barId)) operators.add(u.staffName);
            if (operators.isEmpty()) operators.add("Cashier");
            long end = seeded == Long.MAX_VALUE ? now : seeded;
            for (long start = first; start < end; start += hours * HOUR) {
                State.Duty d = new State.Duty();
                d.id = state.newId();
                d.storeId = store.netId;
                d.operatorName = operators.get(shifts.size() % operators.size());
                d.start = start;
                d.end = seeded == Long.MAX_VALUE && start + hours * HOUR > now ? 0 : Math.min(start + hours * HOUR, end);
                d.lastRetain = retain;
                shifts.add(d);
            }
            List<State.Duty> all = new ArrayList<>(shifts);
            for (State.Duty d : state.duties) if (store.netId.equals(d.storeId)) all.add(d);
            for (State.Revenue r : revenues) {
                for (State.Duty d : all) {
                    if (r.time >= d.start && (d.end == 0 || r.time < d.end)) {
                        r.dutyId = d.id;
                        break;
                    }
                }
            }
            for (State.Duty d : shifts) {
                if (d.end == 0) continue;
                int income = 0;
                for (State.Revenue r : revenues) if (r.dutyId == d.id) income += r.money;
                d.actualPay = income;
            }
            state.duties.addAll(shifts);
        }
    }
}

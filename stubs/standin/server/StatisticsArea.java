// Stand-in backend server (not a library stand-in): statistics/* of the new API (StatisticsApi). Every
// figure is computed, for the store asked (storeid, one the caller sees) and the dates asked, from the
// records: State.revenues (the ledger, signed cents), State.members, State.onlines (seat sessions),
// State.duties (shifts) and StatisticsRecords (goods sales, member names, seat prices). The seed rules
// in seed-statistics.json fill them for the days before the server starts (StatisticsSeed).
//
// Ledger rows: revenuetype 1 = net fee (memtype 1 member card, 0 temporary card): money >= 0 is a
// recharge, < 0 a refund (temporary card: change given back); category ending in "Reduce" = a
// deduction, in "Present" = a bonus credited. revenuetype 0 = goods (memtype 1 = paid with a member
// card), 2 = other income. A shift's rows are those with its dutyId (or, without one, in its time).
// A session is a member's when its levelType > 0; its consumption is hours x StatisticsRecords.price.
// A member is lost LOSS_DAYS after a visit (session start, or lastVisit / createdAt) not followed by
// another within LOSS_DAYS.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import standin.server.StandInServer.Call;

class StatisticsArea implements Area {
    static final long HOUR = 3_600_000L, DAY = 86_400_000L;
    static final int LOSS_DAYS = 30;

    @Override
    public void register(StandInServer s) {
        StatisticsSeed.seed(s.state());
        s.post("statistics/findIncomeAnalysis", this::findIncomeAnalysis);
        s.post("statistics/findConsumptionRate", this::findConsumptionRate);
        s.post("statistics/findMemberLoss", this::findMemberLoss);
        s.post("statistics/findUserNumber", this::findUserNumber);
        s.post("statistics/inventory", this::inventory);
        s.post("statistics/incomeTop", this::incomeTop);
        s.post("statistics/findOnline", this::findOnline);
        s.post("statistics/findMemberKeep", this::findMemberKeep);
        s.post("statistics/findCustomVO", this::findCustomVO);
        s.post("statistics/findDuty", this::findDuty);
        s.post("statistics/memberRanking", this::memberRanking);
    }

    // ---- records of one store ----

    /** The records of the store asked, read once per call. */
    private static final class Store {
        final State.Store store;
        final StatisticsRecords rec;
        final long now = System.currentTimeMillis();
        final List<State.Revenue> revenues = new ArrayList<>();
        final List<State.Member> members = new ArrayList<>();
        final List<State.Online> onlines = new ArrayList<>();
        final List<State.Duty> duties = new ArrayList<>();
        final List<StatisticsRecords.GoodsSale> sales = new ArrayList<>();

        Store(Call c) {
            store = c.state.visibleStore(c.user(), c.required("storeid"));
            rec = StatisticsRecords.of(c.state);
            String id = store.netId;
            for (State.Revenue r : c.state.revenues) if (id.equals(r.storeId)) revenues.add(r);
            for (State.Member m : c.state.members) if (id.equals(m.storeId)) members.add(m);
            for (State.Online o : c.state.onlines) if (id.equals(o.storeId)) onlines.add(o);
            for (State.Duty d : c.state.duties) if (id.equals(d.storeId)) duties.add(d);
            for (StatisticsRecords.GoodsSale g : rec.goodsSales) if (id.equals(g.storeId)) sales.add(g);
            duties.sort((a, b) -> Long.compare(a.start, b.start));
        }

        long end(State.Online o) {
            return o.end == 0 ? Math.max(now, o.start) : o.end;
        }

        /** Hours of the session within [from, to). */
        double hours(State.Online o, long from, long to) {
            long s = Math.max(o.start, from), e = Math.min(end(o), to);
            return e > s ? (e - s) / (double) HOUR : 0;
        }

        long charge(State.Online o, long from, long to) {
            return Math.round(hours(o, from, to) * rec.price(o.levelType));
        }

        long dutyEnd(State.Duty d) {
            return d.end == 0 ? Math.max(now, d.start) : d.end;
        }

        /** The ledger rows of a shift, or of [from, to) when duty is null. */
        List<State.Revenue> revenues(State.Duty duty, long from, long to) {
            List<State.Revenue> list = new ArrayList<>();
            for (State.Revenue r : revenues) {
                boolean in = r.time >= from && r.time < to;
                if (duty == null ? in : r.dutyId == duty.id || r.dutyId == 0 && in) list.add(r);
            }
            return list;
        }

        int created(long from, long to) {
            int n = 0;
            for (State.Member m : members) if (m.createdAt >= from && m.createdAt < to) n++;
            return n;
        }

        /** Seat hours the store could sell in [from, to), up to now. */
        double theoryHours(long from, long to) {
            long e = Math.min(to, Math.max(now, from));
            return store.seatNum() * Math.max(0, e - from) / (double) HOUR;
        }

        double usedHours(long from, long to) {
            double h = 0;
            for (State.Online o : onlines) h += hours(o, from, to);
            return h;
        }
    }

    // ---- time ----

    static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** Starts of the days from from's day to to's day, none after today. */
    static List<Long> days(long from, long to, long now) {
        List<Long> days = new ArrayList<>();
        for (long d = State.startOfDay(from); d <= to && d <= now; d = nextDay(d)) days.add(d);
        return days;
    }

    private static long time(Call c, String key) {
        long t = c.number(key, Long.MIN_VALUE);
        if (t == Long.MIN_VALUE) throw new ApiError(402, key + " is required");
        return t;
    }

    private static long parse(String text, String pattern, String key) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new ApiError(402, key + " is not " + pattern);
        }
    }

    private static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- monthly analysis ----

    /** Takings per day: [{startTime "yyyyMMdd", endTime, total}]. */
    private Object findIncomeAnalysis(Call c) {
        Store s = new Store(c);
        JSONArray list = new JSONArray();
        for (long d : days(time(c, "startTime"), time(c, "endTime"), s.now)) {
            long total = 0;
            for (State.Revenue r : s.revenues(null, d, nextDay(d))) total += r.money;
            JSONObject o = new JSONObject();
            o.put("startTime", State.format(d, "yyyyMMdd"));
            o.put("endTime", State.format(nextDay(d) - 1, "yyyyMMdd"));
            o.put("total", total);
            list.add(o);
        }
        return list;
    }

    /** Share of the seat time sold per day: [{startTime "yyyyMMdd", consumptionRate (fraction)}]. */
    private Object findConsumptionRate(Call c) {
        Store s = new Store(c);
        JSONArray list = new JSONArray();
        for (long d : days(time(c, "startTime"), time(c, "endTime"), s.now)) {
            double theory = s.theoryHours(d, nextDay(d));
            JSONObject o = new JSONObject();
            o.put("startTime", State.format(d, "yyyyMMdd"));
            o.put("consumptionRate", theory <= 0 ? 0 : Math.round(s.usedHours(d, nextDay(d)) / theory * 10000) / 10000.0);
            list.add(o);
        }
        return list;
    }

    // ---- members ----

    /** The days (starts) on which a member became lost, up to now. */
    private static List<Long> lossDays(Store s, State.Member m, Map<String, TreeSet<Long>> visits) {
        TreeSet<Long> days = new TreeSet<>();
        if (visits.containsKey(m.cardId)) days.addAll(visits.get(m.cardId));
        if (m.createdAt > 0) days.add(State.startOfDay(m.createdAt));
        if (m.lastVisit > 0) days.add(State.startOfDay(m.lastVisit));
        List<Long> losses = new ArrayList<>();
        Long prev = null;
        for (long d : days) {
            if (prev != null) {
                long lost = plusDays(prev, LOSS_DAYS);
                if (lost < d) losses.add(lost);
            }
            prev = d;
        }
        if (prev != null && plusDays(prev, LOSS_DAYS) <= s.now) losses.add(plusDays(prev, LOSS_DAYS));
        return losses;
    }

    static long plusDays(long day, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, n);
        return c.getTimeInMillis();
    }

    /** Card -> days (starts) with a session of that card. */
    private static Map<String, TreeSet<Long>> visitDays(Store s) {
        Map<String, TreeSet<Long>> map = new HashMap<>();
        for (State.Online o : s.onlines) {
            if (o.start > 0) map.computeIfAbsent(o.cardId, k -> new TreeSet<>()).add(State.startOfDay(o.start));
        }
        return map;
    }

    /** New and lost members per day: [{startTime "yyyyMMdd", createNum, lossNum}]. */
    private Object findMemberLoss(Call c) {
        Store s = new Store(c);
        Map<String, TreeSet<Long>> visits = visitDays(s);
        Map<Long, Integer> lost = new HashMap<>();
        for (State.Member m : s.members) for (long d : lossDays(s, m, visits)) lost.merge(d, 1, Integer::sum);
        JSONArray list = new JSONArray();
        for (long d : days(time(c, "startTime"), time(c, "endTime"), s.now)) {
            JSONObject o = new JSONObject();
            o.put("startTime", State.format(d, "yyyyMMdd"));
            o.put("endTime", State.format(nextDay(d) - 1, "yyyyMMdd"));
            o.put("createNum", s.created(d, nextDay(d)));
            o.put("lossNum", lost.getOrDefault(d, 0));
            list.add(o);
        }
        return list;
    }

    /** Sessions begun in the period by temporary cards and by members. */
    private Object findUserNumber(Call c) {
        Store s = new Store(c);
        long from = time(c, "startTime"), to = time(c, "endTime");
        int inter = 0, mem = 0;
        for (State.Online o : s.onlines) {
            if (o.start < from || o.start > to) continue;
            if (o.levelType > 0) mem++;
            else inter++;
        }
        JSONObject o = new JSONObject();
        o.put("interCheckNum", inter);
        o.put("memCheckNum", mem);
        return o;
    }

    /** Cards of members with a session in [from, to). */
    private static Set<String> active(Store s, long from, long to) {
        Set<String> cards = new HashSet<>();
        for (State.Online o : s.onlines) if (o.levelType > 0 && o.start < to && s.end(o) > from) cards.add(o.cardId);
        return cards;
    }

    /** Share of the members active in one period who came back in the next. */
    private static double keep(Store s, long prevFrom, long from, long to) {
        Set<String> before = active(s, prevFrom, from);
        if (before.isEmpty()) return 0;
        Set<String> again = active(s, from, to);
        int n = 0;
        for (String card : before) if (again.contains(card)) n++;
        return Math.round(n * 10000.0 / before.size()) / 10000.0;
    }

    /** Keep rates of the last 7 days, 6 weeks and 6 months. */
    private Object findMemberKeep(Call c) {
        Store s = new Store(c);
        long today = State.startOfDay(s.now);
        JSONArray days = new JSONArray(), weeks = new JSONArray(), months = new JSONArray();
        for (int i = 6; i >= 0; i--) {
            long d = plusDays(today, -i);
            JSONObject o = new JSONObject();
            o.put("time", State.format(d, "yyyyMMdd"));
            o.put("time_str", State.format(d, "MM-dd"));
            o.put("keep", keep(s, plusDays(d, -1), d, nextDay(d)));
            days.add(o);
        }
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(today);
        week.setFirstDayOfWeek(Calendar.MONDAY);
        while (week.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) week.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 5; i >= 0; i--) {
            long w = plusDays(week.getTimeInMillis(), -7 * i);
            JSONObject o = new JSONObject();
            o.put("time", State.format(w, "MM-dd"));
            o.put("keep", keep(s, plusDays(w, -7), w, plusDays(w, 7)));
            weeks.add(o);
        }
        for (int i = 5; i >= 0; i--) {
            Calendar m = Calendar.getInstance();
            m.setTimeInMillis(State.startOfMonth(s.now));
            m.add(Calendar.MONTH, -i);
            long from = m.getTimeInMillis();
            m.add(Calendar.MONTH, -1);
            long prev = m.getTimeInMillis();
            m.add(Calendar.MONTH, 2);
            JSONObject o = new JSONObject();
            o.put("time", State.format(from, "yyyyMM"));
            o.put("time_str", State.format(from, "yyyy-MM"));
            o.put("keep", keep(s, prev, from, m.getTimeInMillis()));
            months.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("dayKeepList", days);
        o.put("weekKeepList", weeks);
        o.put("monthKeepList", months);
        return o;
    }

    /** Seats in use now, by member level and by region. */
    private Object findOnline(Call c) {
        Store s = new Store(c);
        Map<String, JSONObject> levels = new LinkedHashMap<>();
        Map<String, Integer> regions = new HashMap<>();
        int online = 0;
        List<State.Online> now = new ArrayList<>();
        for (State.Online o : s.onlines) if (o.start <= s.now && (o.end == 0 || o.end > s.now)) now.add(o);
        now.sort((a, b) -> Integer.compare(a.levelType, b.levelType));
        for (State.Online o : now) {
            online++;
            JSONObject l = levels.computeIfAbsent(o.levelType + "|" + o.levelName, k -> {
                JSONObject n = new JSONObject();
                n.put("levelName", o.levelName);
                n.put("levelType", o.levelType);
                n.put("onlineNum", 0);
                return n;
            });
            l.put("onlineNum", l.getIntValue("onlineNum") + 1);
            regions.merge(String.valueOf(o.regionName), 1, Integer::sum);
        }
        JSONArray machines = new JSONArray();
        for (State.Region r : s.store.regions) {
            JSONObject o = new JSONObject();
            o.put("regionName", r.regionName);
            o.put("onlineNum", regions.getOrDefault(r.regionName, 0));
            o.put("machineNum", r.machineNum);
            machines.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("onlineSumNum", online);
        o.put("machineSumNum", s.store.seatNum());
        o.put("onlineList", new ArrayList<>(levels.values()));
        o.put("machineList", machines);
        return o;
    }

    /**
     * Members of a month ("yyyyMM") ranked by money: rankingType 1 = recharged, 2 = spent (seat time
     * and goods paid with the card). [{rank, cardId, name, money}], paged.
     */
    private Object memberRanking(Call c) {
        Store s = new Store(c);
        long from = parse(c.required("time"), "yyyyMM", "time");
        Calendar m = Calendar.getInstance();
        m.setTimeInMillis(from);
        m.add(Calendar.MONTH, 1);
        long to = m.getTimeInMillis();
        int type = c.integer("rankingType", 2);
        Set<String> cards = new HashSet<>();
        for (State.Member mem : s.members) cards.add(mem.cardId);
        Map<String, Long> money = new HashMap<>();
        if (type == 1) {
            for (State.Revenue r : s.revenues(null, from, to)) {
                if (r.revenuetype == 1 && r.memtype == 1 && r.money > 0 && !present(r) && r.cardid != null) {
                    money.merge(r.cardid, (long) r.money, Long::sum);
                }
            }
        } else {
            for (State.Online o : s.onlines) if (o.levelType > 0) money.merge(o.cardId, s.charge(o, from, to), Long::sum);
            for (State.Revenue r : s.revenues(null, from, to)) {
                if (r.revenuetype == 0 && r.memtype == 1 && r.cardid != null) money.merge(r.cardid, (long) r.money, Long::sum);
            }
        }
        List<Map.Entry<String, Long>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : money.entrySet()) if (e.getValue() > 0 && cards.contains(e.getKey())) rows.add(e);
        rows.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : Long.compare(b.getValue(), a.getValue()));
        List<JSONObject> ranked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject o = new JSONObject();
            o.put("rank", i + 1);
            o.put("cardId", rows.get(i).getKey());
            o.put("name", s.rec.memberNames.get(rows.get(i).getKey()));
            o.put("money", rows.get(i).getValue());
            ranked.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("list", c.page(ranked));
        return o;
    }

    // ---- goods ----

    /** Goods sold in the period: counts and shares, and per day the takings of the top 3 (and the rest). */
    private Object inventory(Call c) {
        Store s = new Store(c);
        long from = time(c, "startTime"), to = time(c, "endTime");
        List<Long> days = days(from, to, s.now);
        Map<String, Integer> counts = new HashMap<>();
        Map<String, Long> money = new HashMap<>();
        int total = 0;
        for (StatisticsRecords.GoodsSale g : s.sales) {
            if (g.time < from || g.time > to) continue;
            counts.merge(g.goodsName, g.count, Integer::sum);
            money.merge(g.goodsName, (long) g.money, Long::sum);
            total += g.count;
        }
        List<String> byCount = new ArrayList<>(counts.keySet());
        byCount.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? a.compareTo(b) : counts.get(b) - counts.get(a));
        JSONArray salesCount = new JSONArray();
        for (String name : byCount) {
            JSONObject o = new JSONObject();
            o.put("goodsName", name);
            o.put("count", counts.get(name));
            o.put("ratio", String.format(Locale.ROOT, "%.4f", total == 0 ? 0.0 : counts.get(name) / (double) total));
            salesCount.add(o);
        }
        List<String> byMoney = new ArrayList<>(money.keySet());
        byMoney.sort((a, b) -> money.get(a).equals(money.get(b)) ? a.compareTo(b) : Long.compare(money.get(b), money.get(a)));
        List<String> top = new ArrayList<>(byMoney.subList(0, Math.min(3, byMoney.size())));
        boolean others = byMoney.size() > 3;
        JSONArray topNames = new JSONArray();
        topNames.addAll(top);
        if (others) topNames.add("Others");
        JSONArray dates = new JSONArray(), perDay = new JSONArray(), totals = new JSONArray();
        if (!top.isEmpty()) {
            for (long d : days) {
                long[] sums = new long[top.size() + 1];
                for (StatisticsRecords.GoodsSale g : s.sales) {
                    if (g.time < d || g.time >= nextDay(d) || g.time < from || g.time > to) continue;
                    int i = top.indexOf(g.goodsName);
                    sums[i < 0 ? top.size() : i] += g.money;
                }
                JSONArray row = new JSONArray();
                long sum = 0;
                for (int i = 0; i < top.size() + (others ? 1 : 0); i++) {
                    row.add(yuan(sums[i]));
                    sum += sums[i];
                }
                dates.add(State.format(d, "yyyy-MM-dd"));
                perDay.add(row);
                totals.add(yuan(sum));
            }
        }
        JSONObject o = new JSONObject();
        o.put("salesCountList", salesCount);
        o.put("top3GoodsList", topNames);
        o.put("salesMoneyDateList", dates);
        o.put("salesMoneyList", perDay);
        o.put("salesMoneyTotalList", totals);
        return o;
    }

    /** Takings per goods on one day ("yyyy-MM-dd"), highest first: [{goodsName, money}]. */
    private Object incomeTop(Call c) {
        Store s = new Store(c);
        long day = parse(c.required("date"), "yyyy-MM-dd", "date");
        Map<String, Long> money = new HashMap<>();
        for (StatisticsRecords.GoodsSale g : s.sales) {
            if (g.time >= day && g.time < nextDay(day)) money.merge(g.goodsName, (long) g.money, Long::sum);
        }
        List<String> names = new ArrayList<>(money.keySet());
        names.sort((a, b) -> money.get(a).equals(money.get(b)) ? a.compareTo(b) : Long.compare(money.get(b), money.get(a)));
        JSONArray list = new JSONArray();
        for (String name : names) {
            JSONObject o = new JSONObject();
            o.put("goodsName", name);
            o.put("money", money.get(name));
            list.add(o);
        }
        return list;
    }

    // ---- business analysis (shifts and days) ----

    private static boolean present(State.Revenue r) {
        return r.category != null && r.category.endsWith("Present");
    }

    private static boolean reduce(State.Revenue r) {
        return r.category != null && r.category.endsWith("Reduce");
    }

    private static String shiftLabel(State.Duty d) {
        return State.format(d.start, "yyyy-MM-dd HH:mm");
    }

    /** The shifts begun in [from, to) up to now, or the days, as [label, from, to, duty]. */
    private static List<Object[]> periods(Store s, long from, long to, boolean shifts) {
        List<Object[]> list = new ArrayList<>();
        if (shifts) {
            for (State.Duty d : s.duties) {
                if (d.start >= from && d.start < to && d.start <= s.now) list.add(new Object[]{shiftLabel(d), d.start, s.dutyEnd(d), d});
            }
        } else {
            for (long d : days(from, to - 1, s.now)) list.add(new Object[]{State.format(d, "yyyy-MM-dd"), d, nextDay(d), null});
        }
        return list;
    }

    /**
     * A month ("yyyy-MM") shift by shift (showType 1) or day by day (0): listBrokenLineVO rows
     * (startTime = the label findDuty takes) and the month's totals (shiftVO).
     */
    private Object findCustomVO(Call c) {
        Store s = new Store(c);
        long from = parse(c.required("monthOrDate"), "yyyy-MM", "monthOrDate");
        Calendar m = Calendar.getInstance();
        m.setTimeInMillis(from);
        m.add(Calendar.MONTH, 1);
        long to = m.getTimeInMillis();
        JSONArray rows = new JSONArray();
        long sumMoney = 0;
        int created = 0;
        double sumTime = 0, theory = 0;
        for (Object[] p : periods(s, from, to, c.integer("showType", 1) == 1)) {
            long pf = (Long) p[1], pt = (Long) p[2];
            State.Duty duty = (State.Duty) p[3];
            long total = 0, sale = 0, memRecharge = 0, interimRecharge = 0;
            for (State.Revenue r : s.revenues(duty, pf, pt)) {
                total += r.money;
                if (r.revenuetype == 0) sale += r.money;
                if (r.revenuetype == 1 && r.money > 0 && !present(r) && !reduce(r)) {
                    if (r.memtype == 1) memRecharge += r.money;
                    else interimRecharge += r.money;
                }
            }
            int checks = 0, interim = 0;
            for (State.Online o : s.onlines) {
                if (o.start >= pf && o.start < pt) {
                    checks++;
                    if (o.levelType == 0) interim++;
                }
            }
            JSONObject o = new JSONObject();
            o.put("startTime", p[0]);
            o.put("endTime", State.format(Math.min(pt, Math.max(s.now, pf)), duty == null ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
            o.put("total", total);
            o.put("createNumber", s.created(pf, pt));
            o.put("sumTime", round2(s.usedHours(pf, pt)));
            o.put("theoryTime", round2(s.theoryHours(pf, pt)));
            o.put("checkNum", checks);
            o.put("interim", interim);
            o.put("machineNum", s.store.seatNum());
            o.put("sale", sale);
            o.put("memRecharge", memRecharge);
            o.put("interimRecharge", interimRecharge);
            rows.add(o);
            sumMoney += total;
            created += o.getIntValue("createNumber");
            sumTime += o.getDoubleValue("sumTime");
            theory += o.getDoubleValue("theoryTime");
        }
        JSONObject o = new JSONObject();
        if (!rows.isEmpty()) {
            JSONObject vo = new JSONObject();
            vo.put("sumMoney", sumMoney);
            vo.put("createNumber", created);
            vo.put("sumTime", round2(sumTime));
            vo.put("theoryTime", round2(theory));
            o.put("shiftVO", vo);
            o.put("listBrokenLineVO", rows);
        }
        return o;
    }

    /**
     * The figures of one shift (showType 1: dutyId = a shift id or its findCustomVO label) or one day
     * (showType 0: dutyId = the day "yyyy-MM-dd", or a shift id for that shift's day).
     */
    private Object findDuty(Call c) {
        Store s = new Store(c);
        String key = c.required("dutyId").trim();
        boolean shift = c.integer("showType", 1) == 1;
        State.Duty duty = null;
        for (State.Duty d : s.duties) {
            if (key.equals(String.valueOf(d.id)) || key.equals(shiftLabel(d))) duty = d;
        }
        if (shift) {
            if (duty == null) throw new ApiError(402, "no such shift: " + key);
            return report(s, duty.start, s.dutyEnd(duty), duty);
        }
        long day = duty != null ? State.startOfDay(duty.start) : State.startOfDay(parse(key, "yyyy-MM-dd", "dutyId"));
        return report(s, day, nextDay(day), null);
    }

    /** CurrentWorkInfo of a shift (with shift_details) or of [from, to). */
    private static JSONObject report(Store s, long from, long to, State.Duty duty) {
        List<State.Revenue> rows = s.revenues(duty, from, to);
        long interimRecharge = 0, interimChange = 0, interimReduce = 0, memRecharge = 0, memReturn = 0, memReduce = 0;
        long other = 0, commodity = 0, accountPresent = 0, present = 0, sum = 0, otherCard = 0, otherNoCard = 0;
        long goodsCard = 0, goodsNoCard = 0;
        for (State.Revenue r : rows) {
            sum += r.money;
            boolean mem = r.memtype == 1;
            if (r.revenuetype == 0) {
                commodity += r.money;
                if (mem) goodsCard += r.money;
                else goodsNoCard += r.money;
            } else if (r.revenuetype == 2) {
                other += r.money;
                if (r.cardid != null && !r.cardid.isEmpty()) otherCard += r.money;
                else otherNoCard += r.money;
            } else if (present(r)) {
                if (mem) accountPresent += r.money;
                else present += r.money;
            } else if (reduce(r)) {
                if (mem) memReduce += Math.abs(r.money);
                else interimReduce += Math.abs(r.money);
            } else if (r.money >= 0) {
                if (mem) memRecharge += r.money;
                else interimRecharge += r.money;
            } else {
                if (mem) memReturn -= r.money;
                else interimChange -= r.money;
            }
        }
        JSONObject income = new JSONObject();
        income.put("interimRecharge", interimRecharge);
        income.put("interimChange", interimChange);
        income.put("interimReduceMoney", interimReduce);
        income.put("memRecharge", memRecharge);
        income.put("memReturnMon", memReturn);
        income.put("memReduceMoney", memReduce);
        income.put("otherMoney", other);
        income.put("commodityMoney", commodity);
        income.put("accountPresent", accountPresent);
        income.put("present", present);
        income.put("sumMoney", sum);

        long monthCard = 0, monthNoCard = 0;
        for (State.Revenue r : s.revenues(null, State.startOfMonth(from), to)) {
            if (r.revenuetype != 0) continue;
            if (r.memtype == 1) monthCard += r.money;
            else monthNoCard += r.money;
        }
        JSONObject goods = new JSONObject();
        goods.put("general_card_sales", monthCard);
        goods.put("general_nocard_sales", monthNoCard);
        goods.put("now_card_sales", goodsCard);
        goods.put("now_nocard_sales", goodsNoCard);

        JSONObject otherSales = new JSONObject();
        otherSales.put("balanceSales", otherCard);
        otherSales.put("nonBalanceSales", otherNoCard);
        otherSales.put("total", other);

        long interimUse = 0, memUse = 0;
        double hours = 0;
        Set<String> memCards = new HashSet<>(), tempCards = new HashSet<>();
        Map<String, Long> areas = new LinkedHashMap<>();
        for (State.Region r : s.store.regions) areas.put(r.regionName, 0L);
        for (State.Online o : s.onlines) {
            double h = s.hours(o, from, to);
            if (h <= 0) continue;
            long charge = s.charge(o, from, to);
            hours += h;
            if (o.levelType > 0) {
                memUse += charge;
                memCards.add(o.cardId);
            } else {
                interimUse += charge;
                tempCards.add(o.cardId);
            }
            areas.merge(String.valueOf(o.regionName), charge, Long::sum);
        }
        JSONObject online = new JSONObject();
        online.put("interimConsumption", interimUse);
        online.put("memOnlineMoney", memUse);
        online.put("memAccountConsumption", memUse);
        online.put("memNumber", String.valueOf(memCards.size()));
        online.put("interimNumber", String.valueOf(tempCards.size()));
        online.put("sumTime_hour", String.format(Locale.ROOT, "%.1f", hours));
        online.put("createNumber", String.valueOf(s.created(from, to)));
        JSONArray area = new JSONArray();
        for (Map.Entry<String, Long> e : areas.entrySet()) {
            JSONObject o = new JSONObject();
            o.put("areaName", e.getKey());
            o.put("areaStatTotal", e.getValue());
            area.add(o);
        }

        JSONObject o = new JSONObject();
        o.put("classified_of_income", income);
        o.put("commodity_sales_statistics", goods);
        o.put("other_sales_statistics", otherSales);
        o.put("recharge_statistical_payment", interimRecharge + memRecharge);
        o.put("online_statistical", online);
        o.put("area_statistical", area);
        if (duty != null) {
            long shouldPay = duty.lastRetain + sum;
            JSONObject d = new JSONObject();
            d.put("dutyId", String.valueOf(duty.id));
            d.put("operatorName", duty.operatorName);
            d.put("startTime", State.format(duty.start, "yyyy-MM-dd HH:mm:ss"));
            d.put("endTime", State.format(s.dutyEnd(duty), "yyyy-MM-dd HH:mm:ss"));
            d.put("lastDutyRetainAmount", duty.lastRetain);
            d.put("thisDutyIncomeAmount", sum);
            d.put("cashConsumption", commodity);
            d.put("otherMoney", other);
            d.put("shouldPay", shouldPay);
            d.put("actualPay", duty.actualPay);
            d.put("thisDutyRetainAmount", shouldPay - duty.actualPay);
            o.put("shift_details", d);
        }
        return o;
    }
}

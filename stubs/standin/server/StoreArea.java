// Stand-in backend server (not a library stand-in): store/* of the new API (StoreApi): the user's
// stores, a store's details, and figures computed from the ledger (State.revenues), members and seats
// in use for the period asked.
//
// Periods: findType / isAll / timeType 0 = today, 1 = the store's current shift (latest State.Duty
// begun; today when the store has none). findRevenueDetail's timeType also takes 2 = yesterday,
// 3 = the last 7 days, 4 = this month, 5 = last month, 6 = startTime..endTime (ms or "yyyy-MM-dd[ HH:mm[:ss]]");
// any other value = all time. findRevenue: isAll 1 = today, otherwise the current shift.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.server.StandInServer.Call;

class StoreArea implements Area {
    private static final long DAY = 86_400_000L;

    @Override
    public void register(StandInServer s) {
        s.post("store/listStores", this::listStores);
        s.post("store/storeInfo", this::storeInfo);
        s.post("store/storeOperation", this::storeOperation);
        s.post("store/findRevenueDetail", this::findRevenueDetail);
        s.post("store/findRevenue", this::findRevenue);
    }

    /** [from, to) of period 0 (today) or 1 (current shift) of a store. */
    static long[] period(State state, String storeId, int kind, long now) {
        State.Duty d = kind == 1 ? state.currentDuty(storeId, now) : null;
        if (d != null) return new long[]{d.start, d.end == 0 ? Long.MAX_VALUE : d.end};
        long day = State.startOfDay(now);
        return new long[]{day, day + DAY};
    }

    private static boolean in(long t, long[] p) {
        return t >= p[0] && t < p[1];
    }

    private Object listStores(Call c) {
        JSONArray list = new JSONArray();
        for (State.Store s : c.state.storesOf(c.user())) {
            JSONObject o = new JSONObject();
            o.put("netId", s.netId);
            o.put("netName", s.netName);
            list.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("list", list);
        return o;
    }

    private Object storeInfo(Call c) {
        State.Store s = c.state.visibleStore(c.user(), c.str("storeid"));
        JSONObject row = new JSONObject();
        row.put("brandName", s.brandName);
        row.put("netName", s.netName);
        row.put("detailedAddress", s.detailedAddress);
        row.put("longitude", s.longitude == null ? "" : s.longitude);
        row.put("latitude", s.latitude == null ? "" : s.latitude);
        JSONArray list = new JSONArray();
        list.add(row);
        JSONObject o = new JSONObject();
        o.put("list", list);
        return o;
    }

    private Object storeOperation(Call c) {
        State.Store s = c.state.visibleStore(c.user(), c.str("storeid"));
        long now = System.currentTimeMillis();
        long[] p = period(c.state, s.netId, c.integer("findType", 0), now);
        long turnover = 0;
        for (State.Revenue r : c.state.revenues) if (s.netId.equals(r.storeId) && in(r.time, p)) turnover += r.money;
        int online = 0;
        for (State.Online o : c.state.onlines) {
            if (s.netId.equals(o.storeId) && o.start <= now && (o.end == 0 || o.end > now)) online++;
        }
        int created = 0;
        for (State.Member m : c.state.members) if (s.netId.equals(m.storeId) && in(m.createdAt, p)) created++;
        JSONObject o = new JSONObject();
        o.put("turnover", turnover);
        o.put("onlineNum", online);
        o.put("seatNum", s.seatNum());
        o.put("createNum", created);
        return o;
    }

    /** [from, to) of a findRevenueDetail timeType. */
    private long[] range(Call c, String storeId, int timeType, long now) {
        long day = State.startOfDay(now);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(State.startOfMonth(now));
        switch (timeType) {
            case 0:
            case 1:
                return period(c.state, storeId, timeType, now);
            case 2:
                return new long[]{day - DAY, day};
            case 3:
                return new long[]{day - 6 * DAY, day + DAY};
            case 4:
                long from = month.getTimeInMillis();
                month.add(Calendar.MONTH, 1);
                return new long[]{from, month.getTimeInMillis()};
            case 5:
                long to = month.getTimeInMillis();
                month.add(Calendar.MONTH, -1);
                return new long[]{month.getTimeInMillis(), to};
            case 6:
                Long start = State.parseTime(c.str("startTime"), false);
                Long end = State.parseTime(c.str("endTime"), true);
                return new long[]{start == null ? Long.MIN_VALUE : start, end == null ? Long.MAX_VALUE : end + 1};
            default:
                return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
    }

    private BigDecimal money(Call c, String key) {
        String v = c.str(key);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(402, key + " is not an amount");
        }
    }

    /** Ledger rows of the store, newest first, filtered by period, revenue types and amount (yuan). */
    private Object findRevenueDetail(Call c) {
        State.Store s = c.state.visibleStore(c.user(), c.str("storeid"));
        long[] p = range(c, s.netId, c.integer("timeType", 1), System.currentTimeMillis());
        BigDecimal low = money(c, "moneyStart"), high = money(c, "moneyEnd");
        List<Integer> types = c.body.getJSONArray("revenueType") == null ? null : c.body.getJSONArray("revenueType").toJavaList(Integer.class);
        List<State.Revenue> rows = new ArrayList<>();
        long sumForNet = 0, sumForSale = 0;
        for (State.Revenue r : c.state.revenues) {
            BigDecimal yuan = BigDecimal.valueOf(r.money, 2);
            if (!s.netId.equals(r.storeId) || !in(r.time, p)) continue;
            if (types != null && !types.isEmpty() && !types.contains(r.revenuetype)) continue;
            if (low != null && yuan.compareTo(low) < 0 || high != null && yuan.compareTo(high) > 0) continue;
            rows.add(r);
            if (r.revenuetype == 1) sumForNet += r.money;
            else sumForSale += r.money;
        }
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        JSONArray list = new JSONArray();
        for (State.Revenue r : c.page(rows)) {
            JSONObject o = new JSONObject();
            o.put("cardid", r.cardid);
            o.put("time", r.time);
            o.put("money", r.money);
            o.put("revenuetype", r.revenuetype);
            o.put("memtype", r.memtype);
            list.add(o);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        JSONObject o = new JSONObject();
        o.put("sumForNet", sumForNet);
        o.put("sumForSale", sumForSale);
        o.put("list", page);
        return o;
    }

    /** Income of today (isAll 1) or the current shift by kind: goods, temporary-card and member recharge. */
    private Object findRevenue(Call c) {
        State.Store s = c.state.visibleStore(c.user(), c.str("storeid"));
        long now = System.currentTimeMillis();
        long[] p = period(c.state, s.netId, c.integer("isAll", 1) == 1 ? 0 : 1, now);
        long goods = 0, interim = 0, member = 0, total = 0;
        for (State.Revenue r : c.state.revenues) {
            if (!s.netId.equals(r.storeId) || !in(r.time, p)) continue;
            total += r.money;
            if (r.revenuetype == 0) goods += r.money;
            else if (r.revenuetype == 1 && r.memtype == 1) member += r.money;
            else if (r.revenuetype == 1) interim += r.money;
        }
        JSONObject o = new JSONObject();
        o.put("commodityCash", goods);
        o.put("interimRecharge", interim);
        o.put("memRecharge", member);
        o.put("totalMoney", total);
        o.put("startTime", State.format(p[0], "yyyy-MM-dd HH:mm:ss"));
        o.put("endTime", State.format(Math.min(p[1], now), "yyyy-MM-dd HH:mm:ss"));
        return o;
    }
}

// Stand-in backend server (not a library stand-in): the old *.do API the legacy managers call
// (StoreManager, TaskManager, GoodsManager, MarketResearchManager). Fields arrive as plain form or
// query fields; replies are {"errorCode":0 = success, "message", "info" (list), "extra"}.
// Refusals reuse the new API's numbers: 10103 no such user, 10001 wrong password, 10002 disabled,
// 10101 bad token, 10005 not allowed, 402 bad or missing field, 1 other failure.
// Legacy user rows: {userId:int, storeId:int (own store, else the first visible one), accountId (= the
// work number), userName}; sign-in rows also carry token (the session token for member_token_login).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Call;

class LegacyArea implements Area {
    private final Map<String, StandInServer.Handler> crm = new LinkedHashMap<>();

    @Override
    public void register(StandInServer s) {
        s.legacy("nfzhwk/member_login.do", this::memberLogin);
        s.legacy("nfzhwk/member_token_login.do", this::memberTokenLogin);
        s.legacy("nfzhwk/member_scan_login.do", this::memberScanLogin);
        s.legacy("nfzhwk/query_store_info.do", this::queryStoreInfo);
        s.legacy("nfzhwk/query_user_list.do", this::queryUserList);
        s.legacy("nfzhwk/modify_password.do", this::modifyPassword);
        s.legacy("nf/findUserListById.do", this::findUserListById);
        s.legacy("nf/getAppVersion.do", this::getAppVersion);
        s.legacy("nf/selectEmpList.do", this::selectEmpList);
        s.legacy("nf/getAllSkillTerm.do", this::getAllSkillTerm);
        s.legacy("nf/crm_call.do", this::crmCall);
        s.legacy("nf/taskReport_getLocation.do", this::taskReportGetLocation);
        s.legacy("nf/taskReport_commit.do", this::taskReportCommit);
        s.legacy("nf/continuePay.do", this::continuePay);
        s.legacy("nf/marketResearch_list.do", this::marketResearchList);
        s.legacy("nf/marketResearch_add.do", this::marketResearchAdd);
        crm.put("/v1/bonus/butler_bonus_list", this::butlerBonusList);
        crm.put("/v1/bonus/rank", this::rank);
        crm.put("/v1/bonus/rank_of_butler", c -> rankUsers(c, "bonus", c.str("dateStr")));
        crm.put("/v1/rank/rank_recharge", c -> rankUsers(c, "recharge", c.str("date")));
        crm.put("/v1/rank/rank_con", c -> rankUsers(c, "con", c.str("date")));
    }

    private static Integer storeNo(State state, State.User u) {
        if (u.barId != null) return Integer.valueOf(u.barId);
        List<State.Store> stores = state.storesOf(u);
        return stores.isEmpty() ? null : Integer.valueOf(stores.get(0).netId);
    }

    private static JSONObject user(State state, State.User u) {
        JSONObject o = new JSONObject();
        o.put("userId", Integer.valueOf(u.id));
        o.put("storeId", storeNo(state, u));
        o.put("accountId", u.workNo);
        o.put("userName", u.staffName);
        return o;
    }

    private static JSONArray list(Object... rows) {
        JSONArray a = new JSONArray();
        for (Object r : rows) a.add(r);
        return a;
    }

    private static State.User userOf(Call c, String key) {
        State.User u = c.state.userById(String.valueOf(c.integer(key, -1)));
        if (u == null) throw new ApiError(10103, "no such user");
        return u;
    }

    /** True when the time falls on the date text ("yyyy-MM" or "yyyy-MM-dd"); empty text matches all. */
    private static boolean on(long time, String date) {
        return date == null || date.trim().isEmpty() || State.format(time, "yyyy-MM-dd").startsWith(date.trim());
    }

    private Object signedIn(Call c, State.User u, State.Session s) {
        JSONObject row = user(c.state, u);
        row.put("token", s.token);
        return StandInServer.legacy(list(row), null, "success");
    }

    private Object memberLogin(Call c) {
        State.User u = userOf(c, "userId");
        if (!u.pwd.equals(c.str("password"))) throw new ApiError(10001, "wrong password");
        if (u.state != 1) throw new ApiError(10002, "account disabled");
        return signedIn(c, u, c.state.openSession(u));
    }

    private Object memberTokenLogin(Call c) {
        State.User u = userOf(c, "userId");
        State.Session s = c.state.sessionByToken(c.required("token"));
        if (s == null || s.user != u) throw new ApiError(10101, "token not valid for this user");
        if (u.state != 1) throw new ApiError(10002, "account disabled");
        return signedIn(c, u, s);
    }

    /** Records that the user authorized the scanned page (url) for the store. */
    private Object memberScanLogin(Call c) {
        State.User u = userOf(c, "userId");
        if (u.state != 1) throw new ApiError(10002, "account disabled");
        String url = c.required("url");
        Integer storeId = c.integerOrNull("storeId");
        if (storeId != null && !c.state.canSee(u, String.valueOf(storeId))) throw new ApiError(10005, "not your store");
        JSONObject scan = new JSONObject();
        scan.put("userId", u.id);
        scan.put("storeId", storeId);
        scan.put("url", url);
        scan.put("time", System.currentTimeMillis());
        c.state.scanLogins.add(scan);
        return StandInServer.legacy(null, null, "authorized");
    }

    private Object queryStoreInfo(Call c) {
        State.Store s = c.state.store(String.valueOf(c.number("storeNo", -1)));
        if (s == null) throw new ApiError(402, "no such store");
        JSONObject o = new JSONObject();
        o.put("storeNo", Long.valueOf(s.netId));
        o.put("storeName", s.netName);
        o.put("brandName", s.brandName);
        o.put("address", s.detailedAddress);
        return StandInServer.legacy(list(o), null, null);
    }

    private Object queryUserList(Call c) {
        String store = String.valueOf(c.number("storeNo", -1));
        String name = c.str("name") == null ? "" : c.str("name").trim().toLowerCase();
        JSONArray rows = new JSONArray();
        for (State.User u : c.state.users) {
            if (store.equals(u.barId) && u.staffName != null && u.staffName.toLowerCase().contains(name)) rows.add(user(c.state, u));
        }
        return StandInServer.legacy(rows, null, null);
    }

    private Object modifyPassword(Call c) {
        State.User u = userOf(c, "userId");
        if (!u.pwd.equals(c.str("oldPassword"))) throw new ApiError(10001, "wrong password");
        u.pwd = c.required("password");
        c.state.endSessionsOf(u);
        return StandInServer.legacy(null, null, "password changed");
    }

    private Object findUserListById(Call c) {
        State.User u = c.state.userById(String.valueOf(c.integer("id", -1)));
        return StandInServer.legacy(u == null ? list() : list(user(c.state, u)), null, null);
    }

    private Object getAppVersion(Call c) {
        State.Version v = SystemArea.latest(c.state, c.integer("type", 2));
        if (v == null) return StandInServer.legacy(list(), null, null);
        JSONObject o = new JSONObject();
        o.put("versionNo", v.versionNo);
        o.put("url", v.url);
        o.put("content", v.content);
        o.put("force", v.force);
        o.put("createtime", v.createtime);
        return StandInServer.legacy(list(o), null, null);
    }

    /** The staff the operator manages. */
    private Object selectEmpList(Call c) {
        JSONArray rows = new JSONArray();
        for (State.User u : c.state.staffOf(userOf(c, "operatorId"))) rows.add(user(c.state, u));
        return StandInServer.legacy(rows, null, null);
    }

    private Object getAllSkillTerm(Call c) {
        int userId = Integer.parseInt(userOf(c, "userId").id);
        JSONArray rows = new JSONArray();
        for (State.Skill s : c.state.skills) {
            if (s.userId == userId) {
                JSONObject o = new JSONObject();
                o.put("id", s.id);
                o.put("name", s.name);
                rows.add(o);
            }
        }
        return StandInServer.legacy(rows, null, null);
    }

    /** Relay: the field url names the crm path, the other fields are its parameters. */
    private Object crmCall(Call c) throws Exception {
        StandInServer.Handler h = crm.get(c.required("url"));
        if (h == null) throw new ApiError(402, "no such crm path " + c.str("url"));
        return h.handle(c);
    }

    /** The user's bonus entries in dateStr, newest first, paged. */
    private Object butlerBonusList(Call c) {
        int userId = Integer.parseInt(userOf(c, "userId").id);
        List<State.Bonus> rows = new ArrayList<>();
        for (State.Bonus b : c.state.bonuses) {
            if (b.userId == userId && "bonus".equals(b.kind) && on(b.time, c.str("dateStr"))) rows.add(b);
        }
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        JSONArray list = new JSONArray();
        for (State.Bonus b : c.page(rows)) {
            JSONObject o = new JSONObject();
            o.put("money", b.money);
            o.put("time", b.time);
            o.put("storeId", b.storeId);
            o.put("note", b.note);
            list.add(o);
        }
        return StandInServer.legacy(list, null, null);
    }

    /** Ranked rows; idKey names the id field ("cardId" in the recharge and consumption ranks). */
    private static JSONArray ranked(List<Object[]> rows, String idKey) {
        rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
        JSONArray list = new JSONArray();
        for (Object[] r : rows) {
            JSONObject o = new JSONObject();
            o.put("rank", list.size() + 1);
            o.put(idKey, r[0]);
            o.put("name", r[1]);
            o.put("money", r[2]);
            list.add(o);
        }
        return list;
    }

    /** The stores of deptId's unit ranked by their bonus total in dateStr. */
    private Object rank(Call c) {
        State.Store dept = c.state.store(String.valueOf(c.integer("deptId", -1)));
        if (dept == null) throw new ApiError(402, "no such store");
        List<Object[]> rows = new ArrayList<>();
        for (State.Store s : c.state.stores) {
            if (dept.orgId == null ? s != dept : !dept.orgId.equals(s.orgId)) continue;
            long sum = 0;
            for (State.Bonus b : c.state.bonuses) {
                if (s.netId.equals(b.storeId) && "bonus".equals(b.kind) && on(b.time, c.str("dateStr"))) sum += b.money;
            }
            rows.add(new Object[]{Integer.valueOf(s.netId), s.netName, sum});
        }
        return StandInServer.legacy(ranked(rows, "id"), null, null);
    }

    /** The staff of store deptId ranked by their total of that kind on the date. */
    private Object rankUsers(Call c, String kind, String date) {
        State.Store dept = c.state.store(String.valueOf(c.integer("deptId", -1)));
        if (dept == null) throw new ApiError(402, "no such store");
        List<Object[]> rows = new ArrayList<>();
        for (State.User u : c.state.users) {
            if (!dept.netId.equals(u.barId)) continue;
            long sum = 0;
            for (State.Bonus b : c.state.bonuses) {
                if (String.valueOf(b.userId).equals(u.id) && kind.equals(b.kind) && dept.netId.equals(b.storeId) && on(b.time, date)) sum += b.money;
            }
            rows.add(new Object[]{Integer.valueOf(u.id), u.staffName, sum});
        }
        return StandInServer.legacy(ranked(rows, "bonus".equals(kind) ? "id" : "cardId"), null, null);
    }

    /** Reverse geocoding over the known stores: the address of a store within 1 km, else the coordinates. */
    private Object taskReportGetLocation(Call c) {
        double lng = Double.parseDouble(c.required("lng")), lat = Double.parseDouble(c.required("lat"));
        State.Store best = null;
        double bestKm = 1.0;
        for (State.Store s : c.state.stores) {
            if (s.longitude == null || s.longitude.isEmpty() || s.latitude == null || s.latitude.isEmpty()) continue;
            double km = distanceKm(lat, lng, Double.parseDouble(s.latitude), Double.parseDouble(s.longitude));
            if (km <= bestKm) {
                best = s;
                bestKm = km;
            }
        }
        String address = best != null ? best.detailedAddress : String.format(java.util.Locale.US, "%.6f, %.6f", lat, lng);
        return StandInServer.legacy(null, address, null);
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Stores a daily work report; one per task, store and date. */
    private Object taskReportCommit(Call c) {
        String taskId = c.required("taskId"), date = c.required("taskDateStr"), store = c.str("storId");
        userOf(c, "creatorId");
        c.required("cashierWork");
        c.required("waiterWork");
        c.required("managerWork");
        for (JSONObject r : c.state.taskReports) {
            if (taskId.equals(r.getString("taskId")) && date.equals(r.getString("taskDateStr"))
                    && String.valueOf(store).equals(String.valueOf(r.getString("storId")))) {
                throw new ApiError(1, "this report was already submitted");
            }
        }
        JSONObject report = new JSONObject(new LinkedHashMap<>(c.body));
        report.put("time", System.currentTimeMillis());
        c.state.taskReports.add(report);
        return StandInServer.legacy(null, null, "submitted");
    }

    /** Pays an order when the verify text matches; a wrong text is refused with extra code 40066. */
    private Object continuePay(Call c) {
        int id = c.integer("orderId", -1);
        for (State.Order o : c.state.orders) {
            if (o.orderId != id) continue;
            if (o.paid == 1) throw new ApiError(1, "order already paid");
            if (!o.verify.equals(c.str("verify") == null ? null : c.str("verify").trim())) {
                JSONObject extra = new JSONObject();
                extra.put("code", "40066");
                throw new ApiError(1, "wrong verify code", extra);
            }
            o.paid = 1;
            return StandInServer.legacy(null, null, "paid");
        }
        throw new ApiError(402, "no such order");
    }

    /**
     * The account's records of month time ("yyyy-MM") under the tab named by date, newest first; a
     * store research entry (marketResearch_add) has no tab and shows under each.
     */
    private Object marketResearchList(Call c) {
        String account = c.required("accountId"), month = c.required("time"), tab = c.str("date");
        List<State.Research> rows = new ArrayList<>();
        for (State.Research r : c.state.researches) {
            if (account.equals(r.accountId) && State.format(r.time, "yyyy-MM").equals(month)
                    && (tab == null || tab.isEmpty() || r.tab == null || tab.equals(r.tab))) rows.add(r);
        }
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        JSONArray list = new JSONArray();
        for (State.Research r : rows) {
            JSONObject o = new JSONObject();
            o.put("id", r.id);
            o.put("accountId", r.accountId);
            o.put("tab", r.tab);
            o.put("title", r.title);
            o.put("content", r.content);
            o.put("time", r.time);
            list.add(o);
        }
        return StandInServer.legacy(list, null, null);
    }

    /**
     * Saves a store research entry of the user: titled with the user's store, filed with its number
     * and the entry's time ("yyyy-MM-dd HH:mm"); the remark is its content.
     */
    private Object marketResearchAdd(Call c) {
        State.User u = userOf(c, "userId");
        Integer store = storeNo(c.state, u);
        State.Research r = new State.Research();
        r.accountId = u.workNo;
        r.storeId = store == null ? null : String.valueOf(store);
        State.Store s = store == null ? null : c.state.store(r.storeId);
        r.title = s == null ? null : s.netName;
        r.users = c.integer("inUsers", -1);
        if (r.users < 0) throw new ApiError(402, "inUsers is required");
        r.check1 = Boolean.parseBoolean(c.str("check1"));
        r.check2 = Boolean.parseBoolean(c.str("check2"));
        r.content = c.str("remark");
        r.time = State.parseTime(c.required("time"), false);
        r.id = c.state.newId();
        c.state.researches.add(r);
        return StandInServer.legacy(null, null, "saved");
    }
}

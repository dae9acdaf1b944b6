// Stand-in backend server (not a library stand-in): the staff calls of TaskApi: emyMan/* (list, search,
// roles, add, update, remove), task/queryEmys (company tree for distribution) and
// task/getNextStaffByWorkNo (search by work number). A user manages the staff of their store, or of
// their unit, the units below it and their stores.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Call;

class StaffArea implements Area {

    @Override
    public void register(StandInServer s) {
        s.post("emyMan/page", this::page);
        s.post("emyMan/findByName", this::findByName);
        s.post("emyMan/findRoleAll", this::findRoleAll);
        s.post("emyMan/add", this::add);
        s.post("emyMan/update", this::update);
        s.post("emyMan/remove", this::remove);
        s.post("task/queryEmys", this::queryEmys);
        s.post("task/getNextStaffByWorkNo", this::getNextStaffByWorkNo);
    }

    /** A StaffInfo row (no password). */
    private JSONObject staffInfo(State state, State.User u) {
        State.Role r = state.roleOf(u);
        JSONObject o = new JSONObject();
        o.put("id", u.id);
        o.put("staffName", u.staffName);
        o.put("nickname", u.nickname);
        o.put("cardId", AccountArea.maskCard(u.cardId));
        o.put("cardIdAll", u.cardId);
        o.put("phone_str", AccountArea.maskPhone(u.phone));
        o.put("phoneAll_str", u.phone);
        o.put("countryNum", u.countryNum);
        o.put("role", r.name);
        o.put("roleId", u.roleId);
        o.put("roleSign", r.roleSign);
        o.put("state", u.state);
        o.put("email", u.email);
        o.put("workNo", u.workNo);
        return o;
    }

    private Object page(Call c) {
        JSONArray list = new JSONArray();
        for (State.User u : c.state.staffOf(c.user())) list.add(staffInfo(c.state, u));
        return list;
    }

    private Object findByName(Call c) {
        String name = c.str("name") == null ? "" : c.str("name").trim().toLowerCase();
        JSONArray list = new JSONArray();
        for (State.User u : c.state.staffOf(c.user())) {
            if (u.staffName != null && u.staffName.toLowerCase().contains(name)) list.add(staffInfo(c.state, u));
        }
        return list;
    }

    private Object findRoleAll(Call c) {
        JSONArray list = new JSONArray();
        for (State.Role r : c.state.roles) {
            JSONObject o = new JSONObject();
            o.put("id", r.id);
            o.put("name", r.name);
            list.add(o);
        }
        return list;
    }

    private void checkRole(Call c, String roleId) {
        if (c.state.role(roleId) == null) throw new ApiError(402, "no such role");
    }

    /** Refuses a phone that another staff member has (1503). */
    private void checkPhone(Call c, String countryNum, String phone, State.User self) {
        if (phone == null || phone.isEmpty()) return;
        State.User owner = c.state.userByPhone((countryNum == null ? "" : countryNum) + phone);
        if (owner != null && owner != self) throw new ApiError(1503, "phone already bound");
    }

    private Object add(Call c) {
        State.User u = new State.User();
        u.staffName = c.required("name");
        u.pwd = c.required("pwd");
        u.roleId = c.required("roleId");
        checkRole(c, u.roleId);
        u.nickname = c.str("nickname");
        u.cardId = c.str("cardId");
        if (c.str("countryNum") != null) u.countryNum = c.str("countryNum");
        u.phone = c.str("phone");
        checkPhone(c, u.countryNum, u.phone, null);
        u.email = c.str("email");
        u.state = c.integer("state", 1);
        u.orgId = c.user().orgId;
        u.barId = c.user().barId;
        u.id = String.valueOf(c.state.newId());
        int workNo = 10000;
        for (State.User m : c.state.users) {
            if (m.workNo.matches("\\d{1,9}")) workNo = Math.max(workNo, Integer.parseInt(m.workNo));
        }
        u.workNo = String.valueOf(workNo + 1);
        c.state.users.add(u);
        return staffInfo(c.state, u);
    }

    private State.User managed(Call c, String id) {
        for (State.User u : c.state.staffOf(c.user())) if (u.id.equals(id)) return u;
        throw new ApiError(10005, "no such staff member for this account");
    }

    /** Changes the fields sent; a field left out (e.g. pwd) keeps its value. */
    private Object update(Call c) {
        State.User u = managed(c, c.required("id"));
        if (c.str("roleId") != null) checkRole(c, c.str("roleId"));
        String countryNum = c.str("countryNum") != null ? c.str("countryNum") : u.countryNum;
        String phone = c.str("phone") != null ? c.str("phone") : u.phone;
        checkPhone(c, countryNum, phone, u);
        if (c.str("name") != null) u.staffName = c.str("name");
        if (c.str("nickname") != null) u.nickname = c.str("nickname");
        if (c.str("cardId") != null) u.cardId = c.str("cardId");
        if (c.str("roleId") != null) u.roleId = c.str("roleId");
        if (c.str("pwd") != null && !c.str("pwd").isEmpty()) u.pwd = c.str("pwd");
        if (c.str("email") != null) u.email = c.str("email");
        if (c.str("state") != null) u.state = c.integer("state", u.state);
        u.countryNum = countryNum;
        u.phone = phone;
        return staffInfo(c.state, u);
    }

    private Object remove(Call c) {
        State.User u = managed(c, c.required("id"));
        String sign = c.state.roleOf(u).roleSign;
        if ("chain_admin".equals(sign) || "netbar_admin".equals(sign) || u == c.user()) {
            throw new ApiError(10005, "this account cannot be removed");
        }
        c.state.users.remove(u);
        c.state.endSessionsOf(u);
        return null;
    }

    private JSONObject staffRow(State state, State.User u) {
        JSONObject o = new JSONObject();
        o.put("userName", u.staffName);
        o.put("workNo", u.workNo);
        o.put("roleId", u.roleId);
        o.put("roleName", state.roleOf(u).name);
        return o;
    }

    private JSONObject bar(State state, State.Store s) {
        JSONArray staff = new JSONArray();
        for (State.User u : state.users) if (u.state == 1 && s.netId.equals(u.barId)) staff.add(staffRow(state, u));
        JSONObject o = new JSONObject();
        o.put("barId", s.netId);
        o.put("barName", s.netName);
        o.put("sum", staff.size());
        o.put("staffList", staff);
        return o;
    }

    /** One level of the company tree: sub-units with staff counts, the unit's stores and its own staff. */
    private Object queryEmys(Call c) {
        State.User me = c.user();
        JSONArray children = new JSONArray(), bars = new JSONArray(), staff = new JSONArray();
        if (me.barId != null) {
            bars.add(bar(c.state, c.state.store(me.barId)));
        } else {
            String id = c.str("id") == null || c.str("id").isEmpty() ? me.orgId : c.str("id");
            if (!c.state.subtree(me.orgId).contains(id)) throw new ApiError(10005, "no such unit for this account");
            for (State.OrgUnit o : c.state.orgUnits) {
                if (!id.equals(o.parentId)) continue;
                int sum = 0;
                for (State.User u : c.state.users) if (u.state == 1 && c.state.worksUnder(u, o.id)) sum++;
                JSONObject child = new JSONObject();
                child.put("id", o.id);
                child.put("name", o.name);
                child.put("sum", sum);
                children.add(child);
            }
            for (State.Store s : c.state.stores) if (id.equals(s.orgId)) bars.add(bar(c.state, s));
            for (State.User u : c.state.users) {
                if (u.state == 1 && u.barId == null && id.equals(u.orgId)) staff.add(staffRow(c.state, u));
            }
        }
        JSONObject node = new JSONObject();
        node.put("children", children);
        node.put("barList", bars);
        node.put("staffList", staff);
        JSONArray list = new JSONArray();
        list.add(node);
        return list;
    }

    private Object getNextStaffByWorkNo(Call c) {
        String text = c.str("staffName") == null ? "" : c.str("staffName").trim().toLowerCase();
        List<JSONObject> rows = new ArrayList<>();
        for (State.User u : c.state.staffOf(c.user())) {
            if (u.state == 1 && u.workNo.toLowerCase().contains(text)) {
                JSONObject o = new JSONObject();
                o.put("emyJnum", u.workNo);
                o.put("emyName", u.staffName);
                rows.add(o);
            }
        }
        JSONObject o = new JSONObject();
        o.put("list", rows);
        return o;
    }
}

// Stand-in backend server (not a library stand-in): account/* and permission/* of the new API
// (UserApi): sign-in and sessions, SMS codes, password and phone changes, profile, permissions.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import standin.server.StandInServer.Call;

class AccountArea implements Area {
    /** How long a confirmed forgotten-password code allows account/changePassword. */
    private static final long RESET_WINDOW_MS = 10 * 60_000L;

    @Override
    public void register(StandInServer s) {
        s.open("account/login", this::login);
        s.open("account/addLoginLog", this::addLoginLog);
        s.open("account/getUserPhone", this::getUserPhone);
        s.open("account/sendMsgForForgetPwd", this::sendMsgForForgetPwd);
        s.open("account/validateCodeForgetPwd", this::validateCodeForgetPwd);
        s.open("account/changePassword", this::changePassword);
        s.post("account/sendMsg", this::sendMsg);
        s.post("account/validateCode", this::validateCode);
        s.post("account/modifyPwdAfterLogin", this::modifyPwdAfterLogin);
        s.post("account/modifyPhoneAfterLogin", this::modifyPhoneAfterLogin);
        s.post("account/getUserInfo", this::getUserInfo);
        s.post("account/logout", this::logout);
        s.post("permission/listPermissions", this::listPermissions);
    }

    static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    static String maskCard(String card) {
        if (card == null || card.length() < 8) return card;
        StringBuilder b = new StringBuilder(card.substring(0, 4));
        for (int i = 8; i < card.length(); i++) b.append('*');
        return b.append(card.substring(card.length() - 4)).toString();
    }

    private State.User known(Call c, State.User u) {
        if (u == null) throw new ApiError(10103, "no such account");
        return u;
    }

    private Object login(Call c) {
        State.User u = known(c, c.state.userByWorkNo(c.required("username")));
        if (!u.pwd.equals(c.str("password"))) throw new ApiError(10001, "wrong password");
        if (u.state != 1) throw new ApiError(10002, "account disabled");
        State.Session s = c.state.openSession(u);
        c.header("token", s.token);
        c.header("jwtId", s.jwtId);
        JSONObject o = new JSONObject();
        o.put("username", u.workNo);
        o.put("jwtId", s.jwtId);
        o.put("usertoken", s.token);
        return o;
    }

    private Object addLoginLog(Call c) {
        JSONObject log = new JSONObject(c.body);
        log.put("time", System.currentTimeMillis());
        c.state.loginLogs.add(log);
        return null;
    }

    private Object getUserPhone(Call c) {
        State.User u = known(c, c.state.userByWorkNo(c.required("username")));
        JSONObject o = new JSONObject();
        o.put("phone", u.phone);
        o.put("countryNumber", u.countryNum);
        o.put("phoneDesensitization", maskPhone(u.phone));
        return o;
    }

    private Object sendMsgForForgetPwd(Call c) {
        String phone = c.required("phone");
        known(c, c.state.userByPhone(phone));
        c.state.issueSms(phone, State.SMS_FORGET_PASSWORD);
        return null;
    }

    private Object validateCodeForgetPwd(Call c) {
        String phone = c.required("phone");
        State.User u = known(c, c.state.userByPhone(phone));
        c.state.checkSms(phone, State.SMS_FORGET_PASSWORD, c.str("code"));
        u.resetVerifiedAt = System.currentTimeMillis();
        return null;
    }

    private Object changePassword(Call c) {
        State.User u = known(c, c.state.userByWorkNo(c.required("username")));
        String pwd = c.required("password");
        if (u.resetVerifiedAt == 0 || System.currentTimeMillis() - u.resetVerifiedAt > RESET_WINDOW_MS) {
            throw new ApiError(506, "confirm the SMS code first");
        }
        u.pwd = pwd;
        u.resetVerifiedAt = 0;
        c.state.endSessionsOf(u);
        return null;
    }

    private Object sendMsg(Call c) {
        String phone = c.required("phone");
        int type = c.integer("msgType", 0);
        checkPhone(c, phone, type);
        c.state.issueSms(phone, type);
        return null;
    }

    /** Codes 2 and 4 go to the user's own phone; code 3 to a phone no one else has. */
    private void checkPhone(Call c, String phone, int type) {
        if (type == State.SMS_OLD_PHONE || type == State.SMS_CHANGE_PASSWORD) {
            if (!phone.equals(c.user().fullPhone())) throw new ApiError(402, "not the phone of this account");
        } else if (type == State.SMS_NEW_PHONE) {
            State.User owner = c.state.userByPhone(phone);
            if (owner != null && owner != c.user()) throw new ApiError(1503, "phone already bound");
        } else {
            throw new ApiError(402, "bad msgType");
        }
    }

    private Object validateCode(Call c) {
        String phone = c.required("phone");
        int type = c.integer("msgType", 0);
        checkPhone(c, phone, type);
        c.state.checkSms(phone, type, c.str("code"));
        c.session.verified.put(type, phone);
        return null;
    }

    private Object modifyPwdAfterLogin(Call c) {
        String pwd = c.required("pwd");
        if (!c.session.verified.containsKey(State.SMS_CHANGE_PASSWORD)) throw new ApiError(506, "confirm the SMS code first");
        c.user().pwd = pwd;
        c.state.endSessionsOf(c.user());
        return null;
    }

    private Object modifyPhoneAfterLogin(Call c) {
        String[] parts = c.required("phone").split("#", 2);
        if (parts.length != 2 || parts[1].isEmpty()) throw new ApiError(402, "phone must be +code#number");
        String full = parts[0] + parts[1];
        if (!c.session.verified.containsKey(State.SMS_OLD_PHONE) || !full.equals(c.session.verified.get(State.SMS_NEW_PHONE))) {
            throw new ApiError(506, "confirm the SMS codes first");
        }
        State.User owner = c.state.userByPhone(full);
        if (owner != null && owner != c.user()) throw new ApiError(1503, "phone already bound");
        c.user().countryNum = parts[0];
        c.user().phone = parts[1];
        c.session.verified.remove(State.SMS_OLD_PHONE);
        c.session.verified.remove(State.SMS_NEW_PHONE);
        return null;
    }

    private Object getUserInfo(Call c) {
        State.User u = c.user();
        JSONObject o = new JSONObject();
        o.put("username", u.workNo);
        o.put("realName", u.staffName);
        o.put("roleName", c.state.roleOf(u).name);
        o.put("cid", u.cardId);
        o.put("cidDesensitization", maskCard(u.cardId));
        o.put("phone", u.phone);
        o.put("phoneDesensitization", maskPhone(u.phone));
        o.put("countryNumber", u.countryNum);
        o.put("email", u.email);
        o.put("picUrl", u.picUrl);
        return o;
    }

    private Object logout(Call c) {
        c.state.endSession(c.session.jwtId);
        return null;
    }

    /** The asked ids (comma-separated permissionIds) that the user's role holds, in the asked order. */
    private Object listPermissions(Call c) {
        JSONArray list = new JSONArray();
        String asked = c.str("permissionIds");
        if (asked != null) {
            for (String id : asked.split(",")) {
                if (c.state.roleOf(c.user()).permissions.contains(id.trim())) {
                    JSONObject p = new JSONObject();
                    p.put("sign", id.trim());
                    list.add(p);
                }
            }
        }
        JSONObject o = new JSONObject();
        o.put("list", list);
        return o;
    }
}

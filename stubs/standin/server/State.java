// Stand-in backend server (not a library stand-in): everything the server knows, in memory, seeded
// from seed.json. Records are plain classes with public fields (fastjson reads the seed into them);
// areas and tests read and change the lists directly. The server handles one request at a time while
// holding this object's monitor, so a test that changes records while the server runs does it inside
// synchronized (state) { ... }.
//
// Seed times: a negative number in any long field of a seeded record means "that many minutes before
// the server started" (e.g. "time": -90), so seeded figures fall on today and recent days.
//
// Shared records (used by more than one area):
//   revenues  the transaction ledger: store/findRevenueDetail, findRevenue, storeOperation (turnover)
//             and the statistics; money in signed cents; revenuetype 1 = net fee (memtype 1 member,
//             0 temporary card), 0 = goods sales, 2 = other income.
//   members   member cards of a store: storeOperation (createNum) and the member statistics.
//   onlines   seats in use: storeOperation (onlineNum, end == 0 while online) and statistics/findOnline.
//   duties    shifts of a store: "current shift" figures, message type 2 (dutyid) and findDuty.
//   taskMessages  the task area's messages; message/queryUnReadCount counts the unread ones.
// An area that needs records of its own keeps them in an object of its own: ext(Type.class, Type::new).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public class State {
    /** SMS purposes: the forgotten-password code, then the app's msgType values. */
    public static final int SMS_FORGET_PASSWORD = 1, SMS_OLD_PHONE = 2, SMS_NEW_PHONE = 3, SMS_CHANGE_PASSWORD = 4;
    static final long SMS_VALID_MS = 5 * 60_000L;

    public static class Role {
        public String id, name, roleSign;
        /** The m-* permission signs the role holds. */
        public List<String> permissions = new ArrayList<>();
    }

    /** A unit of the company tree; the top unit has no parentId. */
    public static class OrgUnit {
        public String id, name, parentId;
    }

    public static class Region {
        public String regionName;
        public int machineNum;
    }

    /** A store (net bar): netId is numeric text, the app sends it back as storeid. */
    public static class Store {
        public String netId, netName, brandName, detailedAddress, longitude, latitude, orgId;
        public List<Region> regions = new ArrayList<>();

        public int seatNum() {
            int n = 0;
            for (Region r : regions) n += r.machineNum;
            return n;
        }
    }

    /** A staff member; workNo is the sign-in account. barId set = works in that store, else in unit orgId. */
    public static class User {
        public String id, workNo, pwd, staffName, nickname, cardId, countryNum = "+86", phone, email, picUrl = "", roleId, orgId, barId;
        public int state = 1;
        /** When the forgotten-password code was last confirmed (0 = not confirmed). */
        public long resetVerifiedAt;

        public String fullPhone() {
            return (countryNum == null ? "" : countryNum) + (phone == null ? "" : phone);
        }
    }

    public static class Session {
        public String jwtId, token;
        public User user;
        public long issued;
        /** SMS purposes confirmed in this session, with the phone each was confirmed for. */
        public Map<Integer, String> verified = new HashMap<>();
    }

    public static class SmsCode {
        public String phone, code;
        public int purpose;
        public long sentAt;
    }

    /** A system message (message/queryList); type 2 = shift report (dutyid, barid). */
    public static class Message {
        public int id, type, dutyid, barid, isread;
        public String recipient, title, summary;
        public long createtime;
    }

    /** A task message (task/queryMsgList); msgtype 1 = new task, else reportNetId names the issued task. */
    public static class TaskMessage {
        public int id, msgtype, reportNetId, isread;
        public String recipient, title, content;
        public long createtime;
    }

    public static class Revenue {
        public int id, money, revenuetype, memtype, dutyId;
        public String storeId, cardid, category;
        public long time;
    }

    public static class Member {
        public String cardId, storeId, levelName;
        public int levelType;
        public long createdAt, lastVisit;
    }

    public static class Online {
        public String storeId, cardId, regionName, levelName;
        public int levelType;
        public long start, end;
    }

    public static class Duty {
        public int id, lastRetain, actualPay;
        public String storeId, operatorName;
        public long start, end;
    }

    public static class Upload {
        public String name, contentType;
        public byte[] data;
    }

    public static class Version {
        public int software, force;
        public String versionNo, url, content;
        public long createtime;
    }

    /** Old API: an order waiting for its payment verify text. */
    public static class Order {
        public int orderId, paid;
        public String verify;
    }

    /**
     * Old API: a market research record of an account; tab = the label of the screen's tab (none
     * for a store research entry, which also keeps the store, users counted and the two checks).
     */
    public static class Research {
        public int id;
        public String accountId, storeId, tab, title, content;
        public int users;
        public boolean check1, check2;
        public long time;
    }

    /** Old API: a skill term of a user. */
    public static class Skill {
        public int id, userId;
        public String name;
    }

    /** Old API (crm): an amount credited to a user; kind "bonus", "recharge" or "con". */
    public static class Bonus {
        public int userId, money;
        public String storeId, kind, note;
        public long time;
    }

    public final List<Role> roles = new ArrayList<>();
    public final List<OrgUnit> orgUnits = new ArrayList<>();
    public final List<Store> stores = new ArrayList<>();
    public final List<User> users = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<TaskMessage> taskMessages = new ArrayList<>();
    public final List<Revenue> revenues = new ArrayList<>();
    public final List<Member> members = new ArrayList<>();
    public final List<Online> onlines = new ArrayList<>();
    public final List<Duty> duties = new ArrayList<>();
    public final List<Version> versions = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Research> researches = new ArrayList<>();
    public final List<Skill> skills = new ArrayList<>();
    public final List<Bonus> bonuses = new ArrayList<>();
    /** Written by the server: sign-in logs, old task reports, scan sign-ins. */
    public final List<JSONObject> loginLogs = new ArrayList<>(), taskReports = new ArrayList<>(), scanLogins = new ArrayList<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** jwtIds of sessions that were ended (logout, password change, removal). */
    public final Set<String> endedSessions = new HashSet<>();
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** The whole seed file, for areas that keep seed data of their own under other keys. */
    public JSONObject seed = new JSONObject();
    /** Folder of the seed file (other seed files are read beside it). */
    public Path seedDir;
    public final long startedAt = System.currentTimeMillis();

    private final AtomicInteger ids = new AtomicInteger(100000);
    private final Map<Class<?>, Object> ext = new HashMap<>();

    public static State load(Path seedFile) throws IOException {
        State s = new State();
        s.seedDir = seedFile.toAbsolutePath().getParent();
        s.seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        s.read("roles", Role.class, s.roles);
        s.read("orgUnits", OrgUnit.class, s.orgUnits);
        s.read("stores", Store.class, s.stores);
        s.read("users", User.class, s.users);
        s.read("messages", Message.class, s.messages);
        s.read("taskMessages", TaskMessage.class, s.taskMessages);
        s.read("revenues", Revenue.class, s.revenues);
        s.read("members", Member.class, s.members);
        s.read("onlines", Online.class, s.onlines);
        s.read("duties", Duty.class, s.duties);
        s.read("versions", Version.class, s.versions);
        s.read("orders", Order.class, s.orders);
        s.read("researches", Research.class, s.researches);
        s.read("skills", Skill.class, s.skills);
        s.read("bonuses", Bonus.class, s.bonuses);
        return s;
    }

    /** Reads the records under key into list, turning negative times into "minutes before start". */
    public <T> void read(String key, Class<T> type, List<T> list) {
        JSONArray rows = seed.getJSONArray(key);
        if (rows == null) return;
        for (T row : rows.toJavaList(type)) {
            list.add(relativeTimes(row));
        }
    }

    /** Another seed file beside seed.json, or an empty object when there is none. */
    public JSONObject seedFile(String name) throws IOException {
        Path p = seedDir.resolve(name);
        return Files.exists(p) ? JSON.parseObject(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)) : new JSONObject();
    }

    /** Every long field below zero becomes startedAt + value minutes. */
    public <T> T relativeTimes(T row) {
        for (Field f : row.getClass().getFields()) {
            try {
                if (f.getType() == long.class && !Modifier.isStatic(f.getModifiers()) && f.getLong(row) < 0) {
                    f.setLong(row, startedAt + f.getLong(row) * 60_000L);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return row;
    }

    /** A new id, unique across all records made while the server runs. */
    public int newId() {
        return ids.incrementAndGet();
    }

    /** The one object of that type an area keeps its own records in, made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T ext(Class<T> type, Supplier<T> make) {
        return (T) ext.computeIfAbsent(type, k -> make.get());
    }

    // ---- look-ups ----

    public User userByWorkNo(String workNo) {
        for (User u : users) if (u.workNo.equalsIgnoreCase(workNo == null ? "" : workNo)) return u;
        return null;
    }

    public User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    public User userByPhone(String fullPhone) {
        for (User u : users) if (u.fullPhone().equals(fullPhone)) return u;
        return null;
    }

    public Role role(String id) {
        for (Role r : roles) if (r.id.equals(id)) return r;
        return null;
    }

    public Role roleOf(User u) {
        Role r = role(u.roleId);
        return r != null ? r : new Role();
    }

    public Store store(String netId) {
        for (Store s : stores) if (s.netId.equals(netId)) return s;
        return null;
    }

    public OrgUnit unit(String id) {
        for (OrgUnit o : orgUnits) if (o.id.equals(id)) return o;
        return null;
    }

    /** The unit and every unit below it. */
    public Set<String> subtree(String orgId) {
        Set<String> ids = new HashSet<>();
        if (orgId == null) return ids;
        ids.add(orgId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (OrgUnit o : orgUnits) if (o.parentId != null && ids.contains(o.parentId) && ids.add(o.id)) grew = true;
        }
        return ids;
    }

    /** The stores a user sees: their own store, or every store in their unit's subtree. */
    public List<Store> storesOf(User u) {
        List<Store> list = new ArrayList<>();
        Set<String> units = subtree(u.orgId);
        for (Store s : stores) {
            if (u.barId != null ? s.netId.equals(u.barId) : units.contains(s.orgId)) list.add(s);
        }
        return list;
    }

    public boolean canSee(User u, String storeId) {
        for (Store s : storesOf(u)) if (s.netId.equals(storeId)) return true;
        return false;
    }

    /** A store the user sees, or refusal 10005. */
    public Store visibleStore(User u, String storeId) {
        if (!canSee(u, storeId)) throw new ApiError(10005, "no such store for this account");
        return store(storeId);
    }

    /** True when member works in unit (or a unit below it) or in a store of it. */
    public boolean worksUnder(User member, String orgId) {
        Set<String> units = subtree(orgId);
        if (member.barId == null) return units.contains(member.orgId);
        Store s = store(member.barId);
        return s != null && units.contains(s.orgId);
    }

    /** The staff a user manages: everyone in their store, or in their unit's subtree and its stores. */
    public List<User> staffOf(User u) {
        List<User> list = new ArrayList<>();
        for (User m : users) {
            if (u.barId != null ? u.barId.equals(m.barId) : worksUnder(m, u.orgId)) list.add(m);
        }
        return list;
    }

    /** The latest shift of a store that has begun, or null. */
    public Duty currentDuty(String storeId, long now) {
        Duty last = null;
        for (Duty d : duties) {
            if (d.storeId.equals(storeId) && d.start <= now && (last == null || d.start > last.start)) last = d;
        }
        return last;
    }

    // ---- sessions ----

    public Session openSession(User u) {
        Session s = new Session();
        s.jwtId = UUID.randomUUID().toString().replace("-", "");
        s.token = UUID.randomUUID().toString().replace("-", "");
        s.user = u;
        s.issued = System.currentTimeMillis();
        sessions.put(s.jwtId, s);
        return s;
    }

    public void endSession(String jwtId) {
        if (sessions.remove(jwtId) != null) endedSessions.add(jwtId);
    }

    public void endSessionsOf(User u) {
        for (Session s : new ArrayList<>(sessions.values())) if (s.user == u) endSession(s.jwtId);
    }

    public Session sessionByToken(String token) {
        for (Session s : sessions.values()) if (s.token.equals(token)) return s;
        return null;
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for that phone and purpose and prints it to the server log. */
    public String issueSms(String phone, int purpose) {
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        c.sentAt = System.currentTimeMillis();
        smsCodes.put(purpose + "|" + phone, c);
        System.out.println("[standin] SMS to " + phone + " (purpose " + purpose + "): code " + c.code);
        return c.code;
    }

    /** The code last sent to that phone for that purpose, or null. */
    public String smsCode(String phone, int purpose) {
        SmsCode c = smsCodes.get(purpose + "|" + phone);
        return c == null ? null : c.code;
    }

    /** Checks and uses up a code: wrong or none → 506, older than 5 minutes → 80010. */
    public void checkSms(String phone, int purpose, String code) {
        SmsCode c = smsCodes.get(purpose + "|" + phone);
        if (c == null || code == null || !c.code.equals(code.trim())) throw new ApiError(506, "wrong verification code");
        if (System.currentTimeMillis() - c.sentAt > SMS_VALID_MS) throw new ApiError(80010, "verification code expired");
        smsCodes.remove(purpose + "|" + phone);
    }

    // ---- time ----

    public static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long startOfMonth(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(t));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /**
     * A time the app sent as text: epoch ms, "yyyy-MM-dd", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss".
     * A date alone means its first millisecond, or its last when endOfDay. Null for empty text.
     */
    public static Long parseTime(String text, boolean endOfDay) {
        if (text == null || text.trim().isEmpty()) return null;
        String t = text.trim();
        if (t.matches("\\d{9,}")) return Long.parseLong(t);
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                long v = f.parse(t).getTime();
                boolean dateOnly = !p.contains("HH");
                return dateOnly && endOfDay ? v + 86_400_000L - 1 : v;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new ApiError(402, "bad time " + text);
    }

    public static String format(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(t);
    }
}

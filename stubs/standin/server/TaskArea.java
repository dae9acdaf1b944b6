// Stand-in backend server (not a library stand-in): the task calls of TaskApi (task/*, except the staff
// look-ups task/queryEmys and task/getNextStaffByWorkNo, which are StaffArea's). Records: TaskRecords
// (templates, issued tasks, rows held by staff) and State.taskMessages; seeded from seed-tasks.json
// beside seed.json.
//
// The caller's tasks are the issued tasks in which they hold a row or handed one out; their progress
// (finishCount/taskCount) counts those rows: none done = pending (speed 0), some = doing (1), all = done
// (2). The data views (task/taskData, netSpeed, taskDatadetail, dataItemContent, listStore) show every
// row of the tasks issued to the caller's stores.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Call;

class TaskArea implements Area {

    @Override
    public void register(StandInServer s) {
        seed(s.state());
        s.post("task/count", this::count);
        s.post("task/pending", this::pending);
        s.post("task/detail", this::detail);
        s.post("task/taskDatadetail", this::taskDatadetail);
        s.post("task/myTasks", this::myTasks);
        s.post("task/dataItemContent", this::dataItemContent);
        s.post("task/distribution", this::distribution);
        s.post("task/finishTask", this::finishTask);
        s.post("task/queryFinishTask", this::queryFinishTask);
        s.post("task/taskData", this::taskData);
        s.post("task/netSpeed", this::netSpeed);
        s.post("task/listStore", this::listStore);
        s.post("task/queryMsgList", this::queryMsgList);
        s.post("task/allHasRead", this::allHasRead);
        s.post("task/navigationBar", this::navigationBar);
    }

    // ---- seed ----

    /**
     * seed-tasks.json: {"reports": [Report...], "nets": [{id, taskReportId, netId, createtime, original,
     * holder (workNo), done (rows already finished), read (1 = its new-task message is read),
     * handOut: [{to (workNo), count, done}]}]}. Each net gets one row per content of its template, held
     * by holder; handOut moves the next rows to another staff member (with a message to them).
     */
    static void seed(State state) {
        TaskRecords t = TaskRecords.of(state);
        if (t.seeded) return;
        t.seeded = true;
        JSONObject seed;
        try {
            seed = state.seedDir == null ? new JSONObject() : state.seedFile("seed-tasks.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JSONArray reports = seed.getJSONArray("reports");
        for (int i = 0; reports != null && i < reports.size(); i++) {
            t.reports.add(state.relativeTimes(reports.getJSONObject(i).toJavaObject(TaskRecords.Report.class)));
        }
        JSONArray nets = seed.getJSONArray("nets");
        if (nets == null) return;
        for (int i = 0; i < nets.size(); i++) {
            JSONObject n = nets.getJSONObject(i);
            TaskRecords.Net net = state.relativeTimes(n.toJavaObject(TaskRecords.Net.class));
            t.nets.add(net);
            TaskRecords.Report report = t.report(net.taskReportId);
            State.User holder = state.userByWorkNo(n.getString("holder"));
            if (report == null || holder == null) continue;
            List<TaskRecords.Row> rows = new ArrayList<>();
            for (TaskRecords.Item item : report.items) {
                for (TaskRecords.Content content : item.contents) {
                    TaskRecords.Row r = new TaskRecords.Row();
                    r.id = state.newId();
                    r.taskReportNetId = net.id;
                    r.itemId = item.itemid;
                    r.contentId = content.id;
                    r.holder = holder.workNo;
                    r.holderName = holder.staffName;
                    rows.add(r);
                }
            }
            t.rows.addAll(rows);
            int next = 0;
            for (int k = 0; k < n.getIntValue("done") && next < rows.size(); k++) {
                seedFinish(state, net, rows.get(next++));
            }
            message(state, holder.workNo, 1, net.id, "New task",
                    "\"" + report.name + "\" was issued to " + storeName(state, net.netId) + ".", net.createtime,
                    n.getIntValue("read"));
            JSONArray handOut = n.getJSONArray("handOut");
            for (int h = 0; handOut != null && h < handOut.size(); h++) {
                JSONObject o = handOut.getJSONObject(h);
                State.User to = state.userByWorkNo(o.getString("to"));
                if (to == null) continue;
                int count = 0;
                for (int k = 0; k < o.getIntValue("count") && next < rows.size(); k++, count++) {
                    TaskRecords.Row r = rows.get(next++);
                    r.holder = to.workNo;
                    r.holderName = to.staffName;
                    r.handedBy = holder.workNo;
                    if (k < o.getIntValue("done")) seedFinish(state, net, r);
                }
                message(state, to.workNo, 2, net.id, "Task assigned",
                        holder.staffName + " assigned you " + count + " item(s) of \"" + report.name + "\".",
                        net.createtime + 60_000L, o.getIntValue("read"));
            }
        }
    }

    private static void seedFinish(State state, TaskRecords.Net net, TaskRecords.Row r) {
        r.fstatus = 1;
        r.fremarks = "Done";
        r.fpics = "";
        State.Store s = state.store(net.netId);
        r.address = s == null ? "" : s.detailedAddress;
        r.finishTime = net.createtime + 30 * 60_000L;
    }

    private static String storeName(State state, String netId) {
        State.Store s = state.store(netId);
        return s == null ? netId : s.netName;
    }

    private static State.TaskMessage message(State state, String recipient, int msgtype, int reportNetId,
                                             String title, String content, long time, int isread) {
        State.TaskMessage m = new State.TaskMessage();
        m.id = state.newId();
        m.recipient = recipient;
        m.msgtype = msgtype;
        m.reportNetId = reportNetId;
        m.title = title;
        m.content = content;
        m.createtime = time;
        m.isread = isread;
        state.taskMessages.add(m);
        return m;
    }

    // ---- look-ups ----

    private static TaskRecords records(Call c) {
        return TaskRecords.of(c.state);
    }

    private static boolean involves(TaskRecords.Row r, String workNo) {
        return workNo.equals(r.holder) || workNo.equals(r.handedBy);
    }

    /** The caller's rows of an issued task (held or handed out). */
    private static List<TaskRecords.Row> mine(TaskRecords t, int netId, String workNo) {
        List<TaskRecords.Row> list = new ArrayList<>();
        for (TaskRecords.Row r : t.rowsOf(netId)) if (involves(r, workNo)) list.add(r);
        return list;
    }

    private static int done(List<TaskRecords.Row> rows) {
        int n = 0;
        for (TaskRecords.Row r : rows) if (r.fstatus == 1) n++;
        return n;
    }

    /** 0 pending (nothing done), 1 doing, 2 done. */
    private static int speed(List<TaskRecords.Row> rows) {
        int done = done(rows);
        return done == 0 ? 0 : done < rows.size() ? 1 : 2;
    }

    /** An issued task in a store the caller sees, or refusal. */
    private static TaskRecords.Net net(Call c, TaskRecords t, String key) {
        TaskRecords.Net n = t.net(c.integer(key, -1));
        if (n == null || !c.state.canSee(c.user(), n.netId)) throw new ApiError(402, "no such task");
        return n;
    }

    /** The issued tasks the caller has rows in, newest first. */
    private static List<TaskRecords.Net> myNets(TaskRecords t, String workNo) {
        List<TaskRecords.Net> list = new ArrayList<>();
        for (TaskRecords.Net n : t.nets) if (!mine(t, n.id, workNo).isEmpty()) list.add(n);
        list.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        return list;
    }

    /** Names of the template's items that have rows among rows, joined. */
    private static String itemList(TaskRecords.Report report, List<TaskRecords.Row> rows) {
        List<String> names = new ArrayList<>();
        if (report == null) return "";
        for (TaskRecords.Item i : report.items) {
            for (TaskRecords.Row r : rows) {
                if (r.itemId == i.itemid) {
                    names.add(i.itemname);
                    break;
                }
            }
        }
        return String.join(", ", names);
    }

    // ---- my tasks ----

    private Object count(Call c) {
        int[] speeds = new int[3];
        TaskRecords t = records(c);
        for (TaskRecords.Net n : myNets(t, c.user().workNo)) speeds[speed(mine(t, n.id, c.user().workNo))]++;
        JSONObject o = new JSONObject();
        o.put("speed_pending", speeds[0]);
        o.put("speed_doing", speeds[1]);
        o.put("speed_ok", speeds[2]);
        return o;
    }

    /** The caller's tasks of one progress tab (speed 0 pending, 1 doing, 2 done), paged. */
    private Object pending(Call c) {
        TaskRecords t = records(c);
        int speed = c.integer("speed", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (TaskRecords.Net n : myNets(t, c.user().workNo)) {
            List<TaskRecords.Row> mine = mine(t, n.id, c.user().workNo);
            if (speed(mine) != speed) continue;
            TaskRecords.Report report = t.report(n.taskReportId);
            JSONObject o = new JSONObject();
            o.put("id", n.id);
            o.put("taskname", report == null ? "" : report.name);
            o.put("tasktype", report == null ? 0 : report.type);
            o.put("itemList", itemList(report, mine));
            o.put("createtime", n.createtime);
            o.put("finishCount", done(mine));
            o.put("taskCount", mine.size());
            o.put("original", n.original);
            rows.add(o);
        }
        return list(c.page(rows));
    }

    /** Items of an issued task with progress of the given rows, in groups sharing one dotime. */
    private static JSONObject groups(TaskRecords t, TaskRecords.Net n, List<TaskRecords.Row> rows) {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        TaskRecords.Report report = t.report(n.taskReportId);
        for (TaskRecords.Item i : report == null ? new ArrayList<TaskRecords.Item>() : report.items) {
            List<TaskRecords.Row> of = new ArrayList<>();
            for (TaskRecords.Row r : rows) if (r.itemId == i.itemid) of.add(r);
            if (of.isEmpty()) continue;
            JSONObject o = new JSONObject();
            o.put("dotime", i.dotime == null ? "" : i.dotime);
            o.put("itemname", i.itemname);
            o.put("finishcount", done(of));
            o.put("total", of.size());
            o.put("itemid", i.itemid);
            groups.computeIfAbsent(i.dotime == null ? "" : i.dotime, k -> new JSONArray()).add(o);
        }
        return list(new ArrayList<>(groups.values()));
    }

    /** The caller's items of an issued task; viewing it reads the caller's messages about it. */
    private Object detail(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        for (State.TaskMessage m : c.state.taskMessages) {
            if (m.reportNetId == n.id && c.user().workNo.equals(m.recipient)) m.isread = 1;
        }
        return groups(t, n, mine(t, n.id, c.user().workNo));
    }

    /** Every item of an issued task with the progress of all its rows. */
    private Object taskDatadetail(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        return groups(t, n, t.rowsOf(n.id));
    }

    private static JSONObject contentRow(TaskRecords t, TaskRecords.Net n, TaskRecords.Row r) {
        TaskRecords.Item item = t.item(t.report(n.taskReportId), r.itemId);
        TaskRecords.Content content = t.content(item, r.contentId);
        JSONObject o = new JSONObject();
        o.put("id", r.contentId);
        o.put("itemname", item == null ? "" : item.itemname);
        o.put("content", content == null ? "" : content.content);
        o.put("doPeople", r.holderName);
        o.put("fstatus", r.fstatus);
        o.put("isticket", content == null ? 1 : content.isticket);
        o.put("taskReportEmyid", r.id);
        o.put("hasDescAndMov", content != null && content.hasDescAndMov);
        o.put("fremarks", r.fremarks);
        o.put("fpics", r.fpics);
        o.put("piclist", pics(r.fpics));
        return o;
    }

    private static List<String> pics(String fpics) {
        List<String> list = new ArrayList<>();
        if (fpics != null) for (String p : fpics.split(",")) if (!p.trim().isEmpty()) list.add(p.trim());
        return list;
    }

    /** One item's rows: [0] those the caller holds, [1] those the caller handed out; with "done/total". */
    private Object myTasks(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        int itemId = c.integer("task_item_id", -1);
        String me = c.user().workNo;
        List<TaskRecords.Row> held = new ArrayList<>(), out = new ArrayList<>();
        for (TaskRecords.Row r : t.rowsOf(n.id)) {
            if (r.itemId != itemId) continue;
            if (me.equals(r.holder)) held.add(r);
            else if (me.equals(r.handedBy)) out.add(r);
        }
        JSONArray lists = new JSONArray();
        JSONArray rates = new JSONArray();
        for (List<TaskRecords.Row> rows : Arrays.asList(held, out)) {
            JSONArray list = new JSONArray();
            for (TaskRecords.Row r : rows) list.add(contentRow(t, n, r));
            lists.add(list);
            rates.add(done(rows) + "/" + rows.size());
        }
        JSONObject o = new JSONObject();
        o.put("list", lists);
        o.put("list_completionRate", rates);
        return o;
    }

    /** Every row of one item of an issued task. */
    private Object dataItemContent(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        int itemId = c.integer("task_item_id", -1);
        JSONArray list = new JSONArray();
        for (TaskRecords.Row r : t.rowsOf(n.id)) {
            if (r.itemId != itemId) continue;
            JSONObject full = contentRow(t, n, r);
            JSONObject o = new JSONObject();
            for (String k : new String[]{"id", "content", "doPeople", "fstatus", "taskReportEmyid", "hasDescAndMov"}) {
                o.put(k, full.get(k));
            }
            list.add(o);
        }
        JSONObject o = new JSONObject();
        o.put("list", list);
        return o;
    }

    /**
     * Hands unfinished rows the caller holds or handed out to the staff member account (one the caller
     * manages who works for the task's store) and sends them a task message.
     */
    private Object distribution(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        State.User me = c.user();
        if (n.original == 1) throw new ApiError(1, "this task cannot be handed out");
        State.User to = c.state.userByWorkNo(c.required("account"));
        if (to == null || to.state != 1 || (to != me && !c.state.staffOf(me).contains(to))) {
            throw new ApiError(402, "no such staff member");
        }
        if (!c.state.canSee(to, n.netId)) throw new ApiError(402, to.staffName + " does not work for this store");
        List<TaskRecords.Row> rows = new ArrayList<>();
        for (String id : c.required("taskReportEmyids").split(",")) {
            if (id.trim().isEmpty()) continue;
            TaskRecords.Row r;
            try {
                r = t.row(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(402, "taskReportEmyids is not a list of ids");
            }
            if (r == null || r.taskReportNetId != n.id || !involves(r, me.workNo)) throw new ApiError(402, "no such item: " + id);
            if (r.fstatus == 1) throw new ApiError(1, "item " + id + " is already done");
            rows.add(r);
        }
        if (rows.isEmpty()) throw new ApiError(402, "taskReportEmyids is required");
        for (TaskRecords.Row r : rows) {
            r.holder = to.workNo;
            r.holderName = to.staffName;
            r.handedBy = to == me ? null : me.workNo;
        }
        if (to != me) {
            TaskRecords.Report report = t.report(n.taskReportId);
            message(c.state, to.workNo, 2, n.id, "Task assigned", me.staffName + " assigned you " + rows.size()
                    + " item(s) of \"" + (report == null ? "" : report.name) + "\".", System.currentTimeMillis(), 0);
        }
        return null;
    }

    /** The caller finishes a row they hold: location, photos (URLs the upload returned) and remark. */
    private Object finishTask(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Net n = net(c, t, "task_report_net_id");
        TaskRecords.Row r = t.row(c.integer("taskReportEmyid", -1));
        if (r == null || r.taskReportNetId != n.id) throw new ApiError(402, "no such item");
        if (!c.user().workNo.equals(r.holder)) throw new ApiError(10005, "this item is not yours");
        if (r.fstatus == 1) throw new ApiError(1, "this item is already done");
        List<String> pics = pics(c.str("fpics"));
        for (String url : pics) {
            if (!c.state.uploads.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                throw new ApiError(402, "not an uploaded file: " + url);
            }
        }
        TaskRecords.Content content = t.content(t.item(t.report(n.taskReportId), r.itemId), r.contentId);
        if (pics.isEmpty() && content != null && content.isticket == 0) throw new ApiError(402, "a photo is required");
        r.fstatus = 1;
        r.fremarks = c.str("fremarks") == null ? "" : c.str("fremarks");
        r.fpics = String.join(",", pics);
        r.address = c.str("address") == null ? "" : c.str("address");
        r.finishTime = System.currentTimeMillis();
        r.holderName = c.user().staffName;
        return null;
    }

    /** What was handed in for a row. */
    private Object queryFinishTask(Call c) {
        TaskRecords t = records(c);
        TaskRecords.Row r = t.row(c.integer("taskReportEmyid", -1));
        TaskRecords.Net n = r == null ? null : t.net(r.taskReportNetId);
        if (n == null || !c.state.canSee(c.user(), n.netId)) throw new ApiError(402, "no such item");
        TaskRecords.Item item = t.item(t.report(n.taskReportId), r.itemId);
        TaskRecords.Content content = t.content(item, r.contentId);
        JSONObject o = new JSONObject();
        o.put("id", r.id);
        o.put("emyName", r.holderName);
        o.put("emyJnum", r.holder);
        o.put("address", r.address);
        o.put("taskContent", content == null ? "" : content.content);
        o.put("taskContentId", r.contentId);
        o.put("taskItemId", r.itemId);
        o.put("taskItemName", item == null ? "" : item.itemname);
        o.put("taskReportNetId", r.taskReportNetId);
        o.put("fremarks", r.fremarks);
        o.put("fpics", r.fpics == null ? "" : r.fpics);
        o.put("status", r.fstatus);
        o.put("isdistribution", r.handedBy == null ? 0 : 1);
        o.put("createtime", r.finishTime);
        return o;
    }

    // ---- task data (all rows of the caller's stores) ----

    /** The issued tasks of a template in the caller's stores. */
    private static List<TaskRecords.Net> netsOf(Call c, TaskRecords t, int reportId) {
        List<TaskRecords.Net> list = new ArrayList<>();
        for (TaskRecords.Net n : t.nets) if (n.taskReportId == reportId && c.state.canSee(c.user(), n.netId)) list.add(n);
        return list;
    }

    /** Templates issued to the caller's stores, created in startTime..endTime, of type, newest first. */
    private Object taskData(Call c) {
        TaskRecords t = records(c);
        Long from = State.parseTime(c.str("startTime"), false);
        Long to = State.parseTime(c.str("endTime"), true);
        Integer type = c.integerOrNull("type");
        List<TaskRecords.Report> reports = new ArrayList<>();
        for (TaskRecords.Report r : t.reports) {
            if (netsOf(c, t, r.id).isEmpty()) continue;
            if (from != null && r.createtime < from || to != null && r.createtime > to) continue;
            if (type != null && r.type != type) continue;
            reports.add(r);
        }
        reports.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        List<JSONObject> rows = new ArrayList<>();
        for (TaskRecords.Report r : c.page(reports)) {
            JSONObject o = new JSONObject();
            o.put("id", r.id);
            o.put("name", r.name);
            o.put("type", r.type);
            List<String> names = new ArrayList<>();
            for (TaskRecords.Item i : r.items) names.add(i.itemname);
            o.put("itemList", String.join(", ", names));
            o.put("createtime", r.createtime);
            rows.add(o);
        }
        return list(rows);
    }

    /** Progress of a template in each store it was issued to; filters netid, task_speed; orderby 1 = oldest first. */
    private Object netSpeed(Call c) {
        TaskRecords t = records(c);
        String netid = c.str("netid");
        Integer speed = c.integerOrNull("task_speed");
        List<TaskRecords.Net> nets = new ArrayList<>();
        for (TaskRecords.Net n : netsOf(c, t, c.integer("taskid", -1))) {
            if (netid != null && !netid.isEmpty() && !netid.equals(n.netId)) continue;
            if (speed != null && speed(t.rowsOf(n.id)) != speed) continue;
            nets.add(n);
        }
        boolean asc = c.integer("orderby", 0) == 1;
        nets.sort((a, b) -> asc ? Long.compare(a.createtime, b.createtime) : Long.compare(b.createtime, a.createtime));
        List<JSONObject> rows = new ArrayList<>();
        for (TaskRecords.Net n : c.page(nets)) {
            List<TaskRecords.Row> all = t.rowsOf(n.id);
            JSONObject o = new JSONObject();
            o.put("id", n.id);
            o.put("netName", storeName(c.state, n.netId));
            o.put("finishCount", done(all));
            o.put("taskCount", all.size());
            o.put("createtime", n.createtime);
            rows.add(o);
        }
        return list(rows);
    }

    /** The caller's stores a template was issued to. */
    private Object listStore(Call c) {
        TaskRecords t = records(c);
        List<String> seen = new ArrayList<>();
        List<JSONObject> rows = new ArrayList<>();
        for (TaskRecords.Net n : netsOf(c, t, c.integer("task_report_id", -1))) {
            if (seen.contains(n.netId)) continue;
            seen.add(n.netId);
            JSONObject o = new JSONObject();
            o.put("netId", n.netId);
            o.put("netName", storeName(c.state, n.netId));
            rows.add(o);
        }
        return list(rows);
    }

    // ---- task messages ----

    private static List<State.TaskMessage> messages(Call c) {
        List<State.TaskMessage> list = new ArrayList<>();
        for (State.TaskMessage m : c.state.taskMessages) if (c.user().workNo.equals(m.recipient)) list.add(m);
        list.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        return list;
    }

    private Object queryMsgList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (State.TaskMessage m : c.page(messages(c))) {
            JSONObject o = new JSONObject();
            o.put("id", m.id);
            o.put("msgtype", m.msgtype);
            o.put("reportNetId", m.reportNetId);
            o.put("isread", m.isread);
            o.put("title", m.title);
            o.put("content", m.content);
            o.put("createtime", m.createtime);
            rows.add(o);
        }
        return list(rows);
    }

    private Object allHasRead(Call c) {
        for (State.TaskMessage m : messages(c)) m.isread = 1;
        return null;
    }

    /** No caller in the app: the figures a task menu shows, the task counts and unread task messages. */
    private Object navigationBar(Call c) {
        JSONObject o = (JSONObject) count(c);
        int unread = 0;
        for (State.TaskMessage m : messages(c)) if (m.isread != 1) unread++;
        o.put("task_unReadCount", unread);
        return o;
    }

    private static JSONObject list(List<?> rows) {
        JSONObject o = new JSONObject();
        o.put("list", rows);
        return o;
    }
}

// Stand-in backend server (not a library stand-in): the records of the task area (TaskArea), kept in
// the State as one object: TaskRecords.of(state). A test adds or changes rows in these plain lists
// (inside synchronized (state) { ... } while the server runs); counts and states are always derived
// from the rows, never stored.
//
//   reports  task templates (task_report_id) with their items and contents
//   nets     a template issued to one store (task_report_net_id)
//   rows     one content of an issued task held by one staff member (taskReportEmyid); a row's holder
//            does it, handedBy is who handed it to them (task/distribution), fstatus 1 = done
// The messages of the area are State.taskMessages (shared: message/queryUnReadCount counts them).
package standin.server;

import java.util.ArrayList;
import java.util.List;

public class TaskRecords {

    public static class Content {
        public int id;
        public String content;
        /** 0 = a photo is required when finishing. */
        public int isticket;
        public boolean hasDescAndMov;
    }

    public static class Item {
        public int itemid;
        public String itemname;
        /** When the item is to be done, shown as the group heading; "" = unset. */
        public String dotime = "";
        public List<Content> contents = new ArrayList<>();
    }

    /** A task template; type 0 = one-off, other values are routine (shown with the "routine" label). */
    public static class Report {
        public int id, type;
        public String name;
        public long createtime;
        public List<Item> items = new ArrayList<>();
    }

    /** A template issued to a store; original 1 = its rows cannot be handed out. */
    public static class Net {
        public int id, taskReportId, original;
        public String netId;
        public long createtime;
    }

    public static class Row {
        public int id, taskReportNetId, itemId, contentId;
        /** workNo and name of the staff member who holds the row now. */
        public String holder, holderName;
        /** workNo of who handed the row to the holder; null = never handed out. */
        public String handedBy;
        public int fstatus;
        public String fremarks, fpics, address;
        public long finishTime;
    }

    public final List<Report> reports = new ArrayList<>();
    public final List<Net> nets = new ArrayList<>();
    public final List<Row> rows = new ArrayList<>();
    /** Set once the seed file has been read into this object. */
    boolean seeded;

    public static TaskRecords of(State state) {
        return state.ext(TaskRecords.class, TaskRecords::new);
    }

    public Report report(int id) {
        for (Report r : reports) if (r.id == id) return r;
        return null;
    }

    public Net net(int id) {
        for (Net n : nets) if (n.id == id) return n;
        return null;
    }

    public Row row(int id) {
        for (Row r : rows) if (r.id == id) return r;
        return null;
    }

    public Item item(Report report, int itemId) {
        if (report != null) for (Item i : report.items) if (i.itemid == itemId) return i;
        return null;
    }

    public Content content(Item item, int contentId) {
        if (item != null) for (Content x : item.contents) if (x.id == contentId) return x;
        return null;
    }

    public List<Row> rowsOf(int netId) {
        List<Row> list = new ArrayList<>();
        for (Row r : rows) if (r.taskReportNetId == netId) list.add(r);
        return list;
    }
}

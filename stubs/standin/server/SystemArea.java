// Stand-in backend server (not a library stand-in): the SystemApi calls of the new API: version check
// and the user's system messages (list, read flags), plus message/queryUnReadCount (TaskApi), which
// counts the unread system and task messages of the user.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer.Call;

class SystemArea implements Area {

    @Override
    public void register(StandInServer s) {
        s.post("version/findVersionInfo", this::findVersionInfo);
        s.post("message/queryUnReadCount", this::queryUnReadCount);
        s.post("message/queryList", this::queryList);
        s.post("message/hasRead", this::hasRead);
        s.post("message/allHasRead", this::allHasRead);
    }

    /** Compares dotted version texts number by number ("1.10" > "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The newest version of that software, or null when there is none. */
    static State.Version latest(State state, int software) {
        State.Version best = null;
        for (State.Version v : state.versions) {
            if (v.software == software && (best == null || compareVersions(v.versionNo, best.versionNo) > 0)) best = v;
        }
        return best;
    }

    /** The newest version when it is newer than versionNo; no data when the app is up to date. */
    private Object findVersionInfo(Call c) {
        State.Version v = latest(c.state, c.integer("software", 1));
        if (v == null || compareVersions(v.versionNo, c.str("versionNo")) <= 0) return null;
        JSONObject o = new JSONObject();
        o.put("versionNo", v.versionNo);
        o.put("url", v.url);
        o.put("content", v.content);
        o.put("force", v.force);
        o.put("createtime", v.createtime);
        return o;
    }

    private List<State.Message> mine(Call c) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : c.state.messages) if (c.user().workNo.equals(m.recipient)) list.add(m);
        return list;
    }

    private Object queryUnReadCount(Call c) {
        int system = 0, task = 0;
        for (State.Message m : mine(c)) if (m.isread != 1) system++;
        for (State.TaskMessage m : c.state.taskMessages) if (c.user().workNo.equals(m.recipient) && m.isread != 1) task++;
        JSONObject o = new JSONObject();
        o.put("task_unReadCount", task);
        o.put("masterj_unReadCount", system);
        o.put("total_unReadCount", task + system);
        return o;
    }

    private Object queryList(Call c) {
        List<State.Message> rows = mine(c);
        rows.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        JSONArray list = new JSONArray();
        for (State.Message m : c.page(rows)) {
            JSONObject o = new JSONObject();
            o.put("id", m.id);
            o.put("type", m.type);
            o.put("dutyid", m.dutyid);
            o.put("barid", m.barid);
            o.put("isread", m.isread);
            o.put("title", m.title);
            o.put("summary", m.summary);
            o.put("createtime", m.createtime);
            list.add(o);
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        JSONObject o = new JSONObject();
        o.put("list", page);
        return o;
    }

    private Object hasRead(Call c) {
        int id = c.integer("messageid", -1);
        for (State.Message m : mine(c)) {
            if (m.id == id) {
                m.isread = 1;
                return null;
            }
        }
        throw new ApiError(402, "no such message");
    }

    private Object allHasRead(Call c) {
        for (State.Message m : mine(c)) m.isread = 1;
        return null;
    }
}

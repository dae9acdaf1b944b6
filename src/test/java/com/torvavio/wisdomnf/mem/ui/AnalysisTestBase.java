package com.torvavio.wisdomnf.mem.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.server.State;
import standin.server.StatisticsRecords;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and analysis screens' tests: the server's records emptied and refilled by the test, and
 * the pickers turned and submitted as a user does.
 */
public abstract class AnalysisTestBase extends AppTestBase {

    /** Signs in as the chain admin and works on store 1001 with no records on the server. */
    protected void signInToEmptyStore() {
        signIn("admin", "admin123");
        PreferenceUtil.put("netId", "1001");
        emptyRecords();
    }

    /** Drops the seeded statistics records of every store. */
    protected void emptyRecords() {
        synchronized (server.state()) {
            State s = server.state();
            s.revenues.clear();
            s.members.clear();
            s.onlines.clear();
            s.duties.clear();
            StatisticsRecords.of(s).goodsSales.clear();
        }
    }

    protected void revenue(String store, long time, int money, int revenuetype, int memtype, String card, int dutyId, String category) {
        State.Revenue r = new State.Revenue();
        r.storeId = store;
        r.time = time;
        r.money = money;
        r.revenuetype = revenuetype;
        r.memtype = memtype;
        r.cardid = card;
        r.dutyId = dutyId;
        r.category = category;
        synchronized (server.state()) {
            r.id = server.state().newId();
            server.state().revenues.add(r);
        }
    }

    protected void member(String store, String card, int levelType, long createdAt) {
        State.Member m = new State.Member();
        m.storeId = store;
        m.cardId = card;
        m.levelType = levelType;
        m.levelName = levelType == 0 ? "Temporary" : "Gold";
        m.createdAt = createdAt;
        synchronized (server.state()) {
            server.state().members.add(m);
        }
    }

    protected void online(String store, String card, int levelType, String levelName, String region, long start, long end) {
        State.Online o = new State.Online();
        o.storeId = store;
        o.cardId = card;
        o.levelType = levelType;
        o.levelName = levelName;
        o.regionName = region;
        o.start = start;
        o.end = end;
        synchronized (server.state()) {
            server.state().onlines.add(o);
        }
    }

    protected void duty(int id, String store, String operator, long start, long end, int lastRetain, int actualPay) {
        State.Duty d = new State.Duty();
        d.id = id;
        d.storeId = store;
        d.operatorName = operator;
        d.start = start;
        d.end = end;
        d.lastRetain = lastRetain;
        d.actualPay = actualPay;
        synchronized (server.state()) {
            server.state().duties.add(d);
        }
    }

    protected void goodsSale(String store, String name, int count, int money, long time) {
        StatisticsRecords.GoodsSale g = new StatisticsRecords.GoodsSale();
        g.storeId = store;
        g.goodsName = name;
        g.count = count;
        g.money = money;
        g.time = time;
        synchronized (server.state()) {
            StatisticsRecords.of(server.state()).goodsSales.add(g);
        }
        revenue(store, time, money, 0, 0, null, 0, "commodity");
    }

    /** A tap, then the frame after it (ButterKnife's click listeners take one tap per frame). */
    protected static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Midnight of the day n days from today. */
    protected static long day(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return State.startOfDay(c.getTimeInMillis());
    }

    /** Picks the date of the given time in the year/month/day picker on screen. */
    protected static void pickDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        pick(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Turns the wheels of the picker dialog on screen (a value for each wheel in order; null leaves
     * one as it is) and taps its confirm text.
     */
    protected static void pick(Integer... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) continue;
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        String confirm = RuntimeEnvironment.getApplication().getString(R.string.confirm);
        for (TextView v : views(root, TextView.class)) {
            if (confirm.contentEquals(v.getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }
}

package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import java.util.function.Function;

import q.rorbin.badgeview.QBadgeView;
import standin.server.TaskRecords;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the task screens' tests share: rows of a laid-out list, the shown fragment of a type,
 * views found by text, and a started screen built from the intent that started it.
 */
abstract class TaskTestBase extends AppTestBase {

    /**
     * ButterKnife's bound clicks let one click through until the main looper runs again; a re-enable
     * still queued when an earlier test ended would swallow this test's first bound click.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view of an adapter position once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            if (h == null) list.scrollToPosition(position);
            return h != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a tab of the main screen carries a badge that is not hidden. */
    static boolean hasBadge(BottomNavigationViewEx bar, int item) {
        ViewGroup view = (ViewGroup) bar.getBottomNavigationItemView(item);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof QBadgeView && !((QBadgeView) view.getChildAt(i)).isHidden()) return true;
        }
        return false;
    }

    /** The titles of the task center's tab strip, once its counts have come. */
    static List<String> tabTitles(TaskCenterActivity center) {
        MagicIndicator indicator = center.findViewById(R.id.magic_indicator);
        waitFor(() -> indicator.getNavigator() != null);
        CommonNavigator navigator = (CommonNavigator) indicator.getNavigator();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < navigator.getAdapter().getCount(); i++) {
            titles.add(find((View) navigator.getPagerTitleView(i), TextView.class, null).getText().toString());
        }
        return titles;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        return null;
    }

    /** The first view of the type under root whose text (if text is given) equals it. */
    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Reads the task records under the server's lock. */
    <R> R tasks(Function<TaskRecords, R> read) {
        synchronized (server.state()) {
            return read.apply(TaskRecords.of(server.state()));
        }
    }

    TaskRecords.Row taskRow(int netId, int contentId) {
        return tasks(t -> {
            for (TaskRecords.Row r : t.rowsOf(netId)) if (r.contentId == contentId) return r;
            return null;
        });
    }
}

/*
 * Tests StoreManager's member login and the CRM calls a signed-in member makes against the local
 * test server. memberLogin drives the login screen. call turns a callback-style request into a
 * returned Response by idling the main looper until the callback fires. Several tests sign in
 * first, because the later calls go out for the user AccountInfo holds.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.RankInfo;
import com.torvavio.wisdomnf.mem.model.RankTopInfo;
import com.torvavio.wisdomnf.mem.model.Store;
import com.torvavio.wisdomnf.mem.model.User;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.ui.LoginActivity1;
import com.torvavio.wisdomnf.mem.ui.MainActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.Function;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreManagerTest extends AppTestBase {

    /** Signs in through the member login screen and returns it (finishing on success). */
    public static LoginActivity1 memberLogin(String userId, String password) {
        // Returns at once after the click; callers wait for finishing on success or for a toast on
        // failure.
        LoginActivity1 activity = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_id)).setText(userId);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Runs a call and waits for the Response its callback gets. */
    static Response call(Consumer<Function<Response>> call) {
        // Stays null until the callback runs. A callback given null would keep waitFor going until
        // its ten-second limit fails the test.
        AtomicReference<Response> response = new AtomicReference<>();
        call.accept(response::set);
        waitFor(() -> response.get() != null);
        return response.get();
    }

    @Test
    public void loginSetsTheUserOpensMainAndFinishesTheLoginScreens() {
        // Account "2" with its password is expected to set user 2, store 1001 and account "10001"
        // as the current user.
        LoginActivity1 login = memberLogin("2", "store123");
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        User user = AccountInfo.getInstance().getCurrentUser();
        assertEquals(2, user.getUserId());
        assertEquals(Integer.valueOf(1001), user.getStoreId());
        assertEquals("10001", user.getAccountId());

        // Token form, with the session token of the app's sign-in; the calling screen and the
        // LoginActivity1 open last both close.
        signIn("10003", "cash123");
        LoginActivity1 caller = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        // A second login screen opened after the caller, to show that the last open one is closed
        // too.
        LoginActivity1 open = Robolectric.buildActivity(LoginActivity1.class).setup().get();
        // The callback is left empty because success is seen through the screens finishing, not
        // through a Response.
        StoreManager.login(caller, 4, response -> { }, PreferenceUtil.getString("token", ""));
        waitFor(caller::isFinishing);
        assertTrue(open.isFinishing());
        assertEquals("10003", AccountInfo.getInstance().getCurrentUser().getAccountId());
    }

    @Test
    public void failedLoginHandsTheResponseBackAndStays() {
        LoginActivity1 login = memberLogin("2", "wrong");
        // On failure the toast shows the server's message and the screen stays open without
        // starting anything.
        waitForToast("wrong password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // A token the server does not know comes back to the callback as an error response, here
        // code 10101, and the screen is not closed.
        Response response = call(f -> StoreManager.login(login, 2, f, "no-such-token"));
        assertEquals(10101, response.errorCode);
        assertFalse(login.isFinishing());
    }

    @Test
    public void crmRelayCallsReachTheirPathsForTheSignedInUser() {
        LoginActivity1 login = memberLogin("2", "store123");
        waitFor(login::isFinishing);
        // The month is taken from the first seeded bonus, so the month query is sure to include
        // it.
        State.Bonus bonus = server.state().bonuses.get(0);
        String month = State.format(bonus.time, "yyyy-MM");

        Response list = call(f -> StoreManager.getButlerBonusList(login, month, 1, 10, f));
        assertEquals(0, list.errorCode);
        // The bonus list arrives as a raw JSON array, while the rank calls below return typed
        // model lists.
        JSONObject row = ((JSONArray) list.info).getJSONObject(0);
        assertEquals(bonus.note, row.getString("note"));
        assertEquals(bonus.money, row.getIntValue("money"));

        Response rank = call(f -> StoreManager.getRankOfButlerInfo(login, month, f));
        // Two butler rank entries are expected, with user 2 first.
        assertEquals(2, ((List<?>) rank.info).size());
        assertEquals(2, ((RankInfo) ((List<?>) rank.info).get(0)).getId());
        Response recharge = call(f -> StoreManager.getRankRecharge(login, month, f));
        assertEquals("4", ((RankTopInfo) ((List<?>) recharge.info).get(0)).getCardId());
    }

    @Test
    public void aStoreQueryHandsBackTheStoreTheServerHolds() {
        LoginActivity1 login = memberLogin("2", "store123");
        waitFor(login::isFinishing);
        // The address is compared against the server's own record for store 1001, not a fixed
        // string.
        Response response = call(f -> StoreManager.queryStoreInfo(login, 1001, f));
        Store store = (Store) ((List<?>) response.info).get(0);
        assertEquals("Star Net Cafe Central", store.getStoreName());
        assertEquals(server.state().store("1001").detailedAddress, store.getAddress());
    }
}

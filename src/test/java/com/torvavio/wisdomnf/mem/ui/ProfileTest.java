/*
 * Tests the profile side of the app after signing in: the Mine tab, the store screen with its map,
 * and the user screen, all filled from the test server. The first test serves an avatar image from
 * the server, checks that Mine shows the user's name and the image's pixels, then checks that each
 * row opens its screen. The second sets the store through the netId preference and checks the map
 * marker and centre. The third checks the masked ID card and phone. Native graphics mode is on so
 * the avatar's pixels can be read back.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.List;

import standin.server.State;

import static com.torvavio.wisdomnf.mem.ui.PasswordFlowsTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestBase {

    @Test
    public void mineShowsTheUserAndOpensItsScreens() {
        // The user's avatar is an image the server serves back.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // One solid colour, so any pixel of the loaded image can be compared against it.
        image.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the colour comes back exactly.
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        State.Upload upload = new State.Upload();
        upload.name = "avatar.png";
        upload.contentType = "image/png";
        upload.data = png.toByteArray();
        server.state().uploads.put(upload.name, upload);
        // The avatar URL points at the test server's port, where the upload is served under its
        // name.
        server.state().userByWorkNo("admin").picUrl = "http://127.0.0.1:" + server.port() + "/resource/files/avatar.png";

        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        ((BottomNavigationViewEx) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_mine);
        // Lets the tab switch take effect before the fragment is looked up.
        waitFor(() -> true);
        MineFragment mine = null;
        // The fragment is found by its type among those the manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        View root = mine.getView();
        ImageView avatar = root.findViewById(R.id.civ_logo);
        // The first drawable is kept so the wait can tell when the loaded image replaces it.
        Drawable placeholder = avatar.getDrawable();
        waitFor(() -> "Alice Admin".equals(((TextView) root.findViewById(R.id.tv_name)).getText().toString())
                && avatar.getDrawable() != placeholder);
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The centre pixel, which for a solid image matches every other pixel.
        assertEquals(0xFF3366CC, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        int[] rows = {R.id.tv_store_info, R.id.tv_person_info, R.id.mov_setting};
        Class<?>[] screens = {StoreInfoActivity.class, StorUserInfoActivity.class, SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each check takes the next started intent off the queue, so it sees only the screen
            // this row opened.
            waitFor(() -> true);
            root.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void assertAt(double lat, double lng, LatLng at) {
        // Coordinates must match to within 1e-9 degrees.
        assertEquals(lat, at.latitude, 1e-9);
        assertEquals(lng, at.longitude, 1e-9);
    }

    @Test
    public void storeInfoShowsTheStoreAndMarksItOnTheMap() {
        signIn("admin", "admin123");
        PreferenceUtil.put("netId", "1001");
        StoreInfoActivity store = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        BaiduMap map = ((MapView) store.findViewById(R.id.map_view)).getMap();
        // The wait needs both the store name and exactly one overlay, the store's marker.
        waitFor(() -> text(store, R.id.tv_store_name).equals("Star Net Cafe Central") && map.getOverlays().size() == 1);
        assertEquals(View.VISIBLE, store.findViewById(R.id.tv_brand).getVisibility());
        assertEquals("Star Net", text(store, R.id.tv_brand));
        assertEquals(store.getString(R.string.title_store_address, "1 Central Avenue"), text(store, R.id.tv_address));
        List<?> markers = map.getOverlays();
        assertAt(39.916527, 116.397128, ((Marker) markers.get(0)).getPosition());
        // The map is centred on the marker.
        assertAt(39.916527, 116.397128, map.getMapStatus().target);

        // A store without coordinates is marked at the location fix.
        PreferenceUtil.put("netId", "1003");
        StoreInfoActivity south = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        BaiduMap southMap = ((MapView) south.findViewById(R.id.map_view)).getMap();
        waitFor(() -> text(south, R.id.tv_store_name).equals("Star Net Cafe South") && southMap.getOverlays().size() == 1);
        assertAt(22.5431, 114.0579, ((Marker) southMap.getOverlays().get(0)).getPosition());
        assertAt(22.5431, 114.0579, southMap.getMapStatus().target);
    }

    @Test
    public void userInfoShowsTheProfileAndTheWorkNumber() {
        signIn("10001", "store123");
        StorUserInfoActivity user = Robolectric.buildActivity(StorUserInfoActivity.class).setup().get();
        waitFor(() -> text(user, R.id.tv_name).equals("Bob Store"));
        assertEquals("10001", text(user, R.id.tv_work_no));
        assertEquals("Store admin", text(user, R.id.tv_job));
        // The ID card and phone are shown masked.
        assertEquals("1101**********2345", text(user, R.id.tv_id_card));
        assertEquals("138****0002", text(user, R.id.tv_phone_number));
        assertEquals("bob@example.com", text(user, R.id.tv_mail));
    }
}

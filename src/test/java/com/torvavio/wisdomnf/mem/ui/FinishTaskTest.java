/*
 * Tests finishing one of admin's task rows on report 501. It covers the location permission and
 * switch, the address taken from the location client, the rule that some rows need a photo, taking
 * a photo through the camera intent, uploading it, and viewing the finished row with its preview
 * and demonstration links. It also covers an upload that fails and a photo whose file is missing.
 * Before each test a location is supplied through the stub.location system property and location
 * is switched on. After each test the property is cleared and the location client destroyed, so no
 * location state carries into the next test.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.ui.adapter.AddPictureAdapter;
import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TImage;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import standin.server.State;
import standin.server.TaskRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinishTaskTest extends TaskTestBase {

    /**
     * The tests compare the address shown on screen and the address stored on the row against this
     * value.
     */
    private static final String ADDRESS = "12 Test Road, Futian, Shenzhen";

    @Before
    public void locationOn() {
        System.setProperty("stub.location", "22.54,114.05," + ADDRESS);
        location(true);
    }

    @After
    public void locationDefault() {
        System.clearProperty("stub.location");
        // Destroying the shared instance keeps a client built in one test from answering in the
        // next.
        BaiduLocationUtil.getInstance().destroy();
    }

    /**
     * Switches both the overall location setting and the GPS provider, which are the two checks
     * the detail screen is tested against.
     */
    private static void location(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    private static void grantLocation() {
        // Without this call the app has no location permission, which the first test relies on to
        // reach the settings tip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens one of admin's rows of 501 the way the content screen does. */
    private static <T extends Activity> T open(int itemId, int row, Class<T> screen) {
        Intent i = new Intent().putExtra("taskReportNetId", 501).putExtra("itemId", itemId);
        TaskContentActivity content = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        LinearLayout mine = content.findViewById(R.id.ll_my_task);
        waitFor(() -> mine.getChildCount() == 2);
        mine.getChildAt(row).findViewById(R.id.tv_exe).performClick();
        return next(content, screen);
    }

    private static TaskContentDetailActivity openDetail(int row) {
        return open(11, row, TaskContentDetailActivity.class);
    }

    private static void commit(Activity detail) {
        // Finds the submit button anywhere in the window by its text.
        find(detail.getWindow().getDecorView(), TextView.class, detail.getString(R.string.submit)).performClick();
    }

    @Test
    public void finishingChecksLocationAddressAndTheRequiredPhoto() {
        signIn("admin", "admin123");
        // No location permission: the user is sent to the settings and no address comes.
        TaskContentDetailActivity detail = openDetail(0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(detail.getString(R.string.tip_go_settings),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        commit(detail);
        // Committing without permission or an address is refused with a toast.
        waitForToast(detail.getString(R.string.task_content_detail_13));

        // Granted: the address comes from the location client; the wipe needs a photo.
        grantLocation();
        detail.findViewById(R.id.ll_address).performClick();
        waitFor(() -> ADDRESS.equals(text(detail, R.id.tv_address)));
        assertEquals("Alice Admin", text(detail, R.id.tv_executor));
        // The red star marks a row that needs a photo, so committing without one is refused.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_red_star).getVisibility());
        commit(detail);
        waitForToast(detail.getString(R.string.task_content_detail_14));

        // With location switched off, committing is refused, tapping the address shows a fallback
        // text, and the row stays unfinished at fstatus 0.
        location(false);
        commit(detail);
        waitForToast(detail.getString(R.string.task_content_detail_12));
        detail.findViewById(R.id.ll_address).performClick();
        assertEquals(detail.getString(R.string.task_content_detail_11), text(detail, R.id.tv_address));
        assertEquals(0, taskRow(501, 111).fstatus);

        // The cash float needs no photo: it is finished with the remark alone.
        location(true);
        TaskContentDetailActivity cash = openDetail(1);
        waitFor(() -> ADDRESS.equals(text(cash, R.id.tv_address)));
        assertEquals(View.GONE, cash.findViewById(R.id.tv_red_star).getVisibility());
        ((EditText) cash.findViewById(R.id.et_remark)).setText("Float is 500");
        commit(cash);
        waitForToast(cash.getString(R.string.task_content_detail_16));
        assertTrue(cash.isFinishing());
        TaskRecords.Row r = taskRow(501, 112);
        assertEquals(1, r.fstatus);
        assertEquals("Float is 500", r.fremarks);
        // With no photo taken, the stored picture list is an empty string.
        assertEquals("", r.fpics);
        assertEquals(ADDRESS, r.address);
    }

    @Test
    public void aPhotoIsTakenUploadedAndShownWithTheFinishedTask() throws Exception {
        grantLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signIn("admin", "admin123");
        TaskContentDetailActivity detail = openDetail(0);
        waitFor(() -> ADDRESS.equals(text(detail, R.id.tv_address)));
        waitFor(() -> "Alice Admin".equals(text(detail, R.id.tv_executor)));
        RecyclerView photos = detail.findViewById(R.id.rv_list);
        // The counter reads photos over a maximum of 8.
        assertEquals("(0/8)", text(detail, R.id.tv_pic_num));

        // The add cell offers the camera only; the camera writes the photo where it was told.
        row(photos, 0).findViewById(R.id.fiv).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Only the camera choice is offered, and the gallery choice stays hidden.
        assertEquals(View.GONE, chooser.findViewById(R.id.tv_select_picture).getVisibility());
        chooser.findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to the file the app's FileProvider names (res/xml/file_paths.xml).
        File dir = out.getPathSegments().get(0).equals("pictures") ? detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : new File(detail.getFilesDir(), Environment.DIRECTORY_PICTURES);
        // The test writes the photo itself at the file the output Uri names, so the screen finds
        // it when the result comes back.
        File file = new File(dir, out.getLastPathSegment());
        BufferedImage shot = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // ImageIO.write returns false when it has no JPEG writer, so the assertion proves the file
        // exists.
        assertTrue(ImageIO.write(shot, "jpg", file));
        // The intent data is null because the photo is passed through EXTRA_OUTPUT, not through
        // the result.
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Two cells means the photo plus the add cell, with the photo in position 0.
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        assertEquals("(1/8)", text(detail, R.id.tv_pic_num));
        // Shown with the watermark drawn on a copy of the photo.
        assertNotNull(((AddPictureAdapter) photos.getAdapter()).getList().get(0).getBitmap());
        assertEquals(View.VISIBLE, row(photos, 0).findViewById(R.id.iv_del).getVisibility());

        ((EditText) detail.findViewById(R.id.et_remark)).setText("Counter is clean");
        commit(detail);
        waitForToast(detail.getString(R.string.task_content_detail_16));
        assertTrue(detail.isFinishing());
        TaskRecords.Row r = taskRow(501, 111);
        assertEquals(1, r.fstatus);
        assertEquals("Counter is clean", r.fremarks);
        assertEquals(ADDRESS, r.address);
        // The upload is looked up by the last path segment of the stored picture path, and its
        // bytes must be non-empty.
        String name = r.fpics.substring(r.fpics.lastIndexOf('/') + 1);
        synchronized (server.state()) {
            State.Upload upload = server.state().uploads.get(name);
            assertTrue(upload.data.length > 0);
        }

        // 501 moves from pending to in progress.
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        assertEquals("[Pending (1), In progress (2), Done (1)]", tabTitles(center).toString());

        // The finished row shows what was handed in; its photo opens the preview.
        WatchFinishedTaskContentDetailActivity watch = open(11, 0, WatchFinishedTaskContentDetailActivity.class);
        RecyclerView grid = watch.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter) grid.getAdapter()).getData().size() == 1);
        assertEquals(ADDRESS, text(watch, R.id.tv_address));
        assertEquals("Counter is clean", text(watch, R.id.tv_remark));
        assertEquals("Alice Admin", text(watch, R.id.tv_executor));
        assertEquals("(1/8)", text(watch, R.id.tv_pic_num));
        row(grid, 0).performClick();
        Intent preview = shadowOf(watch).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped photo, position 0.
        assertEquals(0, preview.getIntExtra(GPreviewBuilder.KEY_POSITION, -1));
    }

    @Test
    public void theDemonstrationOpensInAWebPage() {
        grantLocation();
        signIn("admin", "admin123");
        // Switching on the machines (501, hall) has a demonstration video.
        TaskContentDetailActivity detail = open(12, 0, TaskContentDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_watch).getVisibility());
        detail.findViewById(R.id.tv_watch).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewVideoActivity.class.getName(), video.getComponent().getClassName());
        // The link ends with the content id of the opened row, 121.
        assertTrue(video.getStringExtra("url").endsWith("&contentid=121"));
        Robolectric.buildActivity(WebViewVideoActivity.class, video).setup();

        // 502's extinguisher check, which admin finished, shows it in a plain page.
        Intent i = new Intent().putExtra("taskReportNetId", 502).putExtra("itemId", 21);
        TaskContentActivity content = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        LinearLayout mine = content.findViewById(R.id.ll_my_task);
        // Admin holds one row of item 21 on report 502.
        waitFor(() -> mine.getChildCount() == 1);
        mine.getChildAt(0).findViewById(R.id.tv_exe).performClick();
        WatchFinishedTaskContentDetailActivity watch = next(content, WatchFinishedTaskContentDetailActivity.class);
        waitFor(() -> watch.findViewById(R.id.tv_watch).getVisibility() == View.VISIBLE);
        watch.findViewById(R.id.tv_watch).performClick();
        Intent page = shadowOf(watch).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page link is built on the local server's port and carries the lang=en-US query.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:" + server.port() + "/masterj_web/demoContent.html?lang=en-US&"));
        assertTrue(page.getStringExtra("url").endsWith("&contentid=211"));
    }

    @Test
    public void aFailedUploadStillAnswersItsCaller() {
        // With the server stopped, the upload call fails, and its callback must still run with a
        // null response.
        server.stop();
        boolean[] answered = {false};
        TaskApi.uploadFiles(Collections.emptyList(), response -> answered[0] = response == null);
        waitFor(() -> answered[0]);
    }

    @Test
    public void aPhotoWhoseFileIsGoneIsShownEmptyAndNotSent() {
        grantLocation();
        signIn("admin", "admin123");
        TaskContentDetailActivity cash = openDetail(1);
        waitFor(() -> ADDRESS.equals(text(cash, R.id.tv_address)));
        // Once invalid image data is disallowed, decoding the missing file yields no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The path names a file that is never created.
        cash.takeSuccess(TResult.of(new TImage(new File(cash.getCacheDir(), "gone.jpg").getPath())));
        RecyclerView photos = cash.findViewById(R.id.rv_list);
        // The missing photo still gets a cell, and row 1 is the add cell.
        waitFor(() -> photos.getAdapter().getItemCount() == 2 && row(photos, 1) != null);
        commit(cash);
        waitForToast(cash.getString(R.string.task_content_detail_16));
        // The missing photo is not sent, so the row stores no pictures.
        assertEquals("", taskRow(501, 112).fpics);
    }
}

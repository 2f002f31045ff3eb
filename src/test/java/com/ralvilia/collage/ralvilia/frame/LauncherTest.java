/*
 * Exercises the launcher activity: the app-list dialog loaded from a remote URL, the rate and
 * more-apps buttons, the back-to-exit prompt, and the start and creations buttons. Before each
 * test the app-list URL is pointed at a local port with nothing listening, so the download fails
 * unless a test starts its own server. The dialog test runs a JDK HttpServer that serves a
 * two-entry JSON list and two generated PNG icons, then polls until both icons are drawn. The
 * other tests click buttons and check the started intents, toasts, dialogs and finishing state.
 */
package com.ralvilia.collage.ralvilia.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import ad.my.network.AppListStore;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher: app-list dialog, rate / more apps, exit, start and my creations. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Created only by the app-list dialog test; after each test it is stopped if it was created.
     */
    private HttpServer server;

    @Before
    public void appListServerIsDown() throws IOException {
        // Binding to port 0 takes a free port, and closing the socket at once leaves that port
        // with no listener, so requests to it fail quickly.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.tickStartUrl = "http://localhost:" + closed.getLocalPort() + "/apps";
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void appListDialogShowsDownloadedIconsOpensLinkAndCloses() throws Exception {
        int[] colors = {Color.RED, Color.BLUE};
        byte[][] icons = {png(colors[0]), png(colors[1])};
        // Port 0 lets the system choose a free port, which is then read back to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        String base = "http://localhost:" + server.getAddress().getPort();
        // Each entry pairs a store link with an icon URL that points back at this server, /icon0
        // and /icon1.
        String json = "{\"Applications\":[{\"ap_link\":\"https://apps.example/one\",\"ap_icon\":\"" + base + "/icon0\"},"
                + "{\"ap_link\":\"https://apps.example/two\",\"ap_icon\":\"" + base + "/icon1\"}]}";
        server.createContext("/apps", ex -> send(ex, json.getBytes("UTF-8")));
        // The icon index comes from the path: "/icon1" has '1' at index 5, so '1' − '0' selects
        // icons[1].
        server.createContext("/icon", ex -> send(ex, icons[ex.getRequestURI().getPath().charAt(5) - '0']));
        server.start();
        // The URL is switched to the live server after it starts and before the activity is built,
        // so the launcher's request reaches it.
        AppConfig.tickStartUrl = base + "/apps";

        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // Polling ends only when both cells show the colour served for them, which shows each icon
        // was downloaded and decoded into its own cell.
        TestSupport.waitUntil(() -> iconColor(0) == colors[0] && iconColor(1) == colors[1]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, grid().getChildCount());

        grid().getChildAt(1).performClick();
        // Clicking the second cell should start an activity whose data is that entry's link.
        assertEquals("https://apps.example/two", shadowOf(activity).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.buttonAppListClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appListServerDownShowsNoDialog() throws Exception {
        // The list reference is captured so the wait below ends when the launcher replaces it,
        // which marks the end of the failed load.
        ArrayList before = AppListStore.appLinks;
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        TestSupport.waitUntil(() -> AppListStore.appLinks != before);
        // With the request failing, the list ends up empty, no dialog is shown and the launcher
        // stays open.
        assertTrue(AppListStore.appLinks.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateAndMoreAppsOpenTheirStorePages() {
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        activity.findViewById(R.id.buttonSlashRate).performClick();
        // The rate button should open the store details page for this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.buttonSlashMoreApps).performClick();
        assertEquals(AppConfig.moreAppsUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateAndMoreAppsToastWithoutStoreAppOrNetwork() {
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        // With activity checking on, startActivity throws when no activity handles the intent,
        // which sends both buttons down their toast paths.
        shadowOf(activity.getApplication()).checkActivities(true); // nothing handles market: links
        activity.findViewById(R.id.buttonSlashRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.buttonSlashMoreApps).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the launcher see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.buttonSlashRate).performClick();
        activity.findViewById(R.id.buttonSlashMoreApps).performClick();
        // The count is four: two toasts from the first pair of clicks and two from the no-network
        // pair, with the connection message last.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
        // None of the four clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeExiting() {
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dialog's dismissal is posted to the main looper, so it must be idled before checking
        // whether the dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startNeedsStoragePermissionsAndMyCreationsOpensCreations() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Act_Slash activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        activity.findViewById(R.id.buttonSlashStart).performClick();
        // Without the storage permissions, the click only starts the permission request, and the
        // null check below shows the frame chooser was not started as well.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertArrayEquals(storage, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());

        // Once both permissions are granted, the same button opens the frame chooser and finishes
        // the launcher.
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.findViewById(R.id.buttonSlashStart).performClick();
        assertEquals(Act_Family.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh launcher is built because the previous one is finishing.
        activity = Robolectric.buildActivity(Act_Slash.class).setup().get();
        activity.findViewById(R.id.buttonSlashCreations).performClick();
        assertEquals(CreationsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static GridView grid() {
        // This throws if no dialog has been shown; iconColor checks for that before calling it.
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridAppList);
    }

    /** Centre pixel of the icon in cell i of the app-list dialog, 0 while there is none. */
    private static int iconColor(int i) {
        // Returning 0 while the dialog or cell is missing, or while the drawable is not a bitmap,
        // keeps the polling condition false instead of throwing.
        if (ShadowDialog.getLatestDialog() == null || grid().getChildCount() <= i) {
            return 0;
        }
        Drawable d = ((ImageView) grid().getChildAt(i).findViewById(R.id.imageviewe)).getDrawable();
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static byte[] png(int color) {
        // Builds a 40 × 40 bitmap filled with one colour and encodes it as PNG, so the centre
        // pixel of the decoded icon identifies which icon was served.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        // The content length is sent as the exact body size before writing, and closing the
        // response stream completes the exchange.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Tests of the notification screen. Notifications from the stub server must be listed newest
 * first. The push token must be posted to the device endpoint with the device id, stored in
 * preferences, and marked sent only when the answer's status is "1". The @Before step gives
 * Robolectric a fixed ANDROID_ID so the posted "imei" can be checked.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mr.gov.taalim.activities.NotificationListActivity;
import mr.gov.taalim.util.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Notifications newest first, and the push token sent once per install. */
public class NotificationTest extends AppTest {

    /** The device's id, which a device has and Robolectric leaves unset; the app posts it as "imei". */
    @Before
    public void setDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    public void newestFirstAndTokenSentOnce() {
        NotificationListActivity screen = start(NotificationListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The list load and the token post are separate requests, so both are awaited.
        await(() -> list.getAdapter().getItemCount() == 3 && CommonUtils.getBooleanSharedPref(screen, "SF_IS_TOKEN_SENT", false));
        String[] newestFirst = {"Examens", "Nouveaux cours", "Bienvenue"};
        for (int i = 0; i < 3; i++) {
            assertEquals(newestFirst[i], ((TextView) row(list, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // The token saved in SF_TOKEN and posted to the server must be the one Firebase returns.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, CommonUtils.getStringSharedPref(screen, "SF_TOKEN", ""));
        // server.devices() records each device form the stub received.
        Map<String, String> device = server.devices().get(0);
        assertEquals(token, device.get("token"));
        assertEquals("Android", device.get("os_type"));
        assertEquals("a1b2c3d4", device.get("imei"));

        // A second start finds SF_IS_TOKEN_SENT true and posts nothing, so one device record
        // remains.
        NotificationListActivity again = start(NotificationListActivity.class, null);
        RecyclerView second = again.findViewById(R.id.rvList);
        await(() -> second.getAdapter().getItemCount() == 3);
        assertEquals(1, server.devices().size());
    }

    @Test
    public void emptyListShowsNoDataAndTokenCountsAsSentOnlyOnStatusOne() throws Exception {
        // A local server that answers every path with status "0" and counts posts to
        // device/detail/add.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger devicePosts = new AtomicInteger();
        refusing.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("device/detail/add")) {
                devicePosts.incrementAndGet();
            }
            byte[] body = "{\"status\":\"0\",\"success\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            pointAt(refusing.getAddress().getPort());
            NotificationListActivity screen = start(NotificationListActivity.class, null);
            await(() -> screen.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE && devicePosts.get() == 1);
            // The pause and the looper idle give the device post's answer time to be handled, so a
            // false flag below is a result and not just an early read.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, screen.findViewById(R.id.rvList).getVisibility());
            // Status "0" leaves the token unmarked as sent, but the token is still saved.
            assertFalse(CommonUtils.getBooleanSharedPref(screen, "SF_IS_TOKEN_SENT", false));
            assertTrue(!CommonUtils.getStringSharedPref(screen, "SF_TOKEN", "").isEmpty());
        } finally {
            refusing.stop(0);
        }
    }
}

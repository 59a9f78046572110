package mr.gov.taalim;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import mr.gov.taalim.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubApiServer;

/** Base of the app's tests: a fresh stand-in API server that Constant's URLs point at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubApiServer server;

    @Before
    public void startServer() {
        server = StubApiServer.start(0, Paths.get("stubs/server/data"));
        pointAt(server.port());
        Constant.m_sharedPreference = null;
        Constant.m_sharedPrefEditor = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Serves the given data file instead of the stand-in's own, for answers it doesn't hold. */
    protected void serve(String dataJson) throws IOException {
        server.stop();
        Path dir = Files.createTempDirectory("data");
        Files.write(dir.resolve("data.json"), dataJson.getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(dir.resolve("files"));
        server = StubApiServer.start(0, dir);
        pointAt(server.port());
    }

    protected static void pointAt(int port) {
        Constant.BASE_URL = "http://127.0.0.1:" + port + "/api/v2/";
        Constant.IMAGE_BASE_URL = "http://127.0.0.1:" + port + "/storage/";
        Constant.PDF_BASE_URL = Constant.IMAGE_BASE_URL;
    }

    /** Answers one request on a new local port with these raw HTTP bytes, then closes; gives the port. */
    protected static int answerOnce(String reply) throws IOException {
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (ServerSocket s = socket; Socket client = s.accept()) {
                InputStream request = client.getInputStream();
                for (int last = 0, b; last != 0x0d0a0d0a && (b = request.read()) >= 0; ) {
                    last = last << 8 | b;
                }
                client.getOutputStream().write(reply.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).start();
        return socket.getLocalPort();
    }

    /** Pulls the list down as a user does: the spinner shows and the screen's refresh runs. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper until the condition holds, as answers arrive from other threads. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The view under root that shows exactly this text, or null. */
    protected static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root, root included, that matches, or null. */
    protected static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out and returns its row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }
}

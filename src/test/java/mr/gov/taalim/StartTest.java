/*
 * Drives the app's start under Robolectric in a fixed order. It first checks which activity the
 * launch intent resolves to, then builds the splash and steps the main looper by hand to time the
 * hand-off. Last, it starts MainActivity with the intent the splash sent and reads its category
 * list.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import mr.gov.taalim.activities.MainActivity;
import mr.gov.taalim.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The README's start: the launcher opens the splash, which opens Home after 1500 ms. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenHomeWithCategories() {
        // The launch intent must resolve to SplashActivity, so this fails if the manifest's
        // launcher entry moves to another activity.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packages.getLaunchIntentForPackage("mr.gov.taalim");
        assertEquals(SplashActivity.class.getName(), packages.resolveActivity(launch, 0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // Data binding tags the root of an inflated layout as layout/<name>_0, so this shows that
        // activity_splash was set through binding.
        assertEquals("layout/activity_splash_0", content.getChildAt(0).getTag());
        // Idling 1499 ms and then 1 ms pins the hand-off to exactly 1500 ms: at 1499 nothing has
        // started yet, and at 1500 MainActivity has.
        ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity home = start(MainActivity.class, next);
        RecyclerView list = home.findViewById(R.id.rvCategoryList);
        // Only the row count of four is checked; the loop below reads each row's tvTitle and
        // prints it, so any four titles pass.
        await(() -> list.getAdapter().getItemCount() == 4);
        StringBuilder shown = new StringBuilder("Home lists:");
        for (int i = 0; i < 4; i++) {
            shown.append(' ').append(((TextView) row(list, i).findViewById(R.id.tvTitle)).getText());
        }
        System.out.println(shown);
    }
}

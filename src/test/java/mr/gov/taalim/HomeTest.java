/*
 * Robolectric tests of the home screen and behaviour shared with other screens. They cover the
 * category list, filled from the stub server with categories followed by external links, and what
 * a tap on each kind of row starts. They also cover empty, data-less, failed, offline and stalled
 * answers, as well as swipe refresh. The remaining tests check the language dialog and restart,
 * the rating prompt and store link, and the chat launcher. The AppTest helpers (start, await, tap,
 * row, serve, pointAt, answerOnce, server) drive each screen against a local server.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.util.LayoutDirection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.net.InetAddress;
import java.net.ServerSocket;

import mr.gov.taalim.activities.ClassesActivity;
import mr.gov.taalim.activities.MainActivity;
import mr.gov.taalim.adapters.CategoryAdapter;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.LocaleUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Home's categories, links, language, rating, chat and loading. */
public class HomeTest extends AppTest {

    /**
     * The stub gives two categories and two external links, so the list is ready at four rows. The
     * adapter may still be null or a placeholder before the answer comes.
     */
    private static RecyclerView loadedList(MainActivity home) {
        RecyclerView list = home.findViewById(R.id.rvCategoryList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return list;
    }

    @Test
    public void categoriesThenExternalLinksWithTitleAndIcon() {
        RecyclerView list = loadedList(start(MainActivity.class, null));
        String[] names = {"Primaire", "Secondaire", "Livres", "Examens"};
        for (int i = 0; i < names.length; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            // Each row, category or link, must carry an icon view.
            assertTrue(row.findViewById(R.id.ivCategory) != null);
        }
        // tvNoData sits beside the list in the same parent and must stay hidden when rows exist.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void categoryTapOpensClassesWithBreadcrumb() {
        MainActivity home = start(MainActivity.class, null);
        tap(loadedList(home), 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ClassesActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is category 1. Its breadcrumb starts at "Home" and adds SEP and the category name.
        assertEquals(1, next.getIntExtra("category_id", -1));
        assertEquals(java.util.Arrays.asList("Home", "  /  ", "Primaire"), next.getStringArrayListExtra("list"));
    }

    @Test
    public void externalLinkOpensItsUrlAndRefusesNullLink() {
        MainActivity home = start(MainActivity.class, null);
        RecyclerView list = loadedList(home);
        // Row 2 is the first external link, opened with ACTION_VIEW. Row 3's link is null in the
        // stub, so nothing starts and a toast explains why.
        tap(list, 2);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/livres"), view.getData());
        tap(list, 3);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Invalid Link url", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyAnswerShowsNoData() throws Exception {
        // serve replaces the stub answer with empty arrays, which swaps the list for the no-data
        // view.
        serve("{\"categories\":[],\"external_links\":[]}");
        MainActivity home = start(MainActivity.class, null);
        TextView noData = home.findViewById(R.id.tvNoData);
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rvCategoryList).getVisibility());
    }

    @Test
    public void answerWithoutDataListsNothing() throws Exception {
        // A raw HTTP answer whose 14-byte body has a status but no categories or links. The screen
        // still installs a CategoryAdapter, with zero rows.
        pointAt(answerOnce("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 14\r\n\r\n{\"status\":\"1\"}"));
        MainActivity home = start(MainActivity.class, null);
        RecyclerView list = home.findViewById(R.id.rvCategoryList);
        await(() -> list.getAdapter() instanceof CategoryAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void serverDownShowsFailedToLoad() {
        // With the server stopped, the request fails. A toast appears and the no-data view is
        // shown.
        server.stop();
        MainActivity home = start(MainActivity.class, null);
        await(() -> home.getString(R.string.failed_to_load).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void offlineShowsToastAndLoadsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network means offline. The check happens before any request, so the toast
        // is already shown when start returns, and the list stays empty.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = start(MainActivity.class, null);
        assertEquals(app.getString(R.string.please_check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvCategoryList)).getAdapter().getItemCount());
    }

    @Test
    public void skeletonRowsWhileLoadingRemovedWhenTheAnswerComes() throws Exception {
        // A socket that listens but never answers keeps the request pending, so the placeholder
        // adapter with three skeleton rows stays in place.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            pointAt(silent.getLocalPort());
            MainActivity home = start(MainActivity.class, null);
            RecyclerView list = home.findViewById(R.id.rvCategoryList);
            RecyclerView.Adapter<?> skeleton = list.getAdapter();
            assertEquals(3, skeleton.getItemCount());
            // Accepting and closing the connection ends the request. The skeleton adapter is then
            // replaced by an empty one.
            silent.accept().close();
            await(() -> list.getAdapter() != skeleton);
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void swipeRefreshReloadsAndOfflineStopsTheSpinner() throws Exception {
        ClassesActivity classes = start(ClassesActivity.class,
                new Intent().putExtra("category_id", 1));
        RecyclerView list = classes.findViewById(R.id.rvSubjects);
        await(() -> list.getAdapter().getItemCount() == 3);
        SwipeRefreshLayout swipe = classes.findViewById(R.id.swipeRefreshLayout);

        // Pulling clears the list while it reloads. When the spinner stops, the same three classes
        // are back.
        pullToRefresh(swipe);
        assertNotEquals(3, list.getAdapter().getItemCount());
        await(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());

        // Offline on the second pull: the spinner is stopped at once and the offline toast is
        // shown.
        shadowOf((ConnectivityManager) classes.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pullToRefresh(swipe);
        assertFalse(swipe.isRefreshing());
        assertEquals(classes.getString(R.string.please_check_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageDialogStoresChoiceAndRestartsInIt() {
        MainActivity home = start(MainActivity.class, null);
        // The settings icon opens the language dialog. The current language's button is drawn at
        // full scale and the others at 0.92, English being current here.
        home.findViewById(R.id.ivSettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View english = dialog.findViewById(R.id.btnEnglish);
        View french = dialog.findViewById(R.id.btnFrench);
        assertEquals(1f, english.getScaleX(), 0f);
        assertEquals(.92f, french.getScaleX(), 0f);
        assertEquals(.92f, dialog.findViewById(R.id.btnArabic).getScaleX(), 0f);

        french.performClick();
        // Choosing French does not restart synchronously. Advancing the main looper by 150 ms lets
        // the restart intent be started.
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("fr", LocaleUtils.getLanguage(home));

        // Starting again with the recorded intent shows the French home label. The French button
        // is now the full-size one.
        MainActivity again = start(MainActivity.class, restart);
        assertTrue(findText(again.findViewById(android.R.id.content), "Accueil") != null);
        again.findViewById(R.id.ivSettings).performClick();
        assertEquals(1f, ShadowDialog.getLatestDialog().findViewById(R.id.btnFrench).getScaleX(), 0f);

        // The Arabic locale is set directly, and the next start must lay the screen out right to
        // left.
        LocaleUtils.setLocale(again, "ar");
        MainActivity arabic = start(MainActivity.class, null);
        assertEquals(LayoutDirection.RTL, arabic.getResources().getConfiguration().getLayoutDirection());
        assertEquals("الرئيسية", ((TextView) findText(arabic.findViewById(android.R.id.content),
                arabic.getString(R.string.home))).getText().toString());
    }

    @Test
    public void ratingDialogOnFifthSessionLeadsToStore() {
        // The first four starts show no rating dialog. The fifth does.
        for (int session = 1; session < 5; session++) {
            start(MainActivity.class, null);
            assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        }
        MainActivity home = start(MainActivity.class, null);
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // A five-star rating goes straight to the store page of this package.
        rating.getRatingBarView().setRating(5f);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=mr.gov.taalim", store.getDataString());

        // Shown again with two stars, the dialog asks for feedback. Submitting it starts an
        // ACTION_VIEW intent.
        rating.show();
        rating.getRatingBarView().setRating(2f);
        EditText feedback = (EditText) find(rating.getWindow().getDecorView(), v -> v instanceof EditText);
        feedback.setText("More videos");
        rating.getFormSumbitTextView().performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void storePageUsesStoreAppWhenInstalled() {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        store.activityInfo.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mr.gov.taalim")), store);
        CommonUtils.openAppRating(app);
        // openAppRating is called with the application context, so the intent is read from the
        // application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=mr.gov.taalim", opened.getDataString());
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
    }

    @Test
    public void chatLauncherHiddenAtStartShownOnHome() {
        // The chat launcher is hidden before any screen starts, and opening home makes it visible.
        assertFalse(ZohoSalesIQ.isLauncherVisible());
        start(MainActivity.class, null);
        assertTrue(ZohoSalesIQ.isLauncherVisible());
    }
}

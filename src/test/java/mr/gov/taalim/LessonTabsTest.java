/*
 * Tests of the five tabs of a chapter: images, books, videos, HTML pages and FAQ. tab() starts the
 * content screen for chapter 1, finds the fragment of the wanted type and waits for its rows,
 * keeping the screen in content. Image and book rows need storage permission and download a PDF
 * into an app folder named after the row title. Progress is shown in a CustomDialog, and the file
 * then opens in PdfViewActivity. Video and HTML rows open links, and FAQ rows expand one answer at
 * a time.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import mr.gov.taalim.activities.LessonContentActivity;
import mr.gov.taalim.activities.PdfViewActivity;
import mr.gov.taalim.fragments.FaqFragment;
import mr.gov.taalim.fragments.HtmlFragment;
import mr.gov.taalim.fragments.ImagesFragment;
import mr.gov.taalim.fragments.PdfFragment;
import mr.gov.taalim.fragments.VideoFragment;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.CustomDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The five tabs of a chapter, the downloads and the PDF viewer. */
public class LessonTabsTest extends AppTest {

    /**
     * Set by each call to tab(). The helpers below read it, so a test must call tab() first.
     */
    private LessonContentActivity content;

    /**
     * The pager's fragments are all attached, so the first of the requested type is used. If none
     * matches, the test fails with the type's name.
     */
    private RecyclerView tab(Class<? extends Fragment> type, int rows) {
        content = start(LessonContentActivity.class, new Intent().putExtra("chapter_id", 1));
        for (Fragment fragment : content.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.rvList);
                await(() -> list.getAdapter().getItemCount() == rows);
                return list;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Granting write storage lets a download row skip the permission request.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the row and waits for the downloaded file to open in the viewer. */
    private Intent download(RecyclerView list, int row) {
        // The progress dialog must be open right after the tap and closed before the viewer
        // starts. peekNextStartedActivity waits without consuming the intent, so
        // getNextStartedActivity can still return it.
        tap(list, row);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomDialog);
        await(() -> shadowOf(content).peekNextStartedActivity() != null);
        assertFalse(progress.isShowing());
        Intent viewer = shadowOf(content).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer;
    }

    @Test
    public void imageDownloadsIntoChapterFolderAndOpens() throws Exception {
        grantStorage();
        RecyclerView list = tab(ImagesFragment.class, 3);
        Intent viewer = download(list, 0);
        // Images land in the app's "Chapter" folder, in a subfolder named after the row title. The
        // viewer gets that folder and the file name separately.
        String folder = CommonUtils.getAppDir(content, "Chapter") + File.separator + "Fiche 1";
        assertEquals(folder, viewer.getStringExtra("filePath"));
        assertEquals("lesson1.pdf", viewer.getStringExtra("pdfName"));
        // The saved bytes must equal the stub server's file, so the whole download was written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/chapters/lesson1.pdf")),
                Files.readAllBytes(new File(folder, "lesson1.pdf").toPath()));
    }

    @Test
    public void imageAsksPermissionFirstAndRefusalIsToldAndBadValueIsRefused() {
        // Without the grant, the tap requests storage with code 502. Clearing the started
        // activities removes anything queued before the denial is delivered.
        RecyclerView list = tab(ImagesFragment.class, 3);
        tap(list, 0);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(502, shadowOf(content).getLastRequestedPermission().requestCode);
        shadowOf(content).clearNextStartedActivities();
        content.onRequestPermissionsResult(502, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(content.getString(R.string.error_permission_msg_image), ShadowToast.getTextOfLatestToast());

        grantStorage();
        // Row 1 carries a value the screen cannot use, so it is refused with a toast and no
        // viewer.
        tap(list, 1);
        assertEquals("Not getting proper Chapitre", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(content).getNextStartedActivity());
    }

    @Test
    public void downloadClimbingOutOfItsFolderIsRefused() throws Exception {
        // The image field is a JSON array held inside a JSON string, hence the double escaping.
        // Row 0 has the title "../up" and row 1 the file name "../../b.pdf", and both would lead
        // outside the chapter folder.
        String link = "[{\\\"download_link\\\":\\\"x.pdf\\\",\\\"original_name\\\":\\\"%s\\\"}]";
        serve("{\"videos\":[],\"pdfs\":[],\"faqs\":[],\"images\":["
                + "{\"chapter_id\":\"1\",\"title\":\"../up\",\"image\":\"" + String.format(link, "a.pdf") + "\"},"
                + "{\"chapter_id\":\"1\",\"title\":\"t\",\"image\":\"" + String.format(link, "../../b.pdf") + "\"}]}");
        grantStorage();
        RecyclerView list = tab(ImagesFragment.class, 2);
        for (int row = 0; row < 2; row++) {
            // Clearing toasts first makes the wait match only this tap's message.
            ShadowToast.reset();
            tap(list, row);
            await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(content).getNextStartedActivity());
        }
        // Neither the title nor the file name may create anything beside the chapter folder.
        File chapter = new File(CommonUtils.getAppDir(content, "Chapter"));
        assertFalse(new File(chapter.getParentFile(), "up").exists());
        assertFalse(new File(chapter.getParentFile(), "b.pdf").exists());
    }

    @Test
    public void brokenDownloadLeavesNoPartialFile() throws Exception {
        grantStorage();
        assertBrokenDownloadLeavesNoFile(ImagesFragment.class, 3, "Chapter", "Fiche 1", "lesson1.pdf");
        // Books use the "Books" folder in the same way as images use "Chapter".
        assertBrokenDownloadLeavesNoFile(PdfFragment.class, 2, "Books", "Livre 1", "book1.pdf");
    }

    /** The connection drops after a few bytes: the user is told, no viewer opens, no file is left. */
    private void assertBrokenDownloadLeavesNoFile(Class<? extends Fragment> type, int rows, String dir,
                                                  String title, String name) throws IOException {
        // The download base URL points at a one-shot answer that sends a single 9-byte chunk and
        // no closing zero chunk, so the body breaks off mid-file.
        Constant.PDF_BASE_URL = "http://127.0.0.1:"
                + answerOnce("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n9\r\n%PDF-part\r\n") + "/";
        // Reset so that only this download's toast satisfies the wait.
        ShadowToast.reset();
        tap(tab(type, rows), 0);
        await(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(content).getNextStartedActivity());
        // The target path, folder plus title plus name, must not exist after the failure.
        assertFalse(new File(CommonUtils.getAppDir(content, dir) + File.separator + title, name).exists());
    }

    @Test
    public void bookDownloadsIntoBooksFolderAndBadValueIsRefused() {
        grantStorage();
        RecyclerView list = tab(PdfFragment.class, 2);
        Intent viewer = download(list, 0);
        assertEquals(CommonUtils.getAppDir(content, "Books") + File.separator + "Livre 1", viewer.getStringExtra("filePath"));
        assertEquals("book1.pdf", viewer.getStringExtra("pdfName"));
        // Row 1's value is unusable, so the book row is refused with a toast.
        tap(list, 1);
        assertEquals("Not getting proper PDF", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoRowOpensTheVideo() {
        RecyclerView list = tab(VideoFragment.class, 2);
        // Video rows show the YouTube icon. Row 1 opens its youtu.be link with ACTION_VIEW.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivYoutube).getVisibility());
        tap(list, 1);
        Intent video = shadowOf(content).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse("https://youtu.be/kJiHgFeDcBa"), video.getData());
    }

    @Test
    public void htmlRowOpensInAppWebViewAndNullLinkIsRefused() {
        RecyclerView list = tab(HtmlFragment.class, 3);
        tap(list, 0);
        // The in-app web view is started from the application context, with the row's URL and
        // title as extras.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/lecon1.html", web.getStringExtra(FinestWebViewActivity.EXTRA_URL));
        assertEquals("Fiche 1", web.getStringExtra(FinestWebViewActivity.EXTRA_TITLE));
        // Row 2 has no link and only shows a toast.
        tap(list, 2);
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faqKeepsOneAnswerOpen() throws Exception {
        RecyclerView list = tab(FaqFragment.class, 3);
        // Opening a second answer closes the first, and tapping the open one closes it again.
        tap(list, 0);
        assertEquals(View.VISIBLE, answer(list, 0));
        tap(list, 1);
        assertEquals(View.GONE, answer(list, 0));
        assertEquals(View.VISIBLE, answer(list, 1));
        tap(list, 1);
        assertEquals(View.GONE, answer(list, 1));

        // Row 2 is left open, then a refresh shrinks the list to one FAQ. Row 0 must still open on
        // a single tap. The swipe layout sits two parents above the list.
        tap(list, 2);
        serve("{\"faqs\":[{\"id\":\"1\",\"chapter_id\":\"1\",\"question\":\"Q\",\"answer\":\"A\"}]}");
        pullToRefresh((SwipeRefreshLayout) list.getParent().getParent());
        await(() -> list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        assertEquals(View.VISIBLE, answer(list, 0));
    }

    /**
     * Visibility of the answer text in the given row.
     */
    private static int answer(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tvAnswer).getVisibility();
    }

    @Test
    public void pdfViewerIsTitledWithTheName() {
        // filePath points at the stub books folder, and the action bar title must be the pdfName
        // extra.
        PdfViewActivity viewer = start(PdfViewActivity.class, new Intent()
                .putExtra("pdfName", "book1.pdf").putExtra("filePath", "stubs/server/data/files/books"));
        assertEquals("book1.pdf", viewer.getSupportActionBar().getTitle());
        assertTrue(viewer.findViewById(R.id.pdfView).isShown());
    }
}

/*
 * Robolectric tests that walk the browse screens from a category's classes to subjects, chapters
 * and a chapter's tabbed content. Each test starts one screen through the AppTest start helper
 * with an id extra and, usually, a "list" breadcrumb. It waits for the list to load from the stub
 * server, taps a row and reads the intent Robolectric recorded. The breadcrumb alternates names
 * with SEP, so the names sit at even indexes. Tapping the name at an even index in the path strip
 * returns to that level's screen with FLAG_ACTIVITY_CLEAR_TOP.
 */
package mr.gov.taalim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import mr.gov.taalim.activities.ClassesActivity;
import mr.gov.taalim.activities.LessonContentActivity;
import mr.gov.taalim.activities.LessonsActivity;
import mr.gov.taalim.activities.MainActivity;
import mr.gov.taalim.activities.MattersActivity;

import org.junit.Test;

/** Classes, subjects, chapters, lesson content, breadcrumb, update prompt. */
public class BrowseTest extends AppTest {

    /**
     * Separator placed between breadcrumb names; the checks below expect it at every odd index of
     * the "list" extra.
     */
    private static final String SEP = "  /  ";

    /**
     * Rows arrive asynchronously, so this waits until the adapter reports exactly the expected
     * count before the list is used.
     */
    private static RecyclerView loaded(Activity screen, int listId, int rows) {
        RecyclerView list = screen.findViewById(listId);
        await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each started screen can be read only
     * once.
     */
    private static Intent tapRow(Activity screen, RecyclerView list, int position) {
        tap(list, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * R.id.recyclerView is the breadcrumb strip, not the content list. Position 0 is the home
     * name, 2 the category, 4 the class and 6 the subject, and each leads back to the screen that
     * lists that level.
     */
    private static void assertPathTap(Activity screen, int position, Class<?> target) {
        tap((RecyclerView) screen.findViewById(R.id.recyclerView), position);
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(target.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void classesOfCategoryInGridOpenSubjects() {
        // Category 1 has three classes in the stub data, laid out in a three-column grid. The
        // incoming three-entry path makes the path strip visible.
        ClassesActivity classes = start(ClassesActivity.class, new Intent()
                .putExtra("category_id", 1).putExtra("list", new ArrayList<>(Arrays.asList("Home", SEP, "Primaire"))));
        RecyclerView list = loaded(classes, R.id.rvSubjects, 3);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, classes.findViewById(R.id.rlPath).getVisibility());
        assertEquals(classes.getString(R.string.classes), classes.getSupportActionBar().getTitle());

        Intent subjects = tapRow(classes, list, 0);
        assertEquals(MattersActivity.class.getName(), subjects.getComponent().getClassName());
        assertEquals(1, subjects.getIntExtra("class_id", -1));
        // The tapped class name is appended after a new SEP, so the path grows from 3 to 5
        // entries.
        assertEquals(Arrays.asList("Home", SEP, "Primaire", SEP, "1AF"), subjects.getStringArrayListExtra("list"));
        assertPathTap(classes, 0, MainActivity.class);
    }

    @Test
    public void categoryWithoutClassesShowsNoClasses() {
        // With no "list" extra there is no path to show, so rlPath stays hidden while the empty
        // message appears.
        ClassesActivity classes = start(ClassesActivity.class, new Intent().putExtra("category_id", 2));
        TextView noData = classes.findViewById(R.id.tvNoData);
        await(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(classes.getString(R.string.no_classes), noData.getText().toString());
        assertEquals(View.GONE, classes.findViewById(R.id.rlPath).getVisibility());
    }

    @Test
    public void subjectsOfClassOpenChaptersAndPathGoesBack() {
        MattersActivity matters = start(MattersActivity.class, new Intent().putExtra("class_id", 1)
                .putExtra("list", new ArrayList<>(Arrays.asList("Home", SEP, "Primaire", SEP, "1AF"))));
        RecyclerView list = loaded(matters, R.id.rvSubjects, 2);
        assertEquals("Mathématiques", ((TextView) row(list, 0).findViewById(R.id.tvSubject)).getText().toString());
        Intent chapters = tapRow(matters, list, 0);
        assertEquals(LessonsActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(1, chapters.getIntExtra("subject_id", -1));
        // The 5 incoming entries plus SEP and the subject name give 7.
        assertEquals(7, chapters.getStringArrayListExtra("list").size());
        // Index 2 holds "Primaire", which goes back to the classes screen. Index 0 goes home.
        assertPathTap(matters, 2, ClassesActivity.class);
        assertPathTap(matters, 0, MainActivity.class);
    }

    @Test
    public void subjectTapWithoutIncomingPathStartsOne() {
        MattersActivity matters = start(MattersActivity.class, new Intent().putExtra("class_id", 1));
        Intent chapters = tapRow(matters, loaded(matters, R.id.rvSubjects, 2), 1);
        // With no incoming path the new list starts empty, yet a leading SEP is still added,
        // giving [SEP, "Français"] for row 1.
        assertEquals(Arrays.asList(SEP, "Français"), chapters.getStringArrayListExtra("list"));
    }

    @Test
    public void chaptersOfSubjectOpenLessonContentAndPathGoesBack() {
        ArrayList<String> path = new ArrayList<>(Arrays.asList("Home", SEP, "Primaire", SEP, "1AF", SEP, "Mathématiques"));
        LessonsActivity lessons = start(LessonsActivity.class, new Intent().putExtra("subject_id", 1).putExtra("list", path));
        RecyclerView list = loaded(lessons, R.id.rvSubjects, 2);
        Intent content = tapRow(lessons, list, 1);
        assertEquals(LessonContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals(2, content.getIntExtra("chapter_id", -1));
        ArrayList<String> next = content.getStringArrayListExtra("list");
        // 7 entries, then SEP at index 7 and the tapped chapter title at index 8.
        assertEquals("Les formes", next.get(8));
        // Every odd index, from 1 up to the end, must be the separator.
        for (int i = 1; i < next.size(); i += 2) {
            assertEquals(SEP, next.get(i));
        }
        // On a 7-entry path, index 4 is the class ("1AF"), index 2 the category and index 0 home.
        assertPathTap(lessons, 4, MattersActivity.class);
        assertPathTap(lessons, 2, ClassesActivity.class);
        assertPathTap(lessons, 0, MainActivity.class);
    }

    @Test
    public void lessonContentHasFiveTabsAndPathGoesBack() {
        LessonContentActivity content = start(LessonContentActivity.class, new Intent().putExtra("chapter_id", 1)
                .putExtra("list", new ArrayList<>(Arrays.asList("Home", SEP, "P", SEP, "1AF", SEP, "Maths", SEP, "Ch"))));
        TabLayout tabs = content.findViewById(R.id.tabs);
        String[] titles = {"Images", "Videos", "Books", "HTML", "FAQ"};
        // Exactly these five tabs, in this order.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The pager holds one page per tab.
        assertEquals(5, ((ViewPager) content.findViewById(R.id.viewPager)).getAdapter().getCount());
        // On this 9-entry path, index 6 is the subject, which returns to its chapter list. Indexes
        // 4, 2 and 0 lead to subjects, classes and home.
        assertPathTap(content, 6, LessonsActivity.class);
        assertPathTap(content, 4, MattersActivity.class);
        assertPathTap(content, 2, ClassesActivity.class);
        assertPathTap(content, 0, MainActivity.class);
    }

    @Test
    public void downloadedUpdateOffersRestart() {
        // The update state and the completion count are static on InAppUpdateManager. Reading the
        // count first lets the check measure only this click.
        InAppUpdateManager.setDownloadedUpdate(true);
        int completed = InAppUpdateManager.getCompleteUpdateCount();
        ClassesActivity screen = start(ClassesActivity.class, new Intent().putExtra("category_id", 1));
        View content = screen.findViewById(android.R.id.content);
        assertTrue(findText(content, "An update has just been downloaded.") != null);
        // Clicking RESTART in the prompt must complete the downloaded update exactly once.
        findText(content, "RESTART").performClick();
        assertEquals(completed + 1, InAppUpdateManager.getCompleteUpdateCount());
    }
}

/*
 * Holds the lesson-content screen's toolbar, path row, list, tab strip and pager. The subclass
 * constructor sets each reference once, and it never changes after that.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/activity_lesson_content.xml: one field per view that the code reads. */
public abstract class ActivityLessonContentBinding extends ViewsOnlyBinding {
    public final Toolbar toolbar;
    public final RelativeLayout rlPath;
    public final RecyclerView recyclerView;
    /**
     * The binding does not link tabs to viewPager; the code using it must connect them.
     */
    public final TabLayout tabs;
    public final ViewPager viewPager;

    /**
     * Each view argument comes from an unchecked findViewById in the subclass, so it is null if
     * the layout lacks that id.
     */
    protected ActivityLessonContentBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, RelativeLayout rlPath, RecyclerView recyclerView, TabLayout tabs, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rlPath = rlPath;
        this.recyclerView = recyclerView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}

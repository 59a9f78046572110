/*
 * Holds the subjects screen's toolbar, path row, two RecyclerViews, pull-to-refresh container and
 * no-data text. Each is set once by the subclass constructor and stays final.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding of layout/activity_subjects.xml: one field per view that the code reads. */
public abstract class ActivitySubjectsBinding extends ViewsOnlyBinding {
    public final Toolbar toolbar;
    public final RelativeLayout rlPath;
    /**
     * A separate RecyclerView from rvSubjects; swapping the two would bind data to the wrong list.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvSubjects;
    public final TextView tvNoData;

    /**
     * Each argument is a findViewById result from the subclass, so any of them may be null if the
     * layout lacks that id.
     */
    protected ActivitySubjectsBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, RelativeLayout rlPath, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvSubjects, TextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.rlPath = rlPath;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvSubjects = rvSubjects;
        this.tvNoData = tvNoData;
    }
}

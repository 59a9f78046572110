/*
 * Holds the notification screen's toolbar, pull-to-refresh container, list and empty-state layout.
 * Each is set once by the subclass constructor and stays final.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Binding of layout/activity_notification.xml: one field per view that the code reads. */
public abstract class ActivityNotificationBinding extends ViewsOnlyBinding {
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvList;
    public final LinearLayout llNoData;

    /**
     * Arguments are findViewById results passed unchecked, so a field is null if its id is absent
     * from the layout.
     */
    protected ActivityNotificationBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvList, LinearLayout llNoData) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvList = rvList;
        this.llNoData = llNoData;
    }
}

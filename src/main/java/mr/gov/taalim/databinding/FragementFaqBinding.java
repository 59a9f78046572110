/*
 * Holds the FAQ tab's pull-to-refresh container, its list and its no-data text. The static inflate
 * goes through DataBindingUtil, so the app's mapper builds the concrete subclass for this layout.
 */
package mr.gov.taalim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mr.gov.taalim.R;

/** Binding of layout/fragement_faq.xml: one field per view that the code reads. */
public abstract class FragementFaqBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvList;
    public final TextView tvNoData;

    /**
     * Each view is a findViewById result from the subclass and is null if its id is absent.
     */
    protected FragementFaqBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvList, TextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view
     * itself. The result is cast to this type, so the mapper must return a FragementFaqBinding for
     * this layout.
     */
    public static FragementFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragement_faq, root, attachToRoot);
    }
}

/*
 * Holds the main screen's settings and notification icons, the category list and the no-data text.
 * Each is set once by the subclass constructor and stays final.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout/activity_main.xml: one field per view that the code reads. */
public abstract class ActivityMainBinding extends ViewsOnlyBinding {
    public final ImageView ivSettings;
    public final ImageView ivNotification;
    public final RecyclerView rvCategoryList;
    public final TextView tvNoData;

    /**
     * Views arrive from findViewById in the subclass, so a missing id leaves its field null rather
     * than failing here.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSettings, ImageView ivNotification, RecyclerView rvCategoryList, TextView tvNoData) {
        super(bindingComponent, root, localFieldCount);
        this.ivSettings = ivSettings;
        this.ivNotification = ivNotification;
        this.rvCategoryList = rvCategoryList;
        this.tvNoData = tvNoData;
    }
}

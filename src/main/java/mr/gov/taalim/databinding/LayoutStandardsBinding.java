/*
 * Keeps layout_standards' category image and text in final fields, set once from views
 * LayoutStandardsBindingImpl finds by id.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout/layout_standards.xml: one field per view that the code reads. */
public abstract class LayoutStandardsBinding extends ViewsOnlyBinding {
    public final ImageView ivCategory;
    public final TextView tvStd;

    /**
     * Views arrive in declaration order; the Impl passes 0 for localFieldCount.
     */
    protected LayoutStandardsBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivCategory, TextView tvStd) {
        super(bindingComponent, root, localFieldCount);
        this.ivCategory = ivCategory;
        this.tvStd = tvStd;
    }
}

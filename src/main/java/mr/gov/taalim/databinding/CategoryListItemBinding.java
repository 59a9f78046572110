/*
 * Holds a category row's title text and image. Both are set once by the subclass constructor.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout/category_list_item.xml: one field per view that the code reads. */
public abstract class CategoryListItemBinding extends ViewsOnlyBinding {
    public final TextView tvTitle;
    public final ImageView ivCategory;

    /**
     * Either view is null if its id is missing from the layout.
     */
    protected CategoryListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, ImageView ivCategory) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivCategory = ivCategory;
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_category_list_item.xml: one field per view that the code reads. */
public abstract class SkeletonCategoryListItemBinding extends ViewsOnlyBinding {
    protected SkeletonCategoryListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

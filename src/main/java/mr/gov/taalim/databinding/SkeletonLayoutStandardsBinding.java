package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_standards.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutStandardsBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutStandardsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_matters.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutMattersBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutMattersBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/skeleton_layout_standards.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutStandardsBinding extends ViewDataBinding {
    protected SkeletonLayoutStandardsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

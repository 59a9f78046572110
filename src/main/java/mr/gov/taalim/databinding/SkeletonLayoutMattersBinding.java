package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/skeleton_layout_matters.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutMattersBinding extends ViewDataBinding {
    protected SkeletonLayoutMattersBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

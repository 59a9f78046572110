package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_faq.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutFaqBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutFaqBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

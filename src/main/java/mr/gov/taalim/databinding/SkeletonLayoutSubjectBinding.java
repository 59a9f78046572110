package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_subject.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutSubjectBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutSubjectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_lesson_image.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutLessonImageBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutLessonImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

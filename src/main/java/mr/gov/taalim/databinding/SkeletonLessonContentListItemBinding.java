package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_lesson_content_list_item.xml: one field per view that the code reads. */
public abstract class SkeletonLessonContentListItemBinding extends ViewsOnlyBinding {
    protected SkeletonLessonContentListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

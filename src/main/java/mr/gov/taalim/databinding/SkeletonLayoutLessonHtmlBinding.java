package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_layout_lesson_html.xml: one field per view that the code reads. */
public abstract class SkeletonLayoutLessonHtmlBinding extends ViewsOnlyBinding {
    protected SkeletonLayoutLessonHtmlBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

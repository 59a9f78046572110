package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/layout_lesson_image.xml: one field per view that the code reads. */
public abstract class LayoutLessonImageBinding extends ViewsOnlyBinding {
    public final TextView tvTitle;

    protected LayoutLessonImageBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
    }
}

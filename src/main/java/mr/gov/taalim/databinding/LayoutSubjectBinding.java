package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/layout_subject.xml: one field per view that the code reads. */
public abstract class LayoutSubjectBinding extends ViewsOnlyBinding {
    public final TextView tvSubject;

    protected LayoutSubjectBinding(Object bindingComponent, View root, int localFieldCount, TextView tvSubject) {
        super(bindingComponent, root, localFieldCount);
        this.tvSubject = tvSubject;
    }
}

package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.TextView;

/** Binding of layout/layout_path.xml: one field per view that the code reads. */
public abstract class LayoutPathBinding extends ViewsOnlyBinding {
    public final TextView tvPath;

    protected LayoutPathBinding(Object bindingComponent, View root, int localFieldCount, TextView tvPath) {
        super(bindingComponent, root, localFieldCount);
        this.tvPath = tvPath;
    }
}

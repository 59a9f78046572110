package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/layout_standards_0"; the layout binds no variables. */
public class LayoutStandardsBindingImpl extends LayoutStandardsBinding {
    public LayoutStandardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ivCategory),
                root.findViewById(R.id.tvStd));
        setRootTag(root);
        invalidateAll();
    }
}

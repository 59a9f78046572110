package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/layout_matters_0"; the layout binds no variables. */
public class LayoutMattersBindingImpl extends LayoutMattersBinding {
    public LayoutMattersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvSubject));
        setRootTag(root);
        invalidateAll();
    }
}

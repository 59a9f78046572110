package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/layout_faq_0"; the layout binds no variables. */
public class LayoutFaqBindingImpl extends LayoutFaqBinding {
    public LayoutFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.rlMain),
                root.findViewById(R.id.tvQuestion),
                root.findViewById(R.id.ivArrow),
                root.findViewById(R.id.tvAnswer));
        setRootTag(root);
        invalidateAll();
    }
}

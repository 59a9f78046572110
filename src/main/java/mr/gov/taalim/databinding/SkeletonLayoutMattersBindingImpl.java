package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/skeleton_layout_matters_0"; the layout binds no variables. */
public class SkeletonLayoutMattersBindingImpl extends SkeletonLayoutMattersBinding {
    public SkeletonLayoutMattersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

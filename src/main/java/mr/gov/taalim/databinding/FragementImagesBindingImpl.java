package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/fragement_images_0"; the layout binds no variables. */
public class FragementImagesBindingImpl extends FragementImagesBinding {
    public FragementImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.rvList),
                root.findViewById(R.id.tvNoData));
        setRootTag(root);
        invalidateAll();
    }
}

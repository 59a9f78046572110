package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_main_0"; the layout binds no variables. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ivSettings),
                root.findViewById(R.id.ivNotification),
                root.findViewById(R.id.rvCategoryList),
                root.findViewById(R.id.tvNoData));
        setRootTag(root);
        invalidateAll();
    }
}

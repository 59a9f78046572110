package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_notification_0"; the layout binds no variables. */
public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {
    public ActivityNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.rvList),
                root.findViewById(R.id.llNoData));
        setRootTag(root);
        invalidateAll();
    }
}

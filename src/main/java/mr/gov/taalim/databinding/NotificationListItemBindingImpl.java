package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/notification_list_item_0"; the layout binds no variables. */
public class NotificationListItemBindingImpl extends NotificationListItemBinding {
    public NotificationListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvMessage),
                root.findViewById(R.id.ivImage));
        setRootTag(root);
        invalidateAll();
    }
}

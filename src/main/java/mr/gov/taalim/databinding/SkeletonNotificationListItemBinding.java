package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/skeleton_notification_list_item.xml: one field per view that the code reads. */
public abstract class SkeletonNotificationListItemBinding extends ViewsOnlyBinding {
    protected SkeletonNotificationListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

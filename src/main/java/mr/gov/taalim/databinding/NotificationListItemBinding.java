/*
 * Keeps the notification row's title, message and image in final fields, set once from views
 * NotificationListItemBindingImpl finds by id.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout/notification_list_item.xml: one field per view that the code reads. */
public abstract class NotificationListItemBinding extends ViewsOnlyBinding {
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final ImageView ivImage;

    /**
     * Argument order differs from the lesson content row: text views first, then ivImage, as the
     * Impl passes them.
     */
    protected NotificationListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvMessage, ImageView ivImage) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ivImage = ivImage;
    }
}

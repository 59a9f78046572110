/*
 * Keeps the lesson content row's two images and its title in final fields, filled once from the
 * views LessonContentListItemBindingImpl looks up by id.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of layout/lesson_content_list_item.xml: one field per view that the code reads. */
public abstract class LessonContentListItemBinding extends ViewsOnlyBinding {
    public final ImageView ivImage;
    public final ImageView ivYoutube;
    public final TextView tvTitle;

    /**
     * Argument order matches the Impl's lookups: ivImage, ivYoutube, then tvTitle.
     */
    protected LessonContentListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivImage, ImageView ivYoutube, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.ivYoutube = ivYoutube;
        this.tvTitle = tvTitle;
    }
}

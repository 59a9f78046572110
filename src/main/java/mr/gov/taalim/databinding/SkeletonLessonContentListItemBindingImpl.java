package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/skeleton_lesson_content_list_item_0"; the layout binds no variables. */
public class SkeletonLessonContentListItemBindingImpl extends SkeletonLessonContentListItemBinding {
    public SkeletonLessonContentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

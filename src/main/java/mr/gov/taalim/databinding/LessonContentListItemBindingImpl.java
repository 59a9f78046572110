package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/lesson_content_list_item_0"; the layout binds no variables. */
public class LessonContentListItemBindingImpl extends LessonContentListItemBinding {
    public LessonContentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ivImage),
                root.findViewById(R.id.ivYoutube),
                root.findViewById(R.id.tvTitle));
        setRootTag(root);
        invalidateAll();
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/layout_lesson_image_0"; the layout binds no variables. */
public class LayoutLessonImageBindingImpl extends LayoutLessonImageBinding {
    public LayoutLessonImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvTitle));
        setRootTag(root);
        invalidateAll();
    }
}

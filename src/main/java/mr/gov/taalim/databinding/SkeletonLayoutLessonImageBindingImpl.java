package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/skeleton_layout_lesson_image_0"; the layout binds no variables. */
public class SkeletonLayoutLessonImageBindingImpl extends SkeletonLayoutLessonImageBinding {
    public SkeletonLayoutLessonImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_lesson_content_0"; the layout binds no variables. */
public class ActivityLessonContentBindingImpl extends ActivityLessonContentBinding {
    public ActivityLessonContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.rlPath),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.tabs),
                root.findViewById(R.id.viewPager));
        setRootTag(root);
        invalidateAll();
    }
}

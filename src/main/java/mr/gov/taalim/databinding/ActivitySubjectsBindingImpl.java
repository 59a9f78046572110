/*
 * Builds the subjects-screen binding from an already inflated root. It looks up six views by id,
 * hands them to the base constructor, and then registers itself on the root.
 */
package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_subjects_0"; the layout binds no variables. */
public class ActivitySubjectsBindingImpl extends ActivitySubjectsBinding {
    public ActivitySubjectsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The finds run before super executes, which is allowed because they only use root, not
        // this.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.rlPath),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.rvSubjects),
                root.findViewById(R.id.tvNoData));
        // Tags the root with this binding, so a later DataBindingUtil.bind or getBinding on the
        // same view returns this object instead of making another.
        setRootTag(root);
        invalidateAll();
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_splash_0"; the layout binds no variables. */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }
}

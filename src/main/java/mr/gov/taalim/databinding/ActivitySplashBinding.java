package mr.gov.taalim.databinding;

import android.view.View;

/** Binding of layout/activity_splash.xml: one field per view that the code reads. */
public abstract class ActivitySplashBinding extends ViewsOnlyBinding {
    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

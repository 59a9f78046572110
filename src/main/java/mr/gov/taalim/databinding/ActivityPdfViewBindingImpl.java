package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/activity_pdf_view_0"; the layout binds no variables. */
public class ActivityPdfViewBindingImpl extends ActivityPdfViewBinding {
    public ActivityPdfViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.pdfView));
        setRootTag(root);
        invalidateAll();
    }
}

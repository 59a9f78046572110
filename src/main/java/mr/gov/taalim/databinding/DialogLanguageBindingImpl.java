package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/dialog_language_0"; the layout binds no variables. */
public class DialogLanguageBindingImpl extends DialogLanguageBinding {
    public DialogLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btnEnglish),
                root.findViewById(R.id.btnArabic),
                root.findViewById(R.id.btnFrench));
        setRootTag(root);
        invalidateAll();
    }
}

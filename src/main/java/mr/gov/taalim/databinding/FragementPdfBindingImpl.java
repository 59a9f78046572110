package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/fragement_pdf_0"; the layout binds no variables. */
public class FragementPdfBindingImpl extends FragementPdfBinding {
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragementPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.swipeRefreshLayout),
                root.findViewById(R.id.rvList),
                root.findViewById(R.id.tvNoData));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

package mr.gov.taalim.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import mr.gov.taalim.R;

/** Made by the app's DataBinderMapperImpl for a view tagged "layout/category_list_item_0"; the layout binds no variables. */
public class CategoryListItemBindingImpl extends CategoryListItemBinding {
    public CategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.ivCategory));
        setRootTag(root);
        invalidateAll();
    }
}

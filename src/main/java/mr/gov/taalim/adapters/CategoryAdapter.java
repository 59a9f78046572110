/*
 * Binds a list of CategoryModel items to rows that each show a title and an icon. Row taps go to
 * the supplied OnItemClickListener along with the tapped adapter position. The constructor keeps
 * the caller's list reference, so the owner must notify the adapter after changing that list.
 */
package mr.gov.taalim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.CategoryListItemBinding;
import mr.gov.taalim.models.CategoryModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.OnItemClickListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private Context mActivity;
    private ArrayList<CategoryModel> arrayList;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context mActivity, ArrayList<CategoryModel> arrayList, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.arrayList = arrayList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        return new CategoryHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, final int position) {
        // The title falls back in order: a non-empty name is shown first, otherwise a non-null
        // title. If neither exists, the recycled row keeps the text from its previous binding,
        // because nothing clears it.
        if (arrayList.get(position).getName() != null && !arrayList.get(position).getName().isEmpty()) {
            holder.binding.tvTitle.setText(arrayList.get(position).getName());
        } else if (arrayList.get(position).getTitle() != null) {
            holder.binding.tvTitle.setText(arrayList.get(position).getTitle());
        }

        // The literal string "null" counts as a missing icon. A null, empty or "null" icon loads
        // Constant.DEFAULT_IMAGE_URL instead.
        if (arrayList.get(position).getIcon() != null && !arrayList.get(position).getIcon().isEmpty() && !arrayList.get(position).getIcon().equals("null")) {
            CommonUtils.loadImage(mActivity, arrayList.get(position).getIcon(), holder.binding.ivCategory);
        } else {
            CommonUtils.loadImage(mActivity, Constant.DEFAULT_IMAGE_URL, holder.binding.ivCategory);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryListItemBinding binding;

        public CategoryHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other adapters, this one has no null check, so the listener given
                    // to the constructor must be non-null. The position is read at tap time and
                    // may be RecyclerView.NO_POSITION while a layout update is pending.
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}

/*
 * Binds ClassModel items to rows that show a name and an icon. Taps go to an optional listener
 * along with the tapped adapter position. The icon uses the same fallback rule as the category
 * rows.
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
import mr.gov.taalim.databinding.LayoutStandardsBinding;
import mr.gov.taalim.models.ClassModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.OnItemClickListener;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.MyViewHolder> {

    private Context mActivity;
    private ArrayList<ClassModel> list;
    private OnItemClickListener listener;

    public ClassAdapter(Context mActivity, ArrayList<ClassModel> list, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.list = list;
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_standards, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The name is set directly with no fallback. A null name shows empty text.
        holder.binding.tvStd.setText(list.get(position).getName());

        // A null, empty or literal "null" icon string loads Constant.DEFAULT_IMAGE_URL. Any other
        // value is passed to CommonUtils.loadImage as the image source.
        if (list.get(position).getIcon() != null && !list.get(position).getIcon().isEmpty() && !list.get(position).getIcon().equals("null")) {
            CommonUtils.loadImage(mActivity, list.get(position).getIcon(), holder.binding.ivCategory);
        } else {
            CommonUtils.loadImage(mActivity, Constant.DEFAULT_IMAGE_URL, holder.binding.ivCategory);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutStandardsBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(v -> {
                // A null listener is permitted and makes taps do nothing. The position is read
                // when the tap happens.
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}

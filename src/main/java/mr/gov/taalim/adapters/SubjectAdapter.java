/*
 * Shows one layout_matters row per SubjectModel with the subject's name. The holder constructor
 * attaches a click handler that hands the row's current adapter position to the listener, which
 * uses it to index the same list.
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
import mr.gov.taalim.databinding.LayoutMattersBinding;
import mr.gov.taalim.models.SubjectModel;
import mr.gov.taalim.util.OnItemClickListener;

/**
 * Grid of the subjects of a class by name. Taps pass the view and its adapter position to the
 * listener.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {

    private Context mActivity;
    /**
     * Held by reference. Any change must be followed by a notify call so that getItemCount matches
     * the rows already shown.
     */
    private ArrayList<SubjectModel> list;
    private OnItemClickListener listener;

    public SubjectAdapter(Context mActivity, ArrayList<SubjectModel> list, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.list = list;
        this.listener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_matters, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.binding.tvSubject.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutMattersBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Attached once per holder rather than per bind, so rebinding a recycled holder does
            // not stack listeners.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}

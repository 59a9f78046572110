/*
 * Shows each string of pathList in its own layout_path row and reports taps by adapter position.
 * Text is shown exactly as given, so separators are ordinary list entries. The click handler fires
 * for separator rows too, so the listener decides which positions to ignore.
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
import mr.gov.taalim.databinding.LayoutPathBinding;
import mr.gov.taalim.util.OnItemClickListener;

/**
 * Breadcrumb bar: names at even positions, "  /  " separators at odd ones. A tap passes its
 * position, which each screen's switch maps back to an earlier screen.
 */
public class PathAdapter extends RecyclerView.Adapter<PathAdapter.PathHolder> {

    private Context mActivity;
    /**
     * This is the caller's own list. Positions here must match the cases in the caller's switch;
     * inserting or removing an entry shifts every later position.
     */
    private ArrayList<String> pathList;
    private OnItemClickListener onItemClickListener;

    public PathAdapter(Context mActivity, ArrayList<String> pathList, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.pathList = pathList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public PathHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_path, parent, false);
        return new PathHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull PathHolder holder, int position) {
        // No styling differs between names and separators; only the string tells them apart.
        holder.binding.tvPath.setText(pathList.get(position));
    }

    @Override
    public int getItemCount() {
        return pathList.size();
    }

    public class PathHolder extends RecyclerView.ViewHolder {
        LayoutPathBinding binding;

        public PathHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The position is read at tap time rather than captured at bind time. It can be -1
            // (NO_POSITION) during an update, and a null listener drops the tap.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}

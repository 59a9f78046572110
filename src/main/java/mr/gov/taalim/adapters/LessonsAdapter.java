/*
 * Turns a list of ChapterModel into rows inflated from layout_subject, each showing the chapter's
 * name. Each holder wires its click handler once, when it is created. The listener gets the row's
 * position at tap time, so it must index into the same list this adapter reads.
 */
package mr.gov.taalim.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.LayoutSubjectBinding;
import mr.gov.taalim.models.ChapterModel;
import mr.gov.taalim.util.OnItemClickListener;

/**
 * Lists the chapters of a subject by name. Taps pass the view and its adapter position to the
 * listener.
 */
public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. After changing the list, the caller must notify the adapter,
     * or getItemCount and the rows on screen will disagree.
     */
    private ArrayList<ChapterModel> chapterList;
    private OnItemClickListener onItemClickListener;

    public LessonsAdapter(ArrayList<ChapterModel> chapterList, OnItemClickListener onItemClickListener) {
        this.chapterList = chapterList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row gets its layout params.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject, parent, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvSubject.setText(chapterList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return chapterList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LayoutSubjectBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read when the tap happens, so a recycled holder
                    // reports its current row. While the row is being removed it can be -1
                    // (NO_POSITION), which is passed on unfiltered.
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}

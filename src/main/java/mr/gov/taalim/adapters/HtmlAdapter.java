/*
 * Lists ChapterImageModel entries by title using the lesson HTML row layout. Taps go with their
 * position to an optional listener, which decides what each entry opens.
 */
package mr.gov.taalim.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.LayoutLessonHtmlBinding;
import mr.gov.taalim.models.ChapterImageModel;
import mr.gov.taalim.util.OnItemClickListener;

public class HtmlAdapter extends RecyclerView.Adapter<HtmlAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<ChapterImageModel> htmlLinkList;
    private OnItemClickListener onItemClickListener;

    public HtmlAdapter(Activity mActivity, ArrayList<ChapterImageModel> htmlLinkList, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.htmlLinkList = htmlLinkList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lesson_html, parent, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound to the row. The listener must fetch any other fields from the
        // same list by the position it receives.
        holder.binding.tvSubject.setText(htmlLinkList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return htmlLinkList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LayoutLessonHtmlBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored when no listener was given. getAdapterPosition is read at
                    // tap time, so the position reflects the row's current place in the list.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });

        }
    }
}

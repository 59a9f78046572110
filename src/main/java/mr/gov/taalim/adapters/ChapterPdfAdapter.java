/*
 * Lists ChapterPdfModel entries as title-only rows, reusing the lesson-image row layout. Row taps
 * go to the optional OnItemClickListener with the tapped position, so the listener chooses what
 * opening a PDF means. The stored activity is not used by the binding code here.
 */
package mr.gov.taalim.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.LayoutLessonImageBinding;
import mr.gov.taalim.models.ChapterPdfModel;
import mr.gov.taalim.util.OnItemClickListener;

public class ChapterPdfAdapter extends RecyclerView.Adapter<ChapterPdfAdapter.LessonContentHolder> {

    private AppCompatActivity mActivity;
    private ArrayList<ChapterPdfModel> lessonDetails;
    private OnItemClickListener onItemClickListener;

    public ChapterPdfAdapter(AppCompatActivity mActivity, ArrayList<ChapterPdfModel> lessonDetails, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.lessonDetails = lessonDetails;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LessonContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lesson_image, parent, false);
        return new LessonContentHolder(v1);
    }

    @Override
    public void onBindViewHolder(LessonContentHolder holder, int position) {

        // Only the title is shown. The model's other fields are left for the click listener to
        // look up by position.
        ChapterPdfModel model = lessonDetails.get(position);
        holder.binding.tvTitle.setText(model.getTitle());
    }

    @Override
    public int getItemCount() {
        return lessonDetails.size();
    }

    class LessonContentHolder extends RecyclerView.ViewHolder {
        LayoutLessonImageBinding binding;

        public LessonContentHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener makes taps do nothing. The position comes from
                    // getAdapterPosition at tap time, so it stays correct after items move.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }
}

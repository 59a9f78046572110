/*
 * Lists ChapterImageModel entries as rows that show only their title, using the lesson-image row
 * layout. Row taps go to the optional OnItemClickListener with the tapped position, and the
 * listener decides what the tap opens. The stored activity is not used by the binding code here.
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
import mr.gov.taalim.models.ChapterImageModel;
import mr.gov.taalim.util.OnItemClickListener;

public class ChapterImageAdapter extends RecyclerView.Adapter<ChapterImageAdapter.LessonContentHolder> {

    private AppCompatActivity mActivity;
    private ArrayList<ChapterImageModel> lessonDetails;
    private OnItemClickListener onItemClickListener;

    public ChapterImageAdapter(AppCompatActivity mActivity, ArrayList<ChapterImageModel> lessonDetails, OnItemClickListener onItemClickListener) {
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

        // Only the title is bound. Every other view in the row keeps its default from the layout.
        ChapterImageModel model = lessonDetails.get(position);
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
                    // A null listener is allowed, and taps are then ignored. The position is read
                    // when the tap happens, not when the row was bound, so it reflects any moves
                    // made since binding.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

}

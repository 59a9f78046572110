/*
 * Lists ChapterVideoModel entries as video rows. Each row has a title, a thumbnail derived from
 * the video URL and an always-visible YouTube badge. Tapping a row hands the video URL to the
 * system through an ACTION_VIEW intent, so any app that handles the link can open it. No click
 * listener is passed in.
 */
package mr.gov.taalim.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.LessonContentListItemBinding;
import mr.gov.taalim.models.ChapterVideoModel;
import mr.gov.taalim.util.CommonUtils;

public class ChapterVideoAdapter extends RecyclerView.Adapter<ChapterVideoAdapter.LessonContentHolder> {

    private AppCompatActivity mActivity;
    private ArrayList<ChapterVideoModel> lessonDetails;

    public ChapterVideoAdapter(AppCompatActivity mActivity, ArrayList<ChapterVideoModel> lessonDetails) {
        this.mActivity = mActivity;
        this.lessonDetails = lessonDetails;
    }

    @Override
    public LessonContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_content_list_item, parent, false);
        return new LessonContentHolder(v1);
    }

    @Override
    public void onBindViewHolder(LessonContentHolder holder, int position) {

        ChapterVideoModel model = lessonDetails.get(position);
        holder.binding.tvTitle.setText(model.getTitle());

        // CommonUtils turns the video URL into a thumbnail URL. Glide shows the video placeholder
        // while loading and the same drawable if loading fails.
        String thumbnail = CommonUtils.getYoutubeThumbnailUrlFromVideoUrl(model.getVideo());
        Glide.with(mActivity)
                .load(thumbnail)
                .placeholder(R.drawable.ic_video_placeholder)
                .error(R.drawable.ic_video_placeholder)
                .into(holder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return lessonDetails.size();
    }

    class LessonContentHolder extends RecyclerView.ViewHolder {
        LessonContentListItemBinding binding;

        public LessonContentHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The badge is made visible once, when the holder is created, because every row in
            // this adapter is a video and no binding ever hides it.
            binding.ivYoutube.setVisibility(View.VISIBLE);
            view.setOnClickListener(view1 -> {
                // The item is looked up at tap time through getAdapterPosition, so the URL matches
                // the row's current position rather than its position at binding.
                openLink(lessonDetails.get(getAdapterPosition()).getVideo());
            });
        }
    }

    private void openLink(String link) {
        // Any exception from starting the intent, such as no app being able to handle the URI, is
        // caught and only printed, so the tap then has no visible effect.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            mActivity.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

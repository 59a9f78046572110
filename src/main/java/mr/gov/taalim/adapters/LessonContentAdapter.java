/*
 * Lists LessonDetail items, each with a title and a thumbnail derived from its link. Items whose
 * type equals Constant.TYPE_VIDEO show a YouTube badge and open their link through an ACTION_VIEW
 * intent when tapped. Items of any other type ignore taps. Binding and tapping both test the type,
 * and each reads the item at the position current at that moment.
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
import mr.gov.taalim.models.LessonDetail;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;

public class LessonContentAdapter extends RecyclerView.Adapter<LessonContentAdapter.LessonContentHolder> {

    private AppCompatActivity mActivity;
    private ArrayList<LessonDetail> lessonDetails;

    public LessonContentAdapter(AppCompatActivity mActivity, ArrayList<LessonDetail> lessonDetails) {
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

        LessonDetail lessonDetail = lessonDetails.get(position);
        holder.binding.tvTitle.setText(lessonDetail.getTitle());

        // A thumbnail is requested for every item whatever its type, with the launcher icon as the
        // placeholder. Unlike the chapter video rows, no error drawable is given here.
        Glide.with(mActivity)
                .load(CommonUtils.getYoutubeThumbnailUrlFromVideoUrl(lessonDetail.getLink()))
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.binding.ivImage);
        // The badge is set in both branches because holders are recycled: a video row reused for
        // another type must hide the badge again. A null type throws at this comparison.
        if (lessonDetail.getType().equals(Constant.TYPE_VIDEO)) {
            holder.binding.ivYoutube.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivYoutube.setVisibility(View.GONE);
        }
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
            view.setOnClickListener(view1 -> {
                // The type check is repeated at tap time, so tapping a non-video row does nothing.
                if (lessonDetails.get(getAdapterPosition()).getType().equals(Constant.TYPE_VIDEO)) {
                    openLink(lessonDetails.get(getAdapterPosition()).getLink());
                }
            });
        }
    }

    private void openLink(String link) {
        // Exceptions from starting the intent, such as no app accepting the URI, are caught and
        // only printed, so the tap fails silently.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            mActivity.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

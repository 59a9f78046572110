/*
 * Binds each NotificationModel to a notification_list_item row: title and message as text, plus an
 * optional picture that Glide loads. In the shown code, mActivity is used only as the context for
 * Glide. The list is read at every bind and count, so callers change it and then notify the
 * adapter.
 */
package mr.gov.taalim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.NotificationListItemBinding;
import mr.gov.taalim.models.NotificationModel;

/**
 * Lists notifications with title and message; the image row shows only when image_url has one.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private Context mActivity;
    /**
     * Held by reference. A position from onBindViewHolder always indexes this same list, so it
     * must not shrink without a notify call.
     */
    private ArrayList<NotificationModel> notificationList;

    public NotificationListAdapter(Context mActivity, ArrayList<NotificationModel> notificationList) {
        this.mActivity = mActivity;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The model is read once per bind; a null title or message is passed straight to setText.
        NotificationModel model = notificationList.get(position);
        holder.binding.tvTitle.setText(model.getTitle());
        holder.binding.tvMessage.setText(model.getMessage());
        // Rows are recycled, so the image is hidden again for a notification without one.
        if (model.getImage_url() != null && !model.getImage_url().isEmpty()) {
            holder.binding.ivImage.setVisibility(View.VISIBLE);
            // The same drawable shows while the image loads and after a failed load. A bad URL
            // therefore still leaves the image visible, showing the placeholder, rather than
            // collapsing the row.
            Glide.with(mActivity)
                    .load(model.getImage_url())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(holder.binding.ivImage);
        } else {
            holder.binding.ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * This holder only looks up the binding and sets no click handler, so notification rows do
     * nothing when tapped.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        NotificationListItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}

/*
 * Shows FAQ entries as question rows whose answer is visible only when the entry's isExpand flag
 * is set. The adapter never changes that flag itself. A tap only reports the view and position to
 * the listener, so a row expands or collapses only if the listener updates the model's flag and
 * notifies the adapter, which then rebinds it.
 */
package mr.gov.taalim.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.LayoutFaqBinding;
import mr.gov.taalim.models.FaqModel;
import mr.gov.taalim.util.OnItemClickListener;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<FaqModel> faqList;
    private OnItemClickListener onItemClickListener;

    public FaqAdapter(Activity mActivity, ArrayList<FaqModel> faqList, OnItemClickListener onItemClickListener) {
        this.mActivity = mActivity;
        this.faqList = faqList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_faq, parent, false);
        return new ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvQuestion.setText(faqList.get(position).getQuestion());
        holder.binding.tvAnswer.setText(faqList.get(position).getAnswer());

        // Both branches set all four properties: answer visibility, row background, question color
        // and arrow icon. Holders are recycled, so a row rebound as collapsed after being expanded
        // must reset every one of them.
        if (faqList.get(position).isExpand()) {
            holder.binding.tvAnswer.setVisibility(View.VISIBLE);
            holder.binding.rlMain.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.bluePrimary_trans));
            holder.binding.tvQuestion.setTextColor(ContextCompat.getColor(mActivity, R.color.bluePrimaryDark));
            holder.binding.ivArrow.setImageResource(R.drawable.ic_up_side);
        } else {
            holder.binding.tvAnswer.setVisibility(View.GONE);
            holder.binding.rlMain.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            holder.binding.tvQuestion.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            holder.binding.ivArrow.setImageResource(R.drawable.ic_down_side);
        }
    }


    @Override
    public int getItemCount() {
        return faqList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LayoutFaqBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The holder acts as its own click listener, so the whole row is the tap target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener is permitted and makes taps do nothing. The reported position is
            // taken at tap time.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

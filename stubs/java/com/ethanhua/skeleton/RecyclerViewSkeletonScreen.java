/*
 * Stub that puts a placeholder adapter on a RecyclerView when Builder.show() runs and restores the
 * adapter from adapter() on hide(). The library's Builder fills in its own shimmer colour, angle
 * and duration, but here an unset colour (0), angle (-1) or duration (-1) leaves ShimmerLayout's
 * defaults.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Stand-in for the Skeleton library's RecyclerView screen, which is not served here: show() puts
 * an adapter of placeholder rows (optionally shimmering) on the RecyclerView, hide() gives the
 * original adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final SkeletonAdapter skeletonAdapter;
    private final boolean frozen;

    private RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.actualAdapter;
        frozen = builder.frozen;
        skeletonAdapter = new SkeletonAdapter(builder);
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        recyclerView.setLayoutFrozen(frozen);
    }

    @Override
    public void hide() {
        recyclerView.setLayoutFrozen(false);
        recyclerView.setAdapter(actualAdapter);
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int layoutRes;
        private boolean shimmer = true;
        private int count = 10;
        private int colorRes;
        private int angle = -1;
        private int duration = -1;
        private boolean frozen = true;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static final class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final boolean shimmer;
        private final int count;
        private final int colorRes;
        private final int angle;
        private final int duration;

        SkeletonAdapter(Builder builder) {
            layoutRes = builder.layoutRes;
            shimmer = builder.shimmer;
            count = builder.count;
            colorRes = builder.colorRes;
            angle = builder.angle;
            duration = builder.duration;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (!shimmer) {
                return new RecyclerView.ViewHolder(inflater.inflate(layoutRes, parent, false)) { };
            }
            ShimmerLayout shimmerLayout = new ShimmerLayout(parent.getContext());
            View row = inflater.inflate(layoutRes, shimmerLayout, false);
            ViewGroup.LayoutParams rowParams = row.getLayoutParams();
            shimmerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    rowParams != null ? rowParams.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    rowParams != null ? rowParams.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            shimmerLayout.addView(row);
            if (colorRes != 0) {
                shimmerLayout.setShimmerColor(ContextCompat.getColor(parent.getContext(), colorRes));
            }
            if (angle >= 0) {
                shimmerLayout.setShimmerAngle(angle);
            }
            if (duration > 0) {
                shimmerLayout.setShimmerAnimationDuration(duration);
            }
            return new RecyclerView.ViewHolder(shimmerLayout) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder.itemView instanceof ShimmerLayout) {
                ((ShimmerLayout) holder.itemView).startShimmerAnimation();
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}

/*
 * Stub Builder whose show(url) passes only the theme, default title and toolbar and title colours
 * on to FinestWebViewActivity as intent extras.
 */
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the FinestWebView library, which is not served here: the Builder keeps the theme,
 * title and toolbar/title colours and show(url) starts {@link FinestWebViewActivity}. Setters the
 * stand-in has no effect for just return the Builder.
 */
public final class FinestWebView {
    private FinestWebView() {
    }

    public static class Builder {
        private final Context context;
        private int theme;
        private String title;
        private int toolbarColorRes;
        private int titleColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder titleDefault(String title) {
            this.title = title;
            return this;
        }

        public Builder toolbarColorRes(int colorRes) {
            this.toolbarColorRes = colorRes;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        /**
         * Each setter below ignores its argument, unlike the library's Builder, which applies it.
         */
        public Builder showUrl(boolean showUrl) {
            return this;
        }

        public Builder statusBarColorRes(int colorRes) {
            return this;
        }

        public Builder urlColorRes(int colorRes) {
            return this;
        }

        public Builder iconDefaultColorRes(int colorRes) {
            return this;
        }

        public Builder progressBarColorRes(int colorRes) {
            return this;
        }

        public Builder stringResCopiedToClipboard(int stringRes) {
            return this;
        }

        public Builder showSwipeRefreshLayout(boolean show) {
            return this;
        }

        public Builder swipeRefreshColorRes(int colorRes) {
            return this;
        }

        public Builder menuSelector(int drawableRes) {
            return this;
        }

        public Builder menuTextGravity(int gravity) {
            return this;
        }

        public Builder menuTextPaddingRightRes(int dimenRes) {
            return this;
        }

        public Builder dividerHeight(int height) {
            return this;
        }

        public Builder gradientDivider(boolean gradient) {
            return this;
        }

        public Builder setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(FinestWebViewActivity.EXTRA_URL, url)
                    .putExtra(FinestWebViewActivity.EXTRA_TITLE, title)
                    .putExtra(FinestWebViewActivity.EXTRA_TOOLBAR_COLOR_RES, toolbarColorRes)
                    .putExtra(FinestWebViewActivity.EXTRA_TITLE_COLOR_RES, titleColorRes)
                    .putExtra(FinestWebViewActivity.EXTRA_THEME, theme);
            context.startActivity(intent);
        }
    }
}

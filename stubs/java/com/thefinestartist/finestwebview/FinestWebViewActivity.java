/*
 * Stub activity that shows only a toolbar over a JavaScript-enabled WebView, without the menu,
 * progress bar or swipe refresh of the library's screen. A zero theme or colour extra leaves the
 * default, and up navigation just finishes.
 */
package com.thefinestartist.finestwebview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the FinestWebView library's activity, which is not served here: a toolbar with the
 * given title and colours (up navigation finishes) above a WebView that loads the given url.
 */
public class FinestWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "finestwebview.url";
    public static final String EXTRA_TITLE = "finestwebview.title";
    public static final String EXTRA_TOOLBAR_COLOR_RES = "finestwebview.toolbarColorRes";
    public static final String EXTRA_TITLE_COLOR_RES = "finestwebview.titleColorRes";
    public static final String EXTRA_THEME = "finestwebview.theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(this);
        int toolbarColorRes = intent.getIntExtra(EXTRA_TOOLBAR_COLOR_RES, 0);
        if (toolbarColorRes != 0) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, toolbarColorRes));
        }
        int titleColorRes = intent.getIntExtra(EXTRA_TITLE_COLOR_RES, 0);
        if (titleColorRes != 0) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, titleColorRes));
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
        setSupportActionBar(toolbar);
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
            getSupportActionBar().setTitle(title);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String url = intent.getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

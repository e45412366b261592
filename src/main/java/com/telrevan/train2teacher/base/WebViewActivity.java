/*
 * Loads one web page from intent extras. onCreate sets the layout and calls initToolbar, which
 * sets the title and then calls initViews. initViews configures the WebView and ends with refresh,
 * which loads the url extra, so mWebView is already assigned when refresh first runs.
 */
package com.telrevan.train2teacher.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrevan.train2teacher.R;

/**
 * Shows the page of the "url" extra under the "title" extra. With "showInfor" true (the notes
 * and exam techniques), the page's own title replaces the toolbar title once it loads.
 */
public class WebViewActivity extends BaseActivity {

    WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_webview);
        initToolbar();
    }

    @Override
    public void initViews() {
        mWebView = $(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen rather than in another app.
        mWebView.setWebViewClient(new WebViewClient());
        // Without this flag no chrome client is set, so the toolbar keeps the title extra.
        if (getIntent().getBooleanExtra("showInfor", false)) {
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    setTitle(title);
                }
            });
        }
        refresh();
    }

    @Override
    public void initToolbar() {
        // A missing title leaves the toolbar title empty but still wires the back button.
        setTitle(getIntent().getStringExtra("title"));
        initViews();
    }

    /**
     * Reads the url extra each time, so a refresh goes back to the starting page, not to a page
     * reached by a link.
     */
    @Override
    public void refresh() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}

/*
 * Shows a web page in an embedded web view that has JavaScript turned on. The address comes from
 * the launching intent's "url" extra, and links the user taps keep loading inside the same view.
 * The view itself is attached by the matching binding class before setup runs.
 */
package com.bratevo.app.reader.yidu.activity.other;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.web.ProgressWebView;

public class BaseWebActivity extends BaseActivity {

    /**
     * Holds the address that was loaded; setup overwrites it with the intent extra.
     */
    private String url = "";

    @BindView(R.id.web_view)
    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which is expected to inflate the layout and bind webView;
        // calling setup earlier would touch a null view.
        setup();
    }

    private void setup() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the link itself, so navigation stays
                // inside this screen.
                return false;
            }
        });
        this.url = getIntent().getStringExtra("url");
        webView.loadUrl(this.url);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_web;
    }
}

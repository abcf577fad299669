package com.melretia.yida.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.constants.AppConstants;

/**
 * 网页：标题与地址由 EXTRA_TITLE、EXTAR_URL 传入。
 */
public class BrowserActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_browser;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(getIntent().getStringExtra(AppConstants.EXTRA_TITLE));
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(AppConstants.EXTAR_URL));
    }
}

package com.talronia.paylease;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talronia.R;
import com.talronia.databinding.ActivityNewPayLeaseBinding;
import com.talronia.helpers.GeneralHelper;

/**
 * Shows a web page opened from the drawer. The rent, work order and support rows pass the page as
 * "payLeaseUrl" with its title as "type"; the custom links pass "customTabTitle", the title as
 * "tabTitle" and the page as "customTabUrl".
 */
public class NewPayLeaseActivity extends AppCompatActivity {

    private ActivityNewPayLeaseBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pay_lease);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);

        Intent intent = getIntent();
        String title;
        String url;
        if (intent.getStringExtra("customTabTitle") != null) {
            title = intent.getStringExtra("tabTitle");
            url = intent.getStringExtra("customTabUrl");
        } else {
            title = intent.getStringExtra("type");
            url = intent.getStringExtra("payLeaseUrl");
        }
        binding.toolbarTextID.setText(title);

        binding.clear.setOnClickListener(view -> finish());

        // The sites are web apps: they need JavaScript and their own storage.
        binding.mWebviewID.getSettings().setJavaScriptEnabled(true);
        binding.mWebviewID.getSettings().setDomStorageEnabled(true);
        binding.mWebviewID.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.payleaseProgressbarID.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.payleaseProgressbarID.setVisibility(View.GONE);
            }
        });
        binding.mWebviewID.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes back within the site first, then closes the screen.
        if (binding.mWebviewID.canGoBack()) {
            binding.mWebviewID.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

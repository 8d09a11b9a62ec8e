/*
 * Opens the smart-home web portal in a WebView with JavaScript and DOM storage on. The page is the
 * "managerSmartSSOURL" extra when it holds text, and otherwise the legacy URL string resource. The
 * progress bar hides when a page finishes, and the clear button closes the screen.
 */
package com.talronia.smartHome

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeWebviewBinding
import com.talronia.helpers.GeneralHelper

/**
 * The smart-home web portal: managers get the SSO URL handed as "managerSmartSSOURL"; legacy
 * smart-home apartments hand "" and get the legacy portal.
 */
class NewSmartHomeWebviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityNewSmartHomeWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_webview)
        GeneralHelper.setStatusBarColor(window, this, R.color.home_toolbar_color)

        val ssoUrl = intent.getStringExtra("managerSmartSSOURL")
        // A missing extra (null) and an empty one ("") both fall back to the legacy URL.
        val url = if (ssoUrl.isNullOrEmpty()) getString(R.string.smart_home_legacy_url) else ssoUrl

        binding.smartHomeWebview.settings.javaScriptEnabled = true
        binding.smartHomeWebview.settings.domStorageEnabled = true
        binding.smartHomeWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This runs for every finished page, including later in-page navigations, so the
                // bar stays hidden after the first load.
                binding.smartHomeWebviewProgressBar.visibility = View.GONE
            }
        }
        binding.smartHomeWebview.loadUrl(url)

        binding.smartHomeWebviewClear.setOnClickListener { finish() }
    }
}

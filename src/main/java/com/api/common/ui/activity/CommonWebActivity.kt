/*
 * Opens a single page in a WebView under the caller's title. startActivity packs the title and url
 * as extras, initView reads them back, and back presses walk the page history before closing. The
 * WebView is destroyed before the activity is.
 */
package com.api.common.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.api.common.databinding.CommonActivityWebBinding
import com.api.common.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page at EXTRA_URL under the title EXTRA_TITLE. Links open in the same view; back goes
 * back in the page history first.
 */
@AndroidEntryPoint
class CommonWebActivity : BaseActivity<CommonActivityWebBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "", true)
        // Without a url only the title is shown and nothing loads.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        binding.webView.run {
            // the app's own pages (privateUrl/protocolUrl) are files of the app
            settings.allowFileAccess = url.startsWith("file:")
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_URL = "EXTRA_URL"

        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // A non-activity context has no task to join, so the new-task flag is needed to start
            // from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

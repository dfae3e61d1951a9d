/*
 * Opens a URL in an in-app WebView with a title bar and a progress bar. Callers go through start,
 * which packs the URL and title into the Intent, and initArgs reads them back. initView then
 * installs the two clients and the settings before the first load. MyClient keeps link navigation
 * inside this WebView and cancels pages with certificate errors, while MyChromeClient drives the
 * progress bar, the title and JavaScript alerts. Back presses walk the WebView history before
 * leaving the activity.
 */
package com.brivodor.myrec.base.activitys

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.brivodor.myrec.R
import com.brivodor.myrec.utils.WebSettingsUtil

class WebActivity : BaseActivity() {

    /**
     * Filled by initArgs from the start extras; a missing extra leaves them empty.
     */
    private var mOriginalUrl: String = ""
    private var mOriginalTitle: String = ""
    /**
     * Assigned in initView; the clients and onBackPressed read them, and reading them before that
     * throws.
     */
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mWebView: WebView

    companion object {
        private const val TAG_URL = "WEB_URL"
        private const val TAG_TITLE = "WEB_TITLE"

        /**
         * The extra keys used here must match the ones read in initArgs.
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(TAG_URL, url)
            intent.putExtra(TAG_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun initArgs(bundle: Bundle) {
        mOriginalUrl = bundle.getString(TAG_URL, "")
        mOriginalTitle = bundle.getString(TAG_TITLE, "")
    }

    override fun initView(view: View?) {
        // Shows the passed title at once; onReceivedTitle may later replace it with the page's own
        // title.
        topbar.setTitle(mOriginalTitle)
        mProgressBar = findViewById(R.id.web_progress)
        mWebView = findViewById(R.id.webview)
        // The clients and settings are installed before loadUrl, so the first page already gets
        // link handling and progress and title updates.
        mWebView.webViewClient = MyClient()
        mWebView.webChromeClient = MyChromeClient()
        WebSettingsUtil.initSetting(mWebView)
        loadUrl(mOriginalUrl)
    }

    private fun loadUrl(url: String) {
        mWebView.loadUrl(url)
    }

    private inner class MyClient : WebViewClient() {

        // A non-empty URL is loaded here, in this WebView.
        private fun shouldOverrideUrl(url: String?): Boolean {
            // Returning false for a null or empty URL leaves the request to the WebView's default
            // handling.
            if (url.isNullOrEmpty()) return false
            loadUrl(url)
            // True tells the WebView the navigation is handled, since loadUrl above has already
            // started it.
            return true
        }

        /**
         * Newer platforms call this request-based overload and older ones the string overload
         * below; both funnel into shouldOverrideUrl.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return shouldOverrideUrl(request?.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return shouldOverrideUrl(url)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            // Cancelling stops the load of any page whose certificate check fails, with no prompt
            // to go on.
            handler?.cancel()
        }
    }

    private inner class MyChromeClient : android.webkit.WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Values 1 to 99 show the bar and 0 or 100 hide it, e.g. 45 shows 45% and 100 hides it
            // once the page is done.
            if (newProgress in 1..99) {
                mProgressBar.visibility = View.VISIBLE
                mProgressBar.progress = newProgress
            } else {
                mProgressBar.visibility = View.GONE
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            title?.let {
                // A null or empty page title keeps the one already shown.
                if (it.isNotEmpty()) {
                    topbar.setTitle(it)
                }
            }
        }

        override fun onJsAlert(
            view: WebView?,
            url: String?, message: String?,
            result: JsResult?
        ): Boolean {
            // The alert text goes through showMsg instead of the WebView's own dialog.
            message?.let { showMsg(it) }
            // Confirming lets the page's script go on; returning true tells the WebView not to
            // show its own alert.
            result?.confirm()
            return true
        }
    }

    override fun onBackPressed() {
        // Back steps through pages visited in the WebView first and closes the activity only when
        // no history is left.
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.base_web_activity
    }
}

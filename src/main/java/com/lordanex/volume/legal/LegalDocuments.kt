/*
 * Loads the privacy policy or the user agreement into a WebView, choosing between a live web page
 * and a bundled HTML asset. assetUrl builds the local asset path from the document type and the
 * device's first locale. load sets up the WebView and goes online only for the privacy type, and
 * only while a network reporting internet capability is active. In that case it installs a client
 * that swaps to the bundled asset when the main page fails to load. Terms are always shown from
 * the bundled asset.
 */
package com.lordanex.volume.legal

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import android.webkit.WebViewClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

object LegalDocuments {
    const val PRIVACY_POLICY_URL = "https://vendor.example/privacy.html"
    const val WEBSITE_URL = "https://vendor.example"
    const val SUPPORT_EMAIL = "support@vendor.example"
    const val TYPE_PRIVACY = "privacy"
    const val TYPE_TERMS = "terms"

    fun assetUrl(context: Context, type: String): String {
        val locale = context.resources.configuration.locales[0]
        val suffix = if (locale.language.startsWith("zh")) "zh" else "en"
        // Unknown types map to the privacy file, so the result always names one of four paths:
        // terms or privacy, each in zh or en.
        val name = if (type == TYPE_TERMS) TYPE_TERMS else TYPE_PRIVACY
        return "file:///android_asset/legal/${name}_$suffix.html"
    }

    /**
     * Returns false if the connectivity service, the active network or its capabilities are
     * unavailable. The internet capability only means the network claims access, so load still
     * needs the error fallback.
     */
    private fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun load(webView: WebView, type: String) {
        webView.setBackgroundColor(Color.parseColor("#040404"))
        webView.settings.apply {
            javaScriptEnabled = false
            allowFileAccess = true
            builtInZoomControls = false
            displayZoomControls = false
        }
        val assetUrl = assetUrl(webView.context, type)
        // An unknown type fails this check and goes to the else branch, where it shows the bundled
        // privacy file, since assetUrl maps it there.
        if (type == TYPE_PRIVACY && isOnline(webView.context)) {
            // Fall back to the bundled copy when the online policy fails to load
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Errors in sub-resources are ignored, and only a failed main page switches to
                    // the asset.
                    if (request.isForMainFrame) view.loadUrl(assetUrl)
                }

                // Older WebView versions call this overload, which has no main-frame flag, so the
                // failing URL is compared with the policy URL. A null URL is treated as a
                // main-page failure.
                @Suppress("DEPRECATION")
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?,
                ) {
                    if (failingUrl == null || failingUrl == PRIVACY_POLICY_URL) view.loadUrl(assetUrl)
                }
            }
            webView.loadUrl(PRIVACY_POLICY_URL)
        } else {
            // Setting a plain client replaces any fallback client left on this WebView by an
            // earlier privacy load.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(assetUrl)
        }
    }
}

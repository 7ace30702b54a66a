/*
 * Sends selected WebView navigations to a Trusted Web Activity launcher instead of loading them
 * inline. setupWebViewClient2 wraps the WebView's current client so that loads carrying
 * subjectId=EKYC go to handleRedirect and all other loads reach the original client. dispose
 * releases the launcher.
 */
package com.calnono.one.pl.login.ui.features.openaccountwebview

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging4.Logger2
import com.google.androidbrowserhelper.trusted.TwaLauncher

class TwaWebViewLauncher(
    private val webView: WebView,
    activity: Activity
) {
    /**
     * Chosen once at construction: Chrome when it is installed and enabled, otherwise the
     * single-argument constructor leaves the browser choice to the library.
     */
    private val customTabsLauncher: TwaLauncher = if (isChromeInstalled(activity.applicationContext)) {
        TwaLauncher(activity, CHROME_PACKAGE_NAME)
    } else {
        TwaLauncher(activity)
    }

    private fun isChromeInstalled(context: Context): Boolean {
        return try {
            // A disabled Chrome counts as absent, and NameNotFoundException means it is not
            // installed.
            context.packageManager.getApplicationInfo(CHROME_PACKAGE_NAME, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun dispose() {
        customTabsLauncher.destroy()
    }

    fun setupWebViewClient2() {
        // Captured before the replacement so that non-matching loads still reach whichever client
        // was set before this call.
        val upStreamWebViewClient: WebViewClient = webView.webViewClient

        webView.webViewClient = UrlInterceptingWebViewClient(
            upStreamWebViewClient,
            SUBJECT_ID_QUERY_PARAMETER,
            EKYC_PROCESS_QUERY_PARAMETER,
            ::handleRedirect
        )
    }

    // Opens the matched URL in the launcher instead of the WebView; the load is always consumed
    private fun handleRedirect(uri: Uri): Boolean {
        try {
            customTabsLauncher.launch(uri)
        } catch (e: Exception) {
            Logger2.logAny(TwaLogTag, e)
            customTabsLauncher.destroy()
        }
        return true
    }

    companion object {
        private const val TwaLogTag = "AccountByWebViewTwa setupWebViewClient()"
        private const val SUBJECT_ID_QUERY_PARAMETER = "subjectId"
        private const val EKYC_PROCESS_QUERY_PARAMETER = "EKYC"
        private const val CHROME_PACKAGE_NAME = "com.android.chrome"
    }
}

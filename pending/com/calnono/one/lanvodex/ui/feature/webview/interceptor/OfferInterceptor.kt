/*
 * Decides, for an abstract WebView fragment, whether a loaded URL should close the screen and
 * whether it should be handled as a PDF download. Both answers depend on the WebViewAction that
 * the view model reads from shared storage. The view model is created lazily through
 * viewModelFactory on first access, so neither check touches storage until a URL arrives.
 */
package com.calnono.one.lanvodex.ui.feature.webview.interceptor

import androidx.fragment.app.viewModels
import com.calnono.one.webview.ui.webview.WebViewFragment
import share.config.PdfDownloadConfig
import app.store.StoreHolder
import java.util.Locale

abstract class OfferInterceptor : WebViewFragment(), StoreHolder {

    companion object

    private val viewModel: OfferInterceptorViewModel by viewModels(
        factoryProducer = {
            viewModelFactory
        }
    )

    /**
     * The match is a case-insensitive substring test: a closeUrl of "/done" matches the URL "
     * /Pay/DONE?step=2 ". With no stored action, or a null or empty closeUrl, the result is always
     * false.
     */
    override fun isCloseUrl(url: String): Boolean {
        val closeUrl = viewModel.webViewAction?.closeUrl
        if (!closeUrl.isNullOrEmpty()) {
            // Strips leading and trailing characters up to and including the space
            return url.lowercase(Locale.getDefault()).trim { it <= ' ' }
                .contains(closeUrl.lowercase(Locale.getDefault()))
        }
        return false
    }

    override fun parsePdfUrl(url: String): PdfDownloadConfig? {
        // Only URLs that contain the literal text "appInterceptor=pdf" yield a config. The whole
        // URL becomes the file URL, and fileName is null when no action is stored.
        val fileUrl = if (url.contains("appInterceptor=pdf")) {
            PdfDownloadConfig(fileUrl = url,
                fileName = viewModel.webViewAction?.pdfName
            )
        } else {
            null
        }
        return fileUrl
    }
}

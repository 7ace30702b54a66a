package eu.pelravex.vas.topups

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import app.webview.pinning.BlockedResponseDetector
import app.webview.pinning.PinningConfig
import app.webview.pinning.WebResourceLoader

import com.dorrebex.android.toolkit.intents.ExternalIntentActionBuilder
import com.dorrebex.android.toolkit.intents.returnOk

import eu.pelravex.vas.errors.ScopedTask
import eu.pelravex.vas.logic.ViewAwareVasLogic
import eu.pelravex.vas.payment2.EmailUriData
import eu.pelravex.vas.payment2.UriUtils
import eu.pelravex.vas.util.Logger2

import java.io.ByteArrayInputStream
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal open class WebStoreWebViewClient(
    private val webView: WebView,
    private val webStore: WebStoreViewModel,
    private val session: ViewAwareVasLogic,
    private val scope: TopUpsFragment,
    private val dialer: ExternalIntentActionBuilder.ExternalIntentCallerBuilder<String?>,
    private val mailer: ExternalIntentActionBuilder.ExternalIntentCallerBuilder<EmailUriData>,
    private val pageFinishedListener: (WebView?) -> Unit,
    private val linkChecker: WebResourceLoader = createCookieJar(),
    private val delegate: ScopedTask,
    private val requestHandler: WebViewHolder,
) : WebViewClient(), ScopedTask by delegate {

    private val emptyResponse = WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))

    /**
     * Status 400 with the reason "General fail", no headers and an empty body;
     * shouldInterceptRequest passes it to getOrElse as the alternative value.
     */
    private val errorResponse = WebResourceResponse("text/plain", "UTF-8", 400, "General fail", HashMap(), ByteArrayInputStream(ByteArray(0)))

    /**
     * Passes the pinning config to linkChecker, the same loader that serves GET requests in
     * shouldInterceptRequest.
     */
    fun checkHost(config: PinningConfig) {
        linkChecker.initHttpClient(config)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        pageFinishedListener.invoke(view)
    }

    /**
     * Runs inside onFinish from the ScopedTask delegate; the report to webStore carries a null
     * error code and only the text that describeError builds.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        onFinish {
            when (webStore.mode) {
                AppType.MobileApp -> {
                    scope.lifecycleScope.launch(Dispatchers.Main) {
                        Logger2.logVas("webViewClient/onReceivedError: $error")
                        webStore.receivedTechnicalError(errorCode = null, description = describeError(error!!))
                    }
                }
                AppType.WebApp -> {
                    super.onReceivedError(view, request, error)
                }

                else -> Unit // unexpected case
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        onFinish {
            when (webStore.mode) {
                AppType.MobileApp -> {
                    scope.lifecycleScope.launch(Dispatchers.Main) {
                        Logger2.logVas("webViewClient/onReceivedHttpError: $errorResponse")
                        // The error code is 127 only when BlockedResponseDetector flags the
                        // response; a null response or any other response gives null.
                        val code = if (errorResponse?.let { BlockedResponseDetector.isBlockedResponse(it) } == true) 127 else null
                        webStore.receivedTechnicalError(description = describeResponse(errorResponse), errorCode = code)
                    }
                }
                AppType.WebApp -> {
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                else -> Unit // unexpected case
            }
        }
    }

    /**
     * The WebView may call this off the main thread, which is why UI work is posted to webView or
     * launched on Dispatchers.Main instead of being run inline.
     */
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return getOrElse(errorResponse) {
            val url: String = request.url.toString()
            // While restoring from a saved state, app:// requests are not handled here
            if (requestHandler.isRestoringFromBundle && url.startsWith("app://")) {
                webView.post { navigateBack(webView) }
                return@getOrElse emptyResponse
            }
            // If it is an intercept url, we custom handle it and don't let it load
            if (url.startsWith("app://pay?paymentId")) {
                val paymentId = parsePaymentId(url)
                webStore.receivedPaymentId(paymentId)
                return@getOrElse emptyResponse
            } else if (url.startsWith("app://close")) {
                session.returnOk()
                return@getOrElse emptyResponse
            } else if (url.startsWith("app://unauthorized")) {
                scope.lifecycleScope.launch { webStore.onStoreOpen() }
                return@getOrElse emptyResponse
            } else if (url.startsWith("app://error")) {
                scope.lifecycleScope.launch(Dispatchers.Main) {
                    val webViewError: WebViewError = parseErrorData(url)
                    Logger2.logVas("WebViewClient/shouldInterceptRequest/startsWith: $webViewError")
                    webStore.onWebViewError(webViewError)
                }
                return@getOrElse emptyResponse
            }
            // GET requests are loaded through linkChecker,
            // any other request is left to the WebView
            return@getOrElse if (request.method.equals("GET", ignoreCase = true)) {
                val response = linkChecker.loadResponse(request)
                response
            } else {
                null
            }
        }
    }

    /**
     * Returning true stops the WebView from loading the URL and false lets it load; true is also
     * the alternative value given to getOrElse.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return getOrElse(true) {
            val uri: Uri = request.url
            // A URI without a scheme is left for the WebView to load.
            val scheme: String = request.url.scheme ?: return@getOrElse false
            if (scheme.startsWith("mailto")) {
                mailer.execute(UriUtils.parseMailUri(uri))
                return@getOrElse true
            }
            if (scheme.startsWith("tel")) {
                // For tel:+123456 the dialer receives +123456, the scheme-specific part.
                dialer.execute(uri.schemeSpecificPart)
                return@getOrElse true
            }
            if (uri.toString().startsWith("app://share")) {
                val request = parseShareData(uri.toString())
                webStore.shareData(request)
                return@getOrElse true
            }
            if (!scheme.startsWith("https") && !scheme.startsWith("http")) {
                // Schemes other than http and https get the default WebViewClient decision.
                return@getOrElse super.shouldOverrideUrlLoading(view, request)
            }
            if (webStore.isWebStoreUri(uri)) {
                // WebStore URIs are loaded by the WebView itself
                return@getOrElse false
            }
            // Any other http or https URI outside the web store goes to webStore.onUriNavigated
            // and is not loaded in this WebView.
            webStore.onUriNavigated(uri)
            true
        }
    }
}

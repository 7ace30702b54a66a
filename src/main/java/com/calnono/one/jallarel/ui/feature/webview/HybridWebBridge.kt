package com.calnono.one.jallarel.ui.feature.webview

import android.webkit.JavascriptInterface
import injection.config.AppScope
import com.calnono.hybrid.webengine.ui.model.HybridEngineWebRequest
import com.squareup.anvil.annotations.ContributesBinding
import java.io.IOException
import javax.inject.Inject
import web.bridge.FileBridge

/**
 * Contract for handling communications between the Hybrid Web container and the App via JavascriptInterface
 *
 * To add more handlers to be invoked from the javascript code wrap them [JavascriptInterface] annotation so that
 * they can be invoked from javascript code on the website with the same name specified in backticks
 *
 * i.e. `javascript_method_name`
 */
interface HybridWebBridge: FileBridge {

    /**
     * Handler used to promote webview interface calls to the ui layer and allow them to be handled accordingly
     */
    var webView: JallaRelEventsHandler?

    /**
     * Attaches a handler to be invoked when a pdf contained in base64 format should be shown to the user
     * @param pdfListener the listener attached
     */
    fun attachPdfListener(pdfListener: FileBridge.FileBridgeListener)

    /**
     * The following methods represent methods invocable from JS using the webView.addJavascriptInterface method
     * Due to the lack of support for JavascriptInterface in interfaces, those methods will need to be implemented
     * on any classes that implement this one and need to be exposed to JS (Sorry!)
     */
    @JavascriptInterface
    fun hwePickImage(): Unit?

    @JavascriptInterface
    fun hwePickImage(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hwePickImageFromCamera(): Unit?

    @JavascriptInterface
    fun hwePickImageFromCamera(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hwePickImageFromGallery(): Unit?

    @JavascriptInterface
    fun hwePickImageFromGallery(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweRequestMergedPDF(): Unit?

    @JavascriptInterface
    fun hweRequestMergedPDF(jsonParams: String?): Unit?

    @JavascriptInterface
    fun trackEvent(): Unit?

    @JavascriptInterface
    fun trackEvent(jsonParams: String?): Unit?

    @JavascriptInterface
    fun trackScreen(): Unit?

    @JavascriptInterface
    fun trackScreen(jsonParams: String?): Unit?

    @JavascriptInterface
    override fun showBASE64PDF(base64: String?)

    @JavascriptInterface
    @Throws(IOException::class)
    override fun showBASE64File(base64: String?)

    /**
     * Every Unit? bridge call returns null when nothing was dispatched (no handler attached, or a
     * null argument) and Unit when an action was sent.
     */
    @JavascriptInterface
    fun hweCloseLoading(): Unit?

    @JavascriptInterface
    fun hweCloseWebview()

    /**
     * JavascriptInterface methods run on a WebView background thread, not the main thread.
     * Handlers receiving these actions must switch threads before touching views.
     */
    @JavascriptInterface
    fun hweDeeplinkWithParams(deeplinkCode: String?): Unit?

    @JavascriptInterface
    fun hweNavigateToDeeplink(deeplinkCode: String?): Unit?

    @JavascriptInterface
    fun hweNavigateToDeeplinkOffer(idOffer: String?): Unit?

    @JavascriptInterface
    fun hweNavigateToOffer(idOffer: String?): Unit?

    @JavascriptInterface
    fun hweNavigateToScreen(screenDeepLink: String?): Unit?

    @JavascriptInterface
    fun hweOpenExternalURL(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hwePhoneCall(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweReadOTP(): Unit?

    @JavascriptInterface
    fun hweSendEmail(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweSessionGetValue(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweSessionRemoveValue(key: String?): Unit?

    @JavascriptInterface
    fun hweSessionSetValue(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweSharePlainText(jsonParams: String?): Unit?

    @JavascriptInterface
    fun hweYoutubeVideo(jsonParams: String?): Unit?

    /**
     * Shared implementations of the bridge calls, each one forwarding the matching [WebViewAction]
     * to the attached [JallaRelEventsHandler]
     *
     * To expand this capabilities just add more methods and [JavascriptInterface] definitions to the inner class "BridgeDispatch"
     */
    object BridgeDispatch {
        // The no-argument call sends "{}" so that the handler always receives a parseable, empty
        // JSON object instead of null.
        @JavascriptInterface
        fun hwePickImage(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectPhoto("{}"))

        // A null jsonParams skips dispatch and returns null, so passing null is not the same as
        // calling the no-argument overload. The no-argument overload still sends "{}".
        @JavascriptInterface
        fun hwePickImage(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                // The string is forwarded unparsed, so any JSON validation is left to the handler.
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectPhoto(it))
            }

        // As with hwePickImage, the no-argument form substitutes "{}" for the params.
        @JavascriptInterface
        fun hwePickImageFromCamera(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectCameraPhoto("{}"))

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hwePickImageFromCamera(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectCameraPhoto(it))
            }

        // As with hwePickImage, the no-argument form substitutes "{}" for the params.
        @JavascriptInterface
        fun hwePickImageFromGallery(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectGalleryPhoto("{}"))

        @JavascriptInterface
        fun hwePickImageFromGallery(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSelectGalleryPhoto(it))
            }

        // The no-argument form sends "{}", so the handler receives an empty JSON object.
        @JavascriptInterface
        fun hweRequestMergedPDF(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnRequestMergedPDF("{}"))

        @JavascriptInterface
        fun hweRequestMergedPDF(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnRequestMergedPDF(it))
            }

        // The no-argument form sends "{}" for the tracking params.
        @JavascriptInterface
        fun trackEvent(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnTrackEvent("{}"))

        @JavascriptInterface
        fun trackEvent(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnTrackEvent(it))
            }

        // The no-argument form sends "{}" for the tracking params.
        @JavascriptInterface
        fun trackScreen(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnTrackScreen("{}"))

        @JavascriptInterface
        fun trackScreen(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnTrackScreen(it))
            }

        // This delegates to FileBridge.FileBridgeHandler, which reads instance.listener. Because
        // of that, attachPdfListener must run before JS calls this, or the handler finds no
        // listener.
        @JavascriptInterface
        fun showBASE64PDF(instance: HybridWebBridge, base64: String?) = FileBridge.FileBridgeHandler.showBASE64PDF(instance, base64)

        // An IOException from FileBridge.FileBridgeHandler propagates to the caller and is not
        // caught here.
        @JavascriptInterface
        @Throws(IOException::class)
        fun showBASE64File(instance: HybridWebBridge, base64: String?) = FileBridge.FileBridgeHandler.showBASE64File(instance, base64)

        // This writes through the listener property, so the value lands in the implementation's
        // backing field.
        fun attachPdfListener(instance: HybridWebBridge, pdfListener: FileBridge.FileBridgeListener) {
            instance.listener = pdfListener
        }

        // OnCloseLoading carries no data, so every call dispatches the same object.
        @JavascriptInterface
        fun hweCloseLoading(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnCloseLoading)

        // Unlike most bridge calls, this returns Unit and not Unit?, so callers cannot tell
        // whether a handler received the close event.
        @JavascriptInterface
        fun hweCloseWebview(instance: HybridWebBridge) {
            // Both webView and onWebViewEventReceived may be null. In that case the close request
            // is silently ignored.
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnWebViewClose)
        }

        // This produces the same OnNavigateToDeepLink action as hweNavigateToDeeplink, so the
        // handler cannot tell which JS name was called.
        @JavascriptInterface
        fun hweDeeplinkWithParams(instance: HybridWebBridge, deeplinkCode: String?): Unit? =
            deeplinkCode?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnNavigateToDeepLink(it))
            }

        // A null deeplinkCode sends nothing and returns null.
        @JavascriptInterface
        fun hweNavigateToDeeplink(instance: HybridWebBridge, deeplinkCode: String?): Unit? =
            deeplinkCode?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnNavigateToDeepLink(it))
            }

        // This maps to OnNavigateToOfferWithBack, while hweNavigateToOffer maps to
        // OnNavigateToOffer. The two names differ only in the action type they produce.
        @JavascriptInterface
        fun hweNavigateToDeeplinkOffer(instance: HybridWebBridge, idOffer: String?): Unit? =
            idOffer?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnNavigateToOfferWithBack(it))
            }

        @JavascriptInterface
        fun hweNavigateToOffer(instance: HybridWebBridge, idOffer: String?): Unit? =
            idOffer?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnNavigateToOffer(it))
            }

        // A null screenDeepLink sends nothing and returns null.
        @JavascriptInterface
        fun hweNavigateToScreen(instance: HybridWebBridge, screenDeepLink: String?): Unit? =
            screenDeepLink?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnNavigateToScreen(it))
            }

        // The JSON string is passed through unchanged. Extracting the URL from it is left to the
        // handler.
        @JavascriptInterface
        fun hweOpenExternalURL(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OpenExternalURL(it))
            }

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hwePhoneCall(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnRequestCall(it))
            }

        // OnReadOTP carries no data, so each call is an identical request.
        @JavascriptInterface
        fun hweReadOTP(instance: HybridWebBridge): Unit? =
            instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnReadOTP)

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hweSendEmail(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnWriteEmail(it))
            }

        // Session reads are dispatched like any other action. This call returns nothing to JS
        // directly.
        @JavascriptInterface
        fun hweSessionGetValue(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.GetSessionStorageValue(it))
            }

        // The raw key string goes unchanged into RemoveSessionStorageValue's jsonParams field.
        @JavascriptInterface
        fun hweSessionRemoveValue(instance: HybridWebBridge, key: String?): Unit? =
            key?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.RemoveSessionStorageValue(it))
            }

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hweSessionSetValue(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.SetSessionStorageValue(it))
            }

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hweSharePlainText(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnSharePlainText(it))
            }

        // A null jsonParams sends nothing and returns null.
        @JavascriptInterface
        fun hweYoutubeVideo(instance: HybridWebBridge, jsonParams: String?): Unit? =
            jsonParams?.let {
                instance.webView?.onWebViewEventReceived?.invoke(WebViewAction.OnShowYoutubeVideo(it))
            }
    }

    /**
     * States used for the expression [JallaRelEventsHandler.onWebViewEventReceived]
     */
    sealed interface WebViewAction {
        /**
         * Used when a JS script requires the container to close a loading indicator
         */
        data object OnCloseLoading: WebViewAction

        /**
         * Used when a JS script requires the container to open a given screen by deeplink
         */
        data class OnNavigateToDeepLink(val deeplinkCode: String): WebViewAction

        /**
         * Used when a JS script requires the container to show an offer belonging to a given idOffer
         */
        data class OnNavigateToOffer(val idOffer: String): WebViewAction

        /**
         * Used when a JS script requires the container to go back to a previous screen and
         * show an offer belonging to a given idOffer
         */
        data class OnNavigateToOfferWithBack(val idOffer: String): WebViewAction

        /**
         * Used when a JS script requires the container to open a given non offer screen
         */
        data class OnNavigateToScreen(val screenDeepLink: String): WebViewAction

        /**
         * Used when a JS script requires the container to attempt reading a received OTP
         */
        data object OnReadOTP: WebViewAction

        /**
         * Used when a JS script requires the container to initiate a call
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnRequestCall(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires unifying two or more pdfs
         * @param jsonParams the parameters for the call contained in json format
         */
        data class OnRequestMergedPDF(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to open the camera to take a picture, once taken
         * the container should return the picture to the website so it can be used
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnSelectCameraPhoto(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to open the gallery to pick a picture, once chosen
         * the container should return the picture to the website so it can be used
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnSelectGalleryPhoto(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to allow the user to pick a photo either from the
         * camera or the gallery, once selected the picture should be returned to the website so it can be
         * used
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnSelectPhoto(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to share raw text content
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnSharePlainText(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to show a youtube video
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnShowYoutubeVideo(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to track an action performed by the user
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnTrackEvent(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to track a screen accessed by the user
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnTrackScreen(val jsonParams: String): WebViewAction

        /**
         * Used when the website requires the container to close
         */
        data object OnWebViewClose: WebViewAction

        /**
         * Used when a JS script requires the container to open a write email screen including the
         * specified metadata
         * @param jsonParams the call parameters contained in a json string
         */
        data class OnWriteEmail(val jsonParams: String): WebViewAction

        /**
         * Used when a JS script requires the container to open a given url in an external browser
         * @param jsonParams the call parameters contained in a json string
         */
        data class OpenExternalURL(val jsonParams: String): WebViewAction

        /**
         * Used when the website requires opening a given web request
         * @param request the web request to open
         */
        data class OpenRequest(val request: HybridEngineWebRequest): WebViewAction

        /**
         * Used when the website requires getting a value off the shared session
         * @param jsonParams the call parameters contained in a json string
         */
        data class GetSessionStorageValue(val jsonParams: String): WebViewAction

        /**
         * Used when the website requires removing a property from the shared session
         * @param jsonParams the call parameters contained in a json string
         */
        data class RemoveSessionStorageValue(val jsonParams: String): WebViewAction

        /**
         * Used when the website requires writing a value to the shared session
         * @param jsonParams the call parameters contained in a json string
         */
        data class SetSessionStorageValue(val jsonParams: String): WebViewAction
    }

    /**
     * Bound once in AppScope, so every screen that injects the bridge shares this one instance. A
     * newly attached webView or listener replaces the previous one for all of them.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class HybridWebBridgeImpl @Inject constructor() : HybridWebBridge {
        /**
         * This stays null until the UI attaches a handler. Until then, every dispatch in
         * BridgeDispatch returns null and the JS call is dropped without effect.
         */
        override var webView: JallaRelEventsHandler? = null

        private var pdfListener: FileBridge.FileBridgeListener? = null
        /**
         * This is backed by pdfListener, so attachPdfListener and FileBridge.FileBridgeHandler
         * read and write the same field.
         */
        override var listener: FileBridge.FileBridgeListener?
            get() = pdfListener
            set(value) { pdfListener = value}

        /**
         * The Android WebView exposes only methods that carry JavascriptInterface on the
         * registered object's class. For that reason, each override repeats the annotation, even
         * though the interface declares it too.
         */
        @JavascriptInterface
        override fun showBASE64PDF(base64: String?) = BridgeDispatch.showBASE64PDF(this, base64)

        @JavascriptInterface
        @Throws(IOException::class)
        override fun showBASE64File(base64: String?) = BridgeDispatch.showBASE64File(this, base64)

        /**
         * JS picks an overload by argument count. Calling hwePickImage() with no arguments lands
         * here, and calling it with one argument lands on the String? variant.
         */
        @JavascriptInterface
        override fun hwePickImage(): Unit? = BridgeDispatch.hwePickImage(this)

        @JavascriptInterface
        override fun hwePickImage(jsonParams: String?): Unit? = BridgeDispatch.hwePickImage(this, jsonParams)

        @JavascriptInterface
        override fun hwePickImageFromCamera(): Unit? = BridgeDispatch.hwePickImageFromCamera(this)

        @JavascriptInterface
        override fun hwePickImageFromCamera(jsonParams: String?): Unit? =
            BridgeDispatch.hwePickImageFromCamera(this, jsonParams)

        @JavascriptInterface
        override fun hwePickImageFromGallery(): Unit? =
            BridgeDispatch.hwePickImageFromGallery(this)

        @JavascriptInterface
        override fun hwePickImageFromGallery(jsonParams: String?): Unit? =
            BridgeDispatch.hwePickImageFromGallery(this, jsonParams)

        @JavascriptInterface
        override fun hweRequestMergedPDF(): Unit? =
            BridgeDispatch.hweRequestMergedPDF(this)

        @JavascriptInterface
        override fun hweRequestMergedPDF(jsonParams: String?): Unit? =
            BridgeDispatch.hweRequestMergedPDF(this, jsonParams)

        @JavascriptInterface
        override fun trackEvent(): Unit? =
            BridgeDispatch.trackEvent(this)

        @JavascriptInterface
        override fun trackEvent(jsonParams: String?): Unit? =
            BridgeDispatch.trackEvent(this, jsonParams)

        @JavascriptInterface
        override fun trackScreen(): Unit? =
            BridgeDispatch.trackScreen(this)

        @JavascriptInterface
        override fun trackScreen(jsonParams: String?): Unit? =
            BridgeDispatch.trackScreen(this, jsonParams)

        /**
         * Returns the Unit result of BridgeDispatch.attachPdfListener. The listener then stays set
         * on this shared instance until it is replaced.
         */
        override fun attachPdfListener(pdfListener: FileBridge.FileBridgeListener) =
            BridgeDispatch.attachPdfListener(this, pdfListener)

        @JavascriptInterface
        override fun hweCloseLoading(): Unit? =
            BridgeDispatch.hweCloseLoading(this)

        @JavascriptInterface
        override fun hweCloseWebview() =
            BridgeDispatch.hweCloseWebview(this)

        @JavascriptInterface
        override fun hweDeeplinkWithParams(deeplinkCode: String?): Unit? =
            BridgeDispatch.hweDeeplinkWithParams(this, deeplinkCode)

        @JavascriptInterface
        override fun hweNavigateToDeeplink(deeplinkCode: String?): Unit? =
            BridgeDispatch.hweNavigateToDeeplink(this, deeplinkCode)

        @JavascriptInterface
        override fun hweNavigateToDeeplinkOffer(idOffer: String?): Unit? =
            BridgeDispatch.hweNavigateToDeeplinkOffer(this, idOffer)

        @JavascriptInterface
        override fun hweNavigateToOffer(idOffer: String?): Unit? =
            BridgeDispatch.hweNavigateToOffer(this, idOffer)

        @JavascriptInterface
        override fun hweNavigateToScreen(screenDeepLink: String?): Unit? =
            BridgeDispatch.hweNavigateToScreen(this, screenDeepLink)

        @JavascriptInterface
        override fun hweOpenExternalURL(jsonParams: String?): Unit? =
            BridgeDispatch.hweOpenExternalURL(this, jsonParams)

        @JavascriptInterface
        override fun hwePhoneCall(jsonParams: String?): Unit? =
            BridgeDispatch.hwePhoneCall(this, jsonParams)

        @JavascriptInterface
        override fun hweReadOTP(): Unit? =
            BridgeDispatch.hweReadOTP(this)

        @JavascriptInterface
        override fun hweSendEmail(jsonParams: String?): Unit? =
            BridgeDispatch.hweSendEmail(this, jsonParams)

        @JavascriptInterface
        override fun hweSessionGetValue(jsonParams: String?): Unit? =
            BridgeDispatch.hweSessionGetValue(this, jsonParams)

        @JavascriptInterface
        override fun hweSessionRemoveValue(key: String?): Unit? =
            BridgeDispatch.hweSessionRemoveValue(this, key)

        @JavascriptInterface
        override fun hweSessionSetValue(jsonParams: String?): Unit? =
            BridgeDispatch.hweSessionSetValue(this, jsonParams)

        @JavascriptInterface
        override fun hweSharePlainText(jsonParams: String?): Unit? =
            BridgeDispatch.hweSharePlainText(this, jsonParams)

        @JavascriptInterface
        override fun hweYoutubeVideo(jsonParams: String?): Unit? =
            BridgeDispatch.hweYoutubeVideo(this, jsonParams)
    }
}

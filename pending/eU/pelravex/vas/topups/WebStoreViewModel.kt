/*
 * Drives a web store screen by writing UI state into the MutableStateFlows passed to the
 * constructor and by reporting outcomes through the injected sender, resolver and formatter
 * functions. initWebStore is meant to run first: it loads a WebAppDefinition, stores it in
 * webAppDefinition, binds authentication and sets contentState and url. onPaymentStatus,
 * isWebStoreUri and the rebuilt URL sent on payment failure all read that stored definition
 * afterwards. Errors from the web view, payment and share paths become localized strings that are
 * passed to messageSender together with a parcel argument. Sharing waits on uriRequester's
 * callback and then hands content to eventDispatcher.
 */
package eu.pelravex.vas.topups

import auth.AuthParameters
import android.net.Uri
import android.os.Parcelable
import app.res.StringIds2
import app.share2.ShareContent
import app.share2.ShareRequest
import webapp.WebAppRequest
import app.webview.pinning.PinningConfig
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.restcommunication.results.OperationResultAction
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.payment2.StringKeeper
import eu.pelravex.vas.payment2.UriUtils
import eu.pelravex.vas.s.payment.LocalOrderStatus
import eu.pelravex.vas.s.payment.PaymentStatusResult
import eu.pelravex.vas.topups.api.model.WebAppDefinition
import eu.pelravex.vas.util.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Represents logic of the WebStore functionality operating on Web App entities.
 */
class WebStoreViewModel (

    val url: MutableStateFlow<String>,
    val buttonText: MutableStateFlow<String>,
    val contentState: MutableStateFlow<PinningConfig>,
    val dialogVisible: MutableStateFlow<Boolean>,
    val loading: MutableStateFlow<Boolean>,
    val webStoreUnavailable: MutableStateFlow<Boolean>,
    private var webAppDefinition: MutableStateFlow<WebAppDefinition>,
    appType: AppType = AppType.MobileApp,

    private val contentSupplier: () -> AuthParameters?,
    private val webStoreLoader: suspend (purpose: String) -> WebAppDefinition,
    private val webStoreBinder: suspend (purposeCode: String, accountInfo: AuthParameters) -> String,
    private val messageSender: suspend (command: String, data: Parcelable?) -> Unit,
    private val resultSender: (command: String, data: Parcelable) -> Unit,
    private val paymentIdHandler: (paymentId: Long) -> Unit,
    private val stringResolver: (resId: Int) -> String,
    private val formatter: (resId: Int, arg: Any) -> String,
    private val uriRequester: (imageLink: String, (uri: Uri?) -> Unit) -> Unit,
    private val eventDispatcher: ValueAction<ShareContent>,
    private val urlBuilder: WebAppUrlBuilder = WebAppUrlBuilder()

){
    /**
     * Starts from the constructor's appType, and only setMode can change it afterwards.
     */
    var mode: AppType = appType
        private set

    companion object

    /**
     * Sends the resolved webStoreOpen string with an empty UnitParcel as its payload.
     */
    suspend fun onStoreOpen() {

        val message: String = stringResolver(StringIds2.webStoreOpen)
        messageSender(message, UnitParcel())
    }

   /**
    * Called when there is an issue receiving something from/through the web view.
    *
    * @param webViewError view error
    */
    suspend fun onWebViewError(webViewError: WebViewError) {

        Logger2.logWithMessage("Objects", "receivedWebViewError")
        // When the error has no code, the literal "[no-code]" is formatted in instead, so a
        // message is still sent.
        val message: String = formatter(StringIds2.webViewErrorFormat, webViewError.code ?: "[no-code]")
        messageSender(message, UnitParcel())
    }

    suspend fun onPaymentStatus(statusResult: PaymentStatusResult) {

        Logger2.logWithMessage("Objects", "receivedPaymentStatus")

        // A FAILED status from the bank app takes priority over any server status, and the message
        // carries the rebuilt store URL as a TextParam so the receiver has a page to reload.
        if(statusResult.statusFromBankApp == PaymentStatus.Type.FAILED) {

            val message = stringResolver(StringIds2.paymentFailed)
            val urlToLoad = urlBuilder.buildUrl(webAppDefinition.value)
            messageSender(message, TextParam(urlToLoad))

            return
        }

        val localOrderStatus = statusResult.statusFromFtqServer

        if(localOrderStatus?.status == LocalOrderStatus.LocalOrderState.Failure) {

            val message = localOrderStatus.message ?: ""
            val path = localOrderStatus.path

            val args: Parcelable = if(path != null && path.isNotEmpty()) {
                TextParam(webAppDefinition.value.urlText + "/" + path)
            } else {
                UnitParcel()
            }

            return messageSender(message, args)
        }

        // Otherwise any server path is appended to urlText with no separator, unlike in the
        // failure branch, so the path has to supply its own leading slash. Without a path, url is
        // left unchanged.
        statusResult.statusFromFtqServer?.path?.let { path ->

            url.value = webAppDefinition.value.urlText + path
        }
    }

    suspend fun initWebStore(webAppRequest: WebAppRequest) {

        Logger2.logWithMessage("Objects", "initWebStore")

        try {

            // Null auth parameters mark the store unavailable and return before loading is set, so
            // no spinner is shown.
            val contentAuthParameters = contentSupplier()

            if(contentAuthParameters == null) {

                webStoreUnavailable.value = true
                return
            }

            loading.value = true

            // The definition is stored before binding, so later calls can read it even if the
            // binder throws.
            val webAppDef = webStoreLoader(webAppRequest.key).also {

                webAppDefinition.value = it
            }

            // The binder turns the definition's authCodePurpose and the auth parameters into a
            // code, which buildAuthUrl combines with the request's own authCode.
            val authCode = webStoreBinder(webAppDef.authCodePurpose, contentAuthParameters)

            contentState.value = WebAppHosts.toHostSpec(webAppDef)

            // On success loading stays true in this method; setMode(true) is what clears it.
            url.value = urlBuilder.buildAuthUrl(webAppDef, webAppRequest.authCode, authCode)
        } catch (afe: ActionFinishedException) {

            // Only ActionFinishedException is handled here. Its action event is read as an
            // OperationResultAction, and the inner event's text is kept together with the
            // technicalError string.
            loading.value = false

            val messageId = stringResolver(StringIds2.technicalError)
            val resultAction = (afe.action.event as OperationResultAction).event
            val message = StringKeeper.keepFirst(messageId, resultAction.toString())

            messageSender(message, UnitParcel())
        }
    }

    /**
     * Called upon technical error reported in a web view
     *
     * @param errorCode code of the reported error
     * @param errorDetails more details about the error
     */
    suspend fun receivedTechnicalError(errorCode: Int?, errorDetails: String?) {

        Logger2.logWithMessage("Objects", "receivedTechnicalError")

        // With a code, the code-specific template is used: for example, 404 is formatted in as
        // "404". Without a code, the generic technicalError string is used.
        var template = errorCode?.let {

            formatter(StringIds2.technicalErrorCodeFormat, it.toString())

        } ?: stringResolver(StringIds2.technicalError)

        // Missing details are replaced by "<no error details>" before they are merged into the
        // template.
        template = StringKeeper.keepFirst(template, errorDetails ?: "<no error details>")

        // causes to open an empty page
        url.value = "about:blank"

        messageSender(template, UnitParcel())
    }

    fun showDialog() {

        dialogVisible.value = true
    }

    /**
     * Only forwards the id; this class keeps no copy of it.
     */
    fun receivedPaymentId(paymentId: Long) {

        Logger2.logWithMessage("Objects", "receivedPaymentId")

        paymentIdHandler.invoke(paymentId)
    }

    /**
     * Called upon occasion when an uri is navigated in a web view
     *
     * @param uri uri being navigated
     */
    fun onUriNavigated(uri: Uri) {

        val resId = if(UriUtils.isPdf(uri)) StringIds2.pdfNavigated else StringIds2.uriNavigated

        resultSender(stringResolver(resId), TextPayload(uri.toString().substringBeforeLast("/")))
    }

    /**
     * Only a Positive sentiment updates buttonText; every other sentiment is ignored.
     */
    fun onActionResult(sentiment: Sentiment, value: String) {

        when(sentiment) {

            Sentiment.Positive -> {

                buttonText.value = value
            }

            else -> {}
        }
    }

    fun setUrl(value: String) {

        url.value = value
    }

    /**
     * Evaluate what share action is requested given the input and if possible try to
     * fulfill it using the provided dependencies.
     *
     * @param shareRequest any share input
     */
    fun shareData(shareRequest: ShareRequest) {

        val link = shareRequest.imageLink
        val text = shareRequest.description

        // With an image link, loading stays on until uriRequester calls back. Then an image share
        // with the text is tried first, a text-only share second, and a shareFailed message last.
        if(link != null) {

            loading.value = true

            uriRequester.invoke(link) { uri: Uri? ->

                loading.value = false

                if(uri != null) {

                    eventDispatcher.execute(ShareContent.Image2(uri, text))

                } else {

                    if(text != null) {

                        eventDispatcher.execute(ShareContent.Text(text))

                    } else {

                        // messageSender is a suspend function while this callback is not, so a new
                        // coroutine is launched on the main dispatcher just to send the message.
                        CoroutineScope(Dispatchers.Main).launch {

                            messageSender.invoke(stringResolver(StringIds2.shareFailed), DoNothingCommand)
                        }
                    }
                }
            }

        } else {
            // With neither a link nor text, nothing is shared and no message is sent.
            if(text != null) {

                eventDispatcher.execute(ShareContent.Text(text))
            }
        }
    }

    /**
     * Switching to web app mode hides the loading indicator; switching back to mobile app mode
     * does not turn it on.
     */
    fun setMode(isWebApp: Boolean) {

        mode = if (isWebApp) AppType.WebApp else AppType.MobileApp

        if(isWebApp) {

            loading.value = false
        }
    }

    fun isWebStoreUri(uri: Uri): Boolean {
        // Returns true only for URIs on the same host as the stored urlText that are not PDFs, so
        // PDFs served from the store host count as outside the store.
        return WebAppHosts.sameHost(uri, webAppDefinition.value.urlText) && !UriUtils.isPdf(uri)
    }

    val isWebStoreInited: Boolean
        get() {

            Logger2.logWithMessage("Objects", "isWebStoreInited")

            if (webAppDefinition.value != null) {

                return true
            }

            return false
        }
}

/*
 * Builds the state object for a top-ups web-app screen and wires it to the network calls, dialogs,
 * payment screen and share sheet it needs. createLogicObjects sets up the fail handlers, the two
 * API operations, intent launchers, dialog command handlers and seven saved state flows, then
 * passes them all into a BlikLimitsUiState. The API operations work through callbacks, so
 * suspending wrappers turn them into coroutine calls: getAuthCode uses a SimpleAdapter, and
 * WebAppDefinitionOperation uses a cancellable continuation. Dialog buttons go back through
 * command handlers, which keep the pending command in a saved flow and pass it to logicObjects().
 * Loading is registered as an action that calls state.load only while the state reports it is not
 * loaded.
 */
package eu.pelravex.vas.topups

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.dorrebex.android.base.interfaces.ActionCollector
import com.dorrebex.android.base.interfaces.Callback
import com.dorrebex.android.base.interfaces.trigger
import com.dorrebex.android.base.interfaces.triggerWith
import com.dorrebex.android.restcommunication.Operation
import com.dorrebex.android.restcommunication.results.onFailure
import com.dorrebex.android.toolkit.coroutines.inCoroutine
import com.dorrebex.android.toolkit.dialogs.withParamAsMessage
import com.dorrebex.android.toolkit.getString
import com.dorrebex.android.toolkit.view.runOnMainThread
import dialogs.withDefaults
import eu.pelravex.vas.auth.AuthParametersProvider
import eu.pelravex.vas.common.Logger
import eu.pelravex.vas.common.ServiceRegistry
import eu.pelravex.vas.mcommerceapi.access.AuthParameters
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.standalone.api.AuthCodeApi
import eu.pelravex.vas.standalone.api.WebAppDefinitionApi
import eu.pelravex.vas.standalone.failhandling.DefaultFailHandlingDelegate
import eu.pelravex.vas.standalone.failhandling.FailHandlers
import eu.pelravex.vas.standalone.failhandling.FailHandlingDelegate
import eu.pelravex.vas.standalone.failhandling.FailMessages
import eu.pelravex.vas.standalone.logic.VasNonViewLogic
import eu.pelravex.vas.standalone.logic.VasViewModel
import eu.pelravex.vas.standalone.payment.PaymentIntents
import eu.pelravex.vas.standalone.payment.PaymentResult
import eu.pelravex.vas.standalone.topups.payment.WebViewPaymentActivity
import eu.pelravex.vas.standalone.topups.utils.AdapterRequests
import eu.pelravex.vas.standalone.topups.utils.ContinuationAdapter
import eu.pelravex.vas.standalone.topups.utils.DialogCommandHandler
import eu.pelravex.vas.standalone.topups.utils.SimpleAdapter
import eu.pelravex.vas.topups.api.model.AuthCodeResponse
import eu.pelravex.vas.topups.api.model.PasswordVerificationRequest
import eu.pelravex.vas.topups.api.model.WebAppDefinition
import images.DefaultImageDownloader
import images.ImageDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import resources.StringResources
import app.share2.ShareContent
import webapp.WebAppContext

/**
 * FailHandlingDelegate members are forwarded to failHandler, which is the same object
 * createLogicObjects configures with the light and heavy handlers.
 */
class TopUpsViewModel(
    private val webAppContext: WebAppContext,
    private val vasLogic: AuthParametersProvider,
    private val failHandler: FailHandlingDelegate = DefaultFailHandlingDelegate()
) : VasViewModel<BlikLimitsUiState>(), FailHandlingDelegate by failHandler {


    companion object

    /**
     * Returns the assembled state and also registers the load action on actions, so the data is
     * only fetched when that collector runs its actions.
     */
    override fun createLogicObjects(logic: VasNonViewLogic, actions: ActionCollector): BlikLimitsUiState {

        // Light failures share this single non-cancelable alert, so the user must press the
        // positive button to close it.
        val alert = logic.alertFor()
            .withParamAsMessage()
            .withDefaults()
            .nonCancelable()

        // The positive action is set again on each failure before the alert is shown, and it ends
        // in onDialogDismissed.
        fun handleFailLight(error: Throwable) {
            alert.onPositive { onDialogDismissed() }
            alert.execute(FailMessages.format(logic.getString(StringResources.defaultErrorMessage), error))
        }

        // Heavy failures only log and call onDialogDismissed; they show no dialog.
        fun handleFailHeavy(error: Throwable) {
            Logger.error("heavy fail: $error")
            onDialogDismissed()
        }
        failHandler.setFailHandlers(FailHandlers(::handleFailLight, ::handleFailHeavy))

        // The adapter holds the current request and the pending awaiter; the client-id and body
        // lambdas below read f.request(), so a request must be set before e is triggered.
        val f = SimpleAdapter<AdapterRequests.AuthCode, AuthCodeResponse>()
        val getAuthCodeRaw = AuthCodeApi
            .operation(
                AuthCodeApi.client(logic),
                { f.request().clientId },
                {
                    val authParameters = f.request().authParameters
                    // only non-null parameters are sent, as strings
                    val params = authParameters.params
                        .filterValues { it != null }
                        .mapValues { it.value.toString() }
                    // Building the body throws if there is no installation code, so no request
                    // body is produced without it.
                    val installationCode = logic.installation().installationCode()
                        ?: throw IllegalArgumentException("must have installationCode to generate authCode")
                    PasswordVerificationRequest(authParameters.password, installationCode, params)
                }
            )
        val onAuthCodeResult: (AuthCodeResponse) -> Unit = {
            Logger.debug("getAuthCode / onResult")
            f.complete(it)
        }
        // Success and failure are both routed into the adapter, so f.await returns the response on
        // success and receives AdapterRequests.Failure on failure.
        val e = getAuthCodeRaw
            .onResult(onAuthCodeResult)
            .onFailure {
                Logger.error("getAuthCode / error: ${it.result}")
                f.fail(AdapterRequests.Failure.from(it))
            }

        // The adapter keeps one request slot; setRequest replaces whatever was there, so each call
        // stores its request first and then triggers e inside await.
        suspend fun getAuthCode(clientId: String, authParameters: AuthParameters): String {
            f.setRequest(AdapterRequests.AuthCode(clientId, authParameters))
            return f.await { e.trigger() }.authCode
        }

        // The request for this operation is just the client identifier string, passed through
        // unchanged.
        val e1 = WebAppDefinitionApi
            .operation(
                WebAppDefinitionApi.client(logic)
            ) { it }
        val z1 = WebAppDefinitionOperation(e1)

        // Opens WebViewPaymentActivity with the payment id and turns its returned intent into a
        // PaymentResult.
        val paymentScreenCaller = logic
            .callIntent { id: Long ->
                Logger.log("TopUpsViewModel", "openPaymentScreen/callIntent")
                Intent(logic.context, WebViewPaymentActivity::class.java).apply {
                    PaymentIntents.putPaymentId(this, id)
                }
            }
            .onResultIntent { intent: Intent? ->
                Logger.log("TopUpsViewModel", "openPaymentScreen/onResultIntent")
                // Runs in the fail-handling context, so exceptions thrown while handling the
                // result reach the configured fail handlers.
                logic.coroutineScope.launch(failHandlingContext()) {
                    val paymentResult = if (intent != null) PaymentIntents.getPaymentResult(intent) else null
                    // A null intent, or an intent without a parsable result, is reported as
                    // PaymentStatus.Type.UNKNOWN with no details, so onPaymentResult is called in
                    // every case.
                    if (paymentResult == null) {
                        logicObjects().onPaymentResult(PaymentResult(PaymentStatus.Type.UNKNOWN, null))
                    } else {
                        logicObjects().onPaymentResult(paymentResult)
                    }
                }
            }

        // The handler keeps the pending command in a flow from logic.saved, and the alert's
        // positive button sends control to it.
        val f1 = OkDialogCommandHandler(logic.saved(MutableStateFlow<Parcelable?>(null)))
        val alert1 = logic.alertFor()
            .withParamAsMessage()
            .withDefaults()
            .onPositive { f1.onPositive() }
            .nonCancelable()
        // Same pattern as above with a negative button; both buttons go to the handler, which
        // passes on which one was pressed.
        val a1 = YesNoDialogCommandHandler(logic.saved(MutableStateFlow<Parcelable?>(null)))
        val alert2 = logic.alertFor()
            .withParamAsMessage()
            .withDefaults()
            .withNegativeButton(StringResources.negativeButtonLabel)
            .onPositive { a1.onPositive() }
            .onNegative { a1.onNegative() }
            .nonCancelable()

        // These flows are passed to the state by position, so their order has to match the
        // BlikLimitsUiState constructor.
        val savedNavigation = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedDefinition = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedAuthCode = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedPaymentResult = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedShareContent = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedDialog = logic.saved(MutableStateFlow<Parcelable?>(null))
        val savedError = logic.saved(MutableStateFlow<Parcelable?>(null))

        // Images are sent as a stream with temporary read permission, plus text when it is
        // present; text-only content is sent as plain text.
        val shareCaller = logic.callExternal { content: ShareContent ->
            when (content) {
                is ShareContent.Image -> Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, content.uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    if (content.text != null) {
                        putExtra(Intent.EXTRA_TEXT, content.text)
                    }
                }
                is ShareContent.Text -> Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, content.text)
                }
            }
        }

        // The command is stored before the alert is shown, so the handler has it when the button
        // is pressed; the alert itself is always shown on the main thread.
        fun openOkDialog(message: String, command: Parcelable) {
            f1.setPendingCommand(command)
            runOnMainThread { alert1.execute(message) }
        }

        fun openYesNoDialog(message: String, command: Parcelable) {
            a1.setPendingCommand(command)
            runOnMainThread { alert2.execute(message) }
        }

        // The downloader is looked up in the service registry, with DefaultImageDownloader as the
        // fallback. The download runs on the IO dispatcher and the callback runs on the main
        // thread.
        fun downloadShareImage(url: String, onDownloaded: (Uri) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val uri = ServiceRegistry.instance()
                    .resolve(ImageDownloader::class.java, DefaultImageDownloader())
                    .download(logic.context, url)
                runOnMainThread { onDownloaded(uri) }
            }
        }

        // getString and getFormattedString both point to logic::getString, and the expected
        // function type picks which overload is used.
        val state = BlikLimitsUiState(
            savedDefinition,
            savedAuthCode,
            savedPaymentResult,
            savedShareContent,
            savedDialog,
            savedError,
            savedNavigation,
            authParameters = { vasLogic.authParameters() },
            getWebAppDefinition = z1::getWebAppDefinition,
            getAuthCode = ::getAuthCode,
            openOkDialog = ::openOkDialog,
            openYesNoDialog = ::openYesNoDialog,
            openPaymentScreen = { id: Long -> runOnMainThread { paymentScreenCaller.triggerWith(id) } },
            getString = logic::getString,
            getFormattedString = logic::getString,
            downloadShareImage = ::downloadShareImage,
            share = Callback<ShareContent> { shareCaller.execute(it) }
        )
        // Loading starts only when the state is not already loaded, and it runs inside
        // withFailHandling so failures reach the light or heavy handler.
        actions.add {
            if (!state.isLoaded()) {
                logic.inCoroutine {
                    withFailHandling {
                        state.load(webAppContext)
                    }
                }
            }
        }

        return state
    }

    /**
     * This is the shared end point after a failure: it is the light alert's positive action and
     * the last step of the heavy handler.
     */
    fun onDialogDismissed() {
        // no-op
    }

    inner class OkDialogCommandHandler(m_: MutableStateFlow<Parcelable?>) : DialogCommandHandler(m_) {
        /**
         * Simple commands and callback commands go to the state object, and unknown command types
         * are only logged; the dialog result is not used here.
         */
        override fun handleDialogClose(result: DialogResult, command: Parcelable) {
            when (command) {
                is SimpleDialogCommand -> logicObjects().handleSimpleCommand()
                is CallbackDialogCommand -> logicObjects().invokeCallback(command.callback)
                else -> { Logger.debug("openOkDialogHelper/handleDialogClose: unknown command: $command") }
            }
        }
    }

    inner class YesNoDialogCommandHandler(m_: MutableStateFlow<Parcelable?>) : DialogCommandHandler(m_) {
        /**
         * Yes/no commands pass the dialog result to their callback, and any other command type is
         * ignored.
         */
        override fun handleDialogClose(result: DialogResult, command: Parcelable) {
            when (command) {
                is YesNoDialogCommand -> logicObjects().invokeYesNoCallback(result, command.callback)
                else -> Unit
            }
        }
    }

}


/**
 * Turns the callback-based WebAppDefinition operation into a suspending call through
 * ContinuationAdapter.
 */
class WebAppDefinitionOperation(
    definitionOperation: Operation<String, WebAppDefinition>
) : ContinuationAdapter<String, WebAppDefinition>(definitionOperation) {
    suspend fun getWebAppDefinition(clientIdentifier: String): WebAppDefinition =
        suspendCancellableCoroutine { continuation ->
            attach(continuation)
            operation().triggerWith(clientIdentifier)
        }
}

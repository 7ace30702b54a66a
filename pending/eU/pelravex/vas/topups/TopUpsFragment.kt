/*
 * Hosts a web store page in a WebView and connects it to the values exposed by TopUpsViewModel.
 * setupLogic builds the alert dialogs and the error handler, reads the start parameters from the
 * activity intent, and registers state saving before any view exists. Once the binding is
 * available, it configures the WebView, its client and a chrome client that shows page alerts as
 * native dialogs. It then starts coroutines that react to the view model by toggling the progress
 * bar, loading URLs, opening links, checking the host, returning or refreshing. A WebViewHolder is
 * shared by the fragment, the web client and the state manager, and its restoring flag decides
 * whether emitted URLs are loaded.
 */
package eu.pelravex.vas.topups

import android.content.Intent
import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.res.R
import app.webapp.parse
import com.dorrebex.android.logic.event.AcceptAllFilter
import com.dorrebex.android.logic.event.SimpleEventDispatcher
import com.dorrebex.android.toolkit.coroutines.viewLifecycleScope
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import com.dorrebex.android.toolkit.dialogs.withParamAsMessage
import com.dorrebex.android.toolkit.events.propagateEvent
import com.dorrebex.android.toolkit.events.registerOneShotListener
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.intents.callActionDialPhone
import com.dorrebex.android.toolkit.intents.callSendEmail
import com.dorrebex.android.toolkit.intents.returnOk
import com.dorrebex.android.toolkit.view.showOrHide
import dialogs4.withPrimaryButton
import eu.pelravex.vas.auth.AuthActions
import eu.pelravex.vas.auth.AuthHolder
import eu.pelravex.vas.standalone.databinding.WebStoreMainActivityBinding
import eu.pelravex.vas.errors.DefaultFailHandler
import eu.pelravex.vas.errors.ErrorMessages
import eu.pelravex.vas.errors.FallbackErrorHandler
import eu.pelravex.vas.errors.ScopedTask
import eu.pelravex.vas.logic.BaseVasBindingLogicFragment
import eu.pelravex.vas.logic.VasLogic
import eu.pelravex.vas.standalone.payment2.isPdf
import eu.pelravex.vas.util.Logger2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class TopUpsFragment
@JvmOverloads
constructor(private val failHandler: ScopedTask = DefaultFailHandler()) :
    BaseVasBindingLogicFragment<WebStoreMainActivityBinding>(), ScopedTask by failHandler {
    // The same holder is passed to WebStoreWebViewClient and WebViewStateManager, so all three see
    // the same WebView and restoring flag.
    private val stateHolder = WebViewHolder()

    override fun setupLogic(logic: VasLogic, initializer: InitializerHelper) {
        // Connects the alert dialog's positive button to whichever JsResult is waiting for
        // confirmation.
        val alertEventSource = SimpleEventDispatcher<Unit>()
        val jsAlert =
            withParamAsMessage(logic.alertFor())
                .withPrimaryButton()
                .nonCancelable()
                .onPositive { alertEventSource.propagateEvent() }
        // Has no positive action here; handleFailLight sets one each time it runs.
        val failAlert =
            withParamAsMessage(logic.alertFor())
                .withPrimaryButton()
                .nonCancelable()
        // The first lambda shows a dialog through handleFailLight, and the second logs the error
        // and finishes the activity.
        val errorHandler =
            FallbackErrorHandler(
                { e -> handleFailLight(failAlert, this, logic, e) },
                { e -> handleFailHeavy(this, e) },
            )
        failHandler.setErrorHandler(errorHandler)
        // Throws IllegalArgumentException with this message if the intent cannot be parsed.
        val startParams = requireNotNull(parse(requireActivity().intent)) { "start params not found" }
        val webStore = viewModels { TopUpsViewModel(startParams, AuthHolder) }.value
        // After an unauthorized-error event, a successful outcome initializes the store again with
        // the same parameters, and any other outcome calls returnOk.
        vasImpl.eventSource.registerListener(AuthActions.unauthorizedErrors) { event ->
            if (event.isSuccessful) {
                viewLifecycleScope.launch(job) { webStore.initWebStore(startParams) }
            } else {
                logic.returnOk()
            }
        }
        val openDialer = logic.callActionDialPhone()
        val openMail = logic.callSendEmail(
            { params -> params.emailAddress },
            { params -> params.subject },
            { params -> params.text },
        )
        // Reports page loading to the view model and is reset before any page starts loading.
        val pageState = PageLoadLoadingState(webStore::onWebAppLoading)
        pageState.reset()
        // Is true on every run after the first, so the URL collector below skips loadUrl and
        // leaves the page to restoreState.
        stateHolder.isRestoringFromBundle = !initializer.isFirstRun
        val stateSaver = WebViewStateManager(stateHolder)
        // Saves through the state manager and hands the restored value back through its savedState
        // setter.
        logic.registerSavedValue(stateSaver::saveState, stateSaver::savedState::set)

        addOnBinding(initializer) {
            stateHolder.webView = webView
            // Registered with this fragment as lifecycle owner, so the callback is removed when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@TopUpsFragment, BackPressCallback(webView, requireActivity()))
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            val webViewClient = WebStoreWebViewClient(
                webView,
                webStore,
                logic,
                this@TopUpsFragment,
                openDialer,
                openMail,
                pageState::onPageFinished,
                failHandler = failHandler,
                stateHolder = stateHolder,
            )
            webView.webViewClient = webViewClient
            webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, progress: Int) {
                        // Any value below 100 counts as loading; for example, 100 sets false, and
                        // the collector below then hides the progress layout.
                        webStore.loading.value = progress < 100
                        pageState.setProgress(progress)
                    }

                    override fun onJsAlert(
                        view: WebView?,
                        url: String,
                        message: String,
                        result: JsResult,
                    ): Boolean {
                        // Returning true tells the WebView that the alert is handled here, so the
                        // page waits until result.confirm is called.
                        jsAlert.execute(message)
                        // The JS alert is confirmed once the dialog's positive button is pressed.
                        alertEventSource.registerOneShotListener(AcceptAllFilter.getInstance()) { result.confirm() }
                        return true
                    }
                }
            // Applies a content state that already exists when the view is recreated, before the
            // collector below runs.
            webStore.contentState.value?.let(webViewClient::checkHost)
            stateSaver.webView = webView
            // Must run after the WebView is assigned, because restoring writes into that WebView.
            stateSaver.restoreState()
            viewLifecycleScope.launch(job) {
                webStore.loading
                    .filterNotNull()
                    .collect { loading ->
                        root.findViewById<LinearLayout>(R.id.webview_progress_bar_layout).showOrHide(loading)
                    }
            }
            viewLifecycleScope.launch(job) {
                webStore.url
                    .filterNotNull()
                    .collect { address ->
                        if (stateHolder.isRestoringFromBundle.not()) loadPage(this@addOnBinding, pageState, address)
                    }
            }
            viewLifecycleScope.launch(job) {
                webStore.buttonText
                    .filterNotNull()
                    .collect { buttonText ->
                        webStore.buttonText.value = null
                        openUri(logic, Uri.parse(buttonText))
                    }
            }
            viewLifecycleScope.launch(job) {
                webStore.contentState
                    .filterNotNull()
                    .collect { config -> webViewClient.checkHost(config) }
            }
            // Launched without job, so this collector and the next are tied only to the view
            // lifecycle scope.
            viewLifecycleScope.launch {
                webStore.dialogVisible
                    .filterNotNull()
                    .collect {
                        // Cleared before returning so the request is handled once.
                        webStore.dialogVisible.value = null
                        logic.returnOk()
                    }
            }
            viewLifecycleScope.launch {
                webStore.webStoreUnavailable
                    .filterNotNull()
                    .collect {
                        webStore.webStoreUnavailable.value = null
                        vasImpl.refreshAction.execute()
                    }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the state restored in setupLogic.
        stateHolder.postRestored()
    }

    companion object {
        private fun openUri(logic: VasLogic, uri: Uri) {
            // PDF links get an explicit MIME type so that a PDF viewer is resolved; other links
            // rely on the URI alone.
            if (uri.isPdf()) {
                val intent = Intent(Intent.ACTION_VIEW).apply { setDataAndType(uri, "application/pdf") }
                (logic.context as FragmentActivity).startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
                (logic.context as FragmentActivity).startActivity(intent)
            }
        }

        private fun loadPage(binding: WebStoreMainActivityBinding, pageState: PageLoadLoadingState, address: String) {
            // Aborts the current load tracking so the new address starts a fresh loading sequence.
            pageState.abort()
            binding.webView.loadUrl(address)
        }

        private fun handleFailLight(
            failAlert: DialogActionBuilder.Alert<String>,
            fragment: TopUpsFragment,
            logic: VasLogic,
            throwable: Throwable,
        ) {
            // Dismissing the failure dialog calls returnOk.
            failAlert.onPositive { logic.returnOk() }
            // Combines the generic failure text with details from the throwable.
            failAlert.execute(ErrorMessages.formatMessage(fragment.getString(R.string.webapp_main_failure_message), throwable))
        }

        private fun handleFailHeavy(fragment: TopUpsFragment, throwable: Throwable) {
            Logger2.logVas("heavy fail: $throwable")
            // Finishes the host activity directly, with no dialog shown.
            fragment.requireActivity().finish()
        }
    }
}

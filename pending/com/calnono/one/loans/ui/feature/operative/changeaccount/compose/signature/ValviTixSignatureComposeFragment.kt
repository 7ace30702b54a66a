/*
 * Runs the signature (SCA) step for changing a loan's linked account. After injection in onAttach,
 * the view model's operative data supplies the signature challenge, and the position values the
 * user enters are sent to the view model. The view model's event flow then shows or hides loading,
 * moves the operative forward, or shows an error. Screen views and SCA errors go to the analytics
 * tracker under one screen name.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.loans.di.LoansInjector
import app.resources5.ResourceIds2
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dialogs.showInfoDialog
import component.ComponentProvider
import sca.changeaccount.ScaResult
import javax.inject.Inject

class ValviTixSignatureComposeFragment :
    OneOperativeSignatureStepFragment() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    private val viewModel: ValviTixSignatureComposeViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans injector exposed by the application component
        val loansInjector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<LoansInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                // Thrown when the application context is not a ComponentProvider or its component
                // is not a LoansInjector, so the fragment never runs without its injected fields.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs in onAttach so tracker and errorHandler are set before onResume and event rendering
        // read them.
        loansInjector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen is counted again.
        tracker.trackScreen(CHANGE_LINKED_ACCOUNT_SCA_SCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When operativeData is null no signature is submitted, but observers and the toolbar are
        // still set up.
        viewModel.operativeData?.let { submitSignature(it.signatureSca) }

        observeViewModel()
        setupToolbar()
    }

    private fun setupToolbar() {
        (topBarManager.findTopBar() as? OneTopBar)?.apply {
            title = stringProvider.getString(ResourceIds2.loans_sca_header)
            backButtonContentDescription = stringProvider.getString(ResourceIds2.back_cont_des_back)
            focusPrimaryTitleForAccessibility()
            // The back action is only registered when the top bar is enabled; it opens an info
            // dialog instead of leaving at once.
            if (isTopBarEnabled) {
                topBarManager.setBackAction(this@ValviTixSignatureComposeFragment) {
                    navigateBack()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.events
            .onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderEvent(event: ValviTixSignatureComposeViewModel.Event) {
        // OnSignatureValidated passes the operative data from the view model to the controller to
        // advance; GlobalError goes to the shared error handler.
        when (event) {
            is ValviTixSignatureComposeViewModel.Event.Loading -> toggleLoading(event.isLoading)
            is ValviTixSignatureComposeViewModel.Event.OnSignatureValidated -> operativeController.goNext(
                event.operativeData
            )
            is ValviTixSignatureComposeViewModel.Event.OnSignatureError -> showError(
                event.scaResult
            )
            is ValviTixSignatureComposeViewModel.Event.GlobalError -> errorHandler.handleError(
                this,
                event.error
            )
        }
    }

    override fun showPositionValues(fillValues: List<String>, positions: List<Int>) {
        // Loading is shown here, and hiding it depends on a later Loading(false) event from the
        // view model.
        loadingManager.showLoading(this)
        viewModel.submitPositions(fillValues, positions)
    }


    private fun navigateBack() {
        showInfoDialog(stringProvider)
    }

    private fun showError(scaResult: ScaResult) {
        // Only ScaError carries a code and message to track; any other ScaResult is shown as a
        // session-expired error.
        if (scaResult is ScaResult.ScaError) {
            trackError(scaResult.code, scaResult.errorMessage)
            handleScaError(scaResult.scaErrorModel, scaResult.errorMessage)
        } else {
            errorHandler.showSessionExpiredError(this)
        }
    }

    private fun toggleLoading(loading: Boolean) {
        if (loading) {
            loadingManager.showLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun trackError(code: String?, description: String?) {
        tracker.trackEvent(
            name = CHANGE_LINKED_ACCOUNT_SCA_SCREEN,
            event = "error",
            params = mapOf(
                "cod_error" to (code ?: ""),
                "desc_error" to (description ?: "")
            )
        )
    }

    companion object {
        private const val CHANGE_LINKED_ACCOUNT_SCA_SCREEN = "prestamos_cambio_cuenta_asociada_firma"
    }
}

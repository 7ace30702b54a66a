/*
 * Drives the signature step of an operative flow: it renders the signature request held by the
 * view model, sends the entered position values for validation, and reacts to the results.
 * onAttach injects the tracker, loader and error handler, so they are set before onViewCreated or
 * onResume use them. onViewCreated renders the signature and subscribes to the view model's
 * eventFlow. showPositionValues starts validation, and each emitted event becomes one of four
 * outcomes: a loader toggle, an SCA scenario passed to navigation, an SCA error, or a global
 * error.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureViewModel.Event.GlobalError
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureViewModel.Event.Loading
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureViewModel.Event.OnSignatureError
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureViewModel.Event.OnSignatureValidated
import analytics2.AnalyticsTracker
import app.loans.di.LoansInjector
import component.ComponentProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sca.changeaccount.ScaResult

class ValviTixSignatureFragment : LisboaOperativeSignatureStepFragment() {

    private val viewModel by viewModels<ValviTixSignatureViewModel> { viewModelFactory }

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<LoansInjector>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${LoansInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${LoansInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    /**
     * Runs on every resume, so coming back to this screen logs the screen view again.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreen("prestamos_cambio_cuenta_asociada_firma")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null infoWrapper skips rendering, but the event observer is still attached below.
        viewModel.infoWrapper?.let {
            renderSignature(it.signatureSca)
        }
        attachObserver()
    }

    /**
     * The loader appears before validation starts; the outcome comes back asynchronously as events
     * on eventFlow, not as a return value.
     */
    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        loadingManager.showLoading(this)
        viewModel.validateSignature(values, positions)
    }

    /**
     * Collection is tied to the view lifecycle scope, so it stops when the view is destroyed and
     * starts again for each new view.
     */
    private fun attachObserver() {
        viewModel.eventFlow
            .onEach {
                renderEvent(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The when expression has no else branch, so a new Event subtype must be handled here for this
     * code to compile.
     */
    private fun renderEvent(event: ValviTixSignatureViewModel.Event) = when (event) {
        is Loading -> {
            showLoading(loading = event.visible)
        }

        is OnSignatureValidated -> {
            navigation.setScaScenario(event.scaScenarioModel)
        }

        is OnSignatureError -> {
            renderError(event.error)
        }

        is GlobalError -> {
            errorHandler.handleError(this, event.error)
        }
    }

    /**
     * Only ScaError carries a code and message; every other ScaResult is shown as an expired
     * session.
     */
    private fun renderError(error: ScaResult) {
        if (error is ScaResult.ScaError) {
            trackError(error.code, error.errorMessage)
            onScaError(error.scaErrorModel, error.errorMessage)
        } else {
            errorHandler.showSessionExpiredError(this)
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            loadingManager.showLoading(this)
        } else {
            loadingManager.hideDialogSuspend(this)
        }
    }

    /**
     * Null values are sent as empty strings, so both keys are always present; for example, a null
     * code with message "X" sends cod_error="" and desc_error="X".
     */
    private fun trackError(errorCode: String?, errorMessage: String?) {
        tracker.trackEvent(
            category = "prestamos_cambio_cuenta_asociada_firma",
            action = "error",
            params = mapOf(
                "cod_error" to (errorCode ?: ""),
                "desc_error" to (errorMessage ?: "")
            )
        )
    }
}

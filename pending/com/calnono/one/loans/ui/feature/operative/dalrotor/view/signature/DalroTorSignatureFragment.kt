/*
 * Drives the signature step of a loan operative flow: entering the requested position values shows
 * a loader and sends them to the view model for validation. The fragment then renders the events
 * the view model emits. Dependencies are injected in onAttach from the application's component, so
 * they exist before later lifecycle calls use them. Events drive the loader, the controller's SCA
 * handling or next step, or one of two error paths.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.amortization2.ScaResult
import component.ComponentProvider
import app.loans.di.LoansInjector
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DalroTorSignatureFragment : LisboaOperativeSignatureStepFragment() {

    private val viewModel: DalroTorSignatureViewModel by viewModels {
        viewModelFactory
    }

    /**
     * The loader is shown before validation starts; within this class, only a LoadingEvent with
     * visible false hides it again.
     */
    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        loadingManager.showLoading(this)
        viewModel.validateSignature(values, positions)
    }

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
        // Throws with setup guidance when the application context is not a ComponentProvider or
        // its component is not a LoansInjector, rather than leaving the lateinit fields unset.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    /**
     * Runs on every resume, so the screen is tracked again and the info icon is hidden again each
     * time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupAnalyticsTracking()
        hideTopBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When infoWrapper is null, no signature is rendered.
        viewModel.infoWrapper?.let { renderSignature(it.signature) }
        observeEvents()
    }

    private fun observeEvents() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed, and a
        // recreated view starts a new collector here.
        viewModel.eventFlow
            .onEach { event ->
                renderEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderEvent(event: DalroTorSignatureViewModel.Event) {
        when (event) {
            is DalroTorSignatureViewModel.Event.LoadingEvent -> {
                setLoading(event.visible)
            }
            is DalroTorSignatureViewModel.Event.SignatureValidatedEvent -> {
                // Standard validation hands off to the controller's SCA scenario, while the new
                // mortgage law event below goes straight to the next step.
                controller.handleScaScenario(event.scaScenarioModel)
            }
            is DalroTorSignatureViewModel.Event.SignatureValidatedNewMortgageLawEvent -> {
                goToNextStep()
            }
            is DalroTorSignatureViewModel.Event.SignatureErrorEvent -> {
                showError(event.error)
            }
            is DalroTorSignatureViewModel.Event.GlobalErrorEvent -> {
                errorHandler.handleError(this, event.error)
            }
        }
    }

    private fun goToNextStep() = controller.next()

    /**
     * Only ScaError results are tracked and passed to onScaError with their scenario; any other
     * ScaResult is shown as an expired session.
     */
    private fun showError(error: ScaResult) {
        when (error) {
            is ScaResult.ScaError -> {
                trackError(error.code, error.errorMessage)
                onScaError(error.scaScenarioModel, error.errorMessage)
            }
            else -> {
                errorHandler.showSessionExpiredError(this)
            }
        }
    }

    private fun setLoading(state: Boolean) {
        if (state) loadingManager.showLoading(this) else loadingManager.hideLoading(this)
    }

    private fun hideTopBar(): OneTopBar? =
        topBarManager.topBar?.apply {
            setInfoIconVisible(visible = false)
        }

    private fun setupAnalyticsTracking() {
        tracker.trackScreen(screenName = "prestamos_amortizacion_anticipada_firma")
    }

    /**
     * A null code or message is sent as an empty string, so both parameters are always present in
     * the event.
     */
    private fun trackError(errorCode: String?, errorMessage: String?) {
        tracker.trackEvent(
            name = "prestamos_amortizacion_anticipada_firma",
            eventType = "error",
            params = mapOf(
                "cod_error" to  errorCode.orEmpty(),
                "desc_error" to errorMessage.orEmpty()
            )
        )
    }
}

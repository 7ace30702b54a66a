/*
 * Runs a signature step. In onAttach it gets its dependencies from the application's LoansInjector
 * component, then passes the entered signature characters and their positions to
 * DalroTorSignatureViewModel and reacts to that view model's event flow. The events turn the
 * loading indicator on or off, hand a validated SCA scenario to the operative controller, move
 * straight to the next step, or send SCA and global errors to the error handlers with analytics
 * tracking. onResume records the screen and sets up the top bar info action.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature.DalroTorSignatureViewModel
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.loans.di.LoansInjector
import dialog.showInfoDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.amortization2.ScaResult

class DalroTorSignatureComposeFragment : OneOperativeSignatureStepFragment() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * viewModelFactory is read when viewModel is first accessed, so injection in onAttach must
     * finish before anything touches viewModel.
     */
    private val viewModel: DalroTorSignatureViewModel by viewModels {
        viewModelFactory
    }

    override fun showPositionValues(signatureCharacters: List<String>, indexCharacters: List<Int>) {
        // The loading indicator shows before validation starts, and in this class only a later
        // LoadingEvent with false hides it.
        loadingManager.showOneLoading(this)
        viewModel.validateSignature(signatureCharacters, indexCharacters)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? LoansInjector }
            .firstOrNull()
            ?: run {
                // The sequence holds one element, so firstOrNull gives a LoansInjector or null. It
                // is null when the application context is not a ComponentProvider or its component
                // is not a LoansInjector, and then attaching fails at once.
                val simpleName = LoansInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen(SCREEN_NAME)
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null infoWrapper already holds a signature, and it is submitted before event
        // collection starts.
        viewModel.infoWrapper?.let {
            submitSignature(it.signature)
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Collection is tied to the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted by each new onViewCreated.
        viewModel.eventFlow.onEach {
            renderEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateNext() {
        operativeController.next()
    }

    private fun renderError(scaResult: ScaResult) {
        // Only ScaError carries a code and a message, which are both tracked and handed to
        // handleScaError; any other result shows a generic error.
        if (scaResult is ScaResult.ScaError) {
            trackError(scaResult.code, scaResult.errorMessage)
            handleScaError(scaResult.scaErrorModel, scaResult.errorMessage)
        } else {
            errorHandler.showError(this)
        }
    }

    private fun renderEvent(event: DalroTorSignatureViewModel.Event) {
        // A new-mortgage-law validation skips onSignatureValidated and moves straight to the next
        // step, while a regular validation passes its SCA scenario to the controller.
        when (event) {
            is DalroTorSignatureViewModel.Event.LoadingEvent -> showLoading(event.isLoading)
            is DalroTorSignatureViewModel.Event.SignatureValidatedEvent -> operativeController.onSignatureValidated(event.scaScenarioModel)
            is DalroTorSignatureViewModel.Event.SignatureValidatedNewMortgageLawEvent -> navigateNext()
            is DalroTorSignatureViewModel.Event.SignatureErrorEvent -> renderError(event.scaError)
            is DalroTorSignatureViewModel.Event.GlobalErrorEvent -> errorHandler.handleError(this, event.error)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) loadingManager.showOneLoading(this)
        else loadingManager.hideLoading(this)
    }

    private fun setupToolbar() {
        // Because the cast is nullable, a null toolbar skips setup, but a non-null toolbar of
        // another type throws ClassCastException.
        val oneTopBar = topBarManager.toolbar as OneTopBar?
        oneTopBar?.apply {
            setInfoIconVisible(false)
            // The info icon is hidden either way, and the click action that opens the info dialog
            // is registered only when the top bar is enabled.
            if (isTopBarEnabled) topBarManager.setInfoClickAction(
                this@DalroTorSignatureComposeFragment
            ) { showInfoDialog(resourceProvider) }
        }
    }

    /**
     * Null values become empty strings, so for a null code with message "x" the map is cod_error
     * to "" and desc_error to "x".
     */
    private fun trackError(errorCode: String?, errorMessage: String?) =
        analyticsTracker.trackEvent(
            SCREEN_NAME,
            "error",
            mapOf(
                "cod_error" to errorCode.orEmpty(),
                "desc_error" to errorMessage.orEmpty()
            )
        )

    companion object {
        // trackScreen and trackError share this name, so screen views and errors are reported
        // under the same screen.
        private const val SCREEN_NAME = "prestamos_amortizacion_anticipada_firma"
    }
}

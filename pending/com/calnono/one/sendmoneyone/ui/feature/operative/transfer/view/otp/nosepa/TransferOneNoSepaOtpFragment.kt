/*
 * Runs the one-time-code step of a non-SEPA transfer. onAttach injects the fragment from the
 * application component. onViewCreated then tracks the screen and collects the view model's state
 * and event flows. An entered code goes to the view model for validation, and the result comes
 * back as an event. A good code continues the SCA scenario, a bad code shows the SCA error, and a
 * service failure shows the generic error. Loading states toggle the loader.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.nosepa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.stepper.StepImpl
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferSignatureOtpAction
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.nosepa.TransferOneNoSepaConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.signature.nosepa.TransferOneNoSepaOtpViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TransferOneNoSepaOtpFragment : OneOperativeOtpStepFragment() {

    /**
     * The lazy delegate builds the view model on first access, in onViewCreated, which comes after
     * onAttach has run injection.
     */
    private val viewModel by viewModels<TransferOneNoSepaOtpViewModel> { viewModelFactory }

    /**
     * Throws IllegalStateException when the application context is not a ComponentProvider or its
     * component is not a SendMoneyFragmentInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for ${SendMoneyFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreen(SendMoneyTrackerTag.TransferOneOperative.NO_SEPA_OTP.screenName)
        // Collecting in the view lifecycle scope stops both flows when the view is destroyed, so a
        // recreated view does not stack duplicate collectors.
        viewModel.stateFlow.onEach { state -> handleState(state) }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow.onEach { event -> observeEvents(event) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Every state except Loading hides the loader, including error and success states.
     */
    private fun handleState(state: TransferOneNoSepaOtpViewModel.State) {
        when (state) {
            is TransferOneNoSepaOtpViewModel.State.Loading -> setLoadingVisible(true)
            else -> setLoadingVisible(false)
        }
    }

    /**
     * Actions other than these three are ignored. A null service error message is shown as an
     * empty string.
     */
    private fun observeEvents(event: TransferSignatureOtpAction) {
        when (event) {
            is TransferSignatureOtpAction.OtpOk -> operativeController.continueWithScaScenario(event.scaScenarioModel)
            is TransferSignatureOtpAction.OtpError -> showScaError(event.errorMessage, event.error)
            is TransferSignatureOtpAction.ServiceError -> errorHandler.showGenericError(this, event.errorMessage.orEmpty())
            else -> {}
        }
    }

    override fun showResendAlert() {
        // The resend request sends the user back to the confirmation step instead of asking for a
        // new code from here.
        operativeController.navigateToStep(StepImpl(TransferOneNoSepaConfirmationFragment::class.java, null, null, true, true))
    }

    override fun onOtpEntered(otp: String) {
        viewModel.validateOtp(otp)
    }
}

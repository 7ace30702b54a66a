/*
 * Hosts an OTP entry step: on attach it injects itself from the application's component, then on
 * view creation it tracks the screen and collects the view model's state and event flows for the
 * lifetime of the view. State only toggles the loading indicator, while events send a validated
 * scenario to the shared operative view model, show errors or reload the scenario. User actions
 * (resend, OTP entry) go straight to the view model, and their results come back through the event
 * flow.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferSignatureOtpAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider
import app.sendmoney.inject2.SendMoneyFragmentInjector

class TransferOneOtpFragment : OneOperativeOtpStepFragment() {

    /**
     * The delegate is lazy, so the factory is first read when viewModel is first used, which here
     * happens in onViewCreated after onAttach has run inject.
     */
    private val viewModel: TransferOneOtpViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                // error throws IllegalStateException, so a missing binding fails attach at once
                // instead of leaving injected members unset.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When infoWrapper is null the SEPA type passed here is null too.
        tracker.trackScreen(
            SendMoneyTrackerTag.TransferOneOperative.getOtpScreenName(viewModel.infoWrapper?.currentSepaType)
        )

        // Both collections are bound to the view's lifecycle scope, so they stop when the view is
        // destroyed and start again for a recreated view.
        viewModel.events
            .onEach { observeEvents(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state
            .onEach(::handleState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only Loading shows the loader; every other state hides it.
     */
    private fun handleState(state: TransferOneOtpViewModel.State) {
        when (state) {
            is TransferOneOtpViewModel.State.Loading -> setLoadingVisible(true)
            else -> setLoadingVisible(false)
        }
    }

    /**
     * A ServiceError with a null message still shows the generic error, using an empty string.
     */
    private fun observeEvents(event: TransferSignatureOtpAction) {
        when (event) {
            is TransferSignatureOtpAction.OtpOk -> operativeViewModel.updateScaScenario(event.scaScenarioModel)
            is TransferSignatureOtpAction.OtpError -> showScaError(event.errorMessage, event.error)
            is TransferSignatureOtpAction.ServiceError -> errorHandler.showGenericError(this, event.errorMessage.orEmpty())
            is TransferSignatureOtpAction.ReloadOtpOk -> onScenarioLoaded(event.scaScenarioModel)
        }
    }

    /**
     * The reload result arrives later as an event handled by observeEvents.
     */
    override fun showResendAlert() {
        viewModel.reloadOtp()
    }

    override fun onOtpEntered(otp: String) {
        viewModel.validateOtp(otp)
    }

}

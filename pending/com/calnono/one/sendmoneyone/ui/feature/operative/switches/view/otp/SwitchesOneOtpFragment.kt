/*
 * Connects an OTP step screen to SwitchesOneSignatureOtpViewModel. On attach it gets the injector
 * from the application and injects itself. Once the view exists, it collects the view model's
 * loading state and events for as long as the view lives. Code entry and resend requests from the
 * base step go to the view model, and its events move the operative on, show an error, or reload
 * the scenario.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.otp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.sendmoney.inject2.SendMoneyFragmentInjector
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature.Event
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature.LoadingState
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature.SwitchesOneSignatureOtpViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider

class SwitchesOneOtpFragment : OneOperativeOtpStepFragment() {
    /**
     * Built lazily with viewModelFactory on first access, which happens in onViewCreated, after
     * onAttach has run injection.
     */
    private val viewModel by viewModels<SwitchesOneSignatureOtpViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                // error throws IllegalStateException when the application is not a
                // ComponentProvider or its component is not a SendMoneyFragmentInjector.
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again when a new view is created.
        viewModel.state.onEach(this::handleLoading).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventsFlow.onEach(this::observeEvents).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleLoading(loadingState: LoadingState) {
        setLoadingVisible(loadingState.isActive)
    }

    private fun observeEvents(event: Event) {
        // A null ServiceError message reaches the error handler as an empty string.
        when (event) {
            is Event.OtpOk -> operativeController.next(event.scaScenarioModel)
            is Event.OtpError -> showScaError(event.errorMessage, event.error)
            is Event.ServiceError -> errorHandler.showOneGenericError(this, event.errorMessage ?: "")
            is Event.ReloadOtpOk -> onScenarioLoaded(event.scaScenarioModel)
        }
    }

    /**
     * Both methods only delegate, and their outcomes come back later through eventsFlow.
     */
    override fun showResendAlert() = viewModel.onResendOtp()

    override fun onOtpEntered(otp: String) = viewModel.onOtpReceived(otp)
}

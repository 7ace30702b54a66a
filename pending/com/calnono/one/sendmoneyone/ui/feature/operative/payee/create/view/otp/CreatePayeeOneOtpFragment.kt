/*
 * Runs the OTP step of the create-payee operative. An entered code goes to the view model for
 * validation. The view model's event flow moves the operative to the next step or shows an error,
 * and its state flow toggles the loading indicator. The tracker is injected in onAttach so it is
 * ready before onViewCreated starts the observers. A screen view is tracked each time the
 * activity-scoped preferences flow emits.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.sendmoney.inject2.SendMoneyFragmentInjector
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.model.PayeeOperativeSignatureOtpAction
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreatePayeeOneOtpFragment : OneOperativeOtpStepFragment() {

    private val otpViewModel: CreatePayeeOneOtpViewModel by viewModels { viewModelFactory }

    /**
     * Because it comes from activityViewModels, this instance belongs to the hosting activity, not
     * to this step.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyFragmentInjector }
        // This fails during attach if the application does not provide this injector, before any
        // lateinit field can be read.
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()
    }

    override fun onOtpEntered(otp: String) {
        otpViewModel.validateOtp(otp)
    }

    private fun attachObservers() {
        // Each flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and starts again on the next onViewCreated.
        otpViewModel.events.onEach(::observeEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        otpViewModel.state.onEach(::handleState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        userPrefsViewModel.observePrinoMex()
            .onEach { productFamily ->
                val operative = SendMoneyTrackerTag.CreatePayeeOperative.OTP
                tracker.trackScreen(
                    operative.screenName,
                    SendMoneyTrackerTag.CreatePayeeOperative.buildParams(operative.pageType, productFamily.first.type.metric)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents(otpResult: PayeeOperativeSignatureOtpAction) {
        when (otpResult) {
            is PayeeOperativeSignatureOtpAction.OtpOk -> operativeController.nextStep(otpResult.scaScenarioModel)
            is PayeeOperativeSignatureOtpAction.OtpError -> showScaError(otpResult.errorMessage, otpResult.error)
            is PayeeOperativeSignatureOtpAction.ServiceError -> errorHandler.showGenericError(this, otpResult.errorMessage.orEmpty())
        }
    }

    private fun handleState(viewState: CreatePayeeOneOtpViewModel.CreatePayeeState) {
        when (viewState) {
            is CreatePayeeOneOtpViewModel.CreatePayeeState.LoadingState -> setLoadingVisible(true)
            else -> setLoadingVisible(false)
        }
    }
}

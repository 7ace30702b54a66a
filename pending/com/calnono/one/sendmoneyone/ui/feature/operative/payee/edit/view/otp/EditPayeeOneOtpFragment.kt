/*
 * OTP step of the edit-payee flow. After attaching and injecting itself, it waits for its view,
 * then collects three flows: the view model's OTP results, its UI state, and the user-preference
 * selection used for screen tracking. A code the user enters goes to the view model for
 * validation. Each result then shows an SCA error, moves the operative forward, or shows a generic
 * error.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp.EditPayeeOneOtpViewModel.UiState
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sca.otp.OtpResult
import component.ComponentProvider

class EditPayeeOneOtpFragment : OneOperativeOtpStepFragment() {

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val viewModel: EditPayeeOneOtpViewModel by viewModels { viewModelFactory }
    /**
     * activityViewModels scopes this instance to the host activity, so it is shared with other
     * fragments there rather than owned by this one.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here and not in onAttach because they are tied to viewLifecycleOwner,
        // which exists only once the view does.
        attachObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyFragmentInjector } as SendMoneyFragmentInjector?
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    override fun onOtpEntered(otp: String) {
        viewModel.validateOtp(otp)
    }

    private fun attachObservers() {
        // launchIn on the view lifecycle scope cancels these collectors when the view is
        // destroyed, and a new view starts fresh ones.
        viewModel.events.onEach(::observeEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.uiState.onEach(::handleState).launchIn(viewLifecycleOwner.lifecycleScope)
        // A screen view is tracked on every emission of this flow, so each change of selection
        // records the OTP screen again. Only the first element of the emitted pair is read.
        userPrefsViewModel.observePrinoMex().onEach { (selection, _) ->
            tracker.trackScreen(
                SendMoneyTrackerTag.EditPayeeOperative.OTP.screenName,
                SendMoneyTrackerTag.EditPayeeOperative.buildParams(
                    SendMoneyTrackerTag.EditPayeeOperative.OTP.pageType,
                    selection.selectionType.metric
                )
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents(newEvent: OtpResult) {
        when (newEvent) {
            is OtpResult.OtpError -> showScaError(newEvent.errorMessage, newEvent.error)
            is OtpResult.OtpOk -> operativeController.continueOperative(newEvent.scaScenarioModel)
            is OtpResult.ServiceError -> errorHandler.showGenericError(this, newEvent.errorMessage ?: "")
        }
    }

    private fun handleState(newState: UiState) {
        // Every state other than Loading hides the loading indicator.
        if (newState is UiState.Loading) {
            setLoadingVisible(true)
        } else {
            setLoadingVisible(false)
        }
    }
}

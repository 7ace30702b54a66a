/*
 * Runs the one-time-password step of removing a standing order. A code typed by the user goes to
 * the activity-scoped RemoveStandingOrderViewModel, and the LiveData it returns is observed and
 * routed by state. Success hands the returned SCA scenario to the operative controller. Loading
 * toggles the overlay. SCA failures stay on this screen, other removal errors advance the flow,
 * and global errors go to the shared error handler. Dependencies must be injected in onAttach
 * before any of this can run.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.otp

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.calnono.one.domain.model.sca.OtpScaRequestModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.otp.LisboaOperativeOtpStepFragment
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.RemoveStandingOrderViewModel
import component.ComponentProvider
import cards.operativeerror.CardsOperativeError
import progressbar.holder.CustomProgressBarHolder
import resources.R
import app.sendmoney.inject.SendMoneyInjector

class RemoveStandingOrderOtpFragment : LisboaOperativeOtpStepFragment() {

    /**
     * Scoped to the host activity, so steps hosted by the same activity share one instance. It is
     * created lazily on first access with the inherited viewModelFactory, which has to be set by
     * then.
     */
    private val viewModel by activityViewModels<RemoveStandingOrderViewModel> { viewModelFactory }

    /**
     * Assigned only through RemoveStandingOrderOtpFragmentMembersInjector, and reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var stepBarManager: CustomProgressBarHolder

    override fun setupToolbar(): GenericToolbar? {
        // The manager is read before the base setup runs. Because the cast below is to a nullable
        // GenericToolbar, it yields null and skips the title only when the manager holds no
        // toolbar.
        val manager = toolbarManager
        super.setupToolbar()
        return (manager.toolbar as GenericToolbar?)?.apply {
            titleSecondary = stringProvider.getString(R.string.scheduled_brand_title)
        }
    }

    override fun showResendAlert() {
        super.showResendAlert()
        // Runs after the base alert, putting the controller back on a fresh OtpSca scenario so the
        // resent code is validated as a new OTP challenge.
        operativeController.setScaScenario(ScaScenarioModel.OtpSca())
    }

    /**
     * Each call starts a new validation and adds an observer tied to the view lifecycle, so the
     * observers are dropped when the view is destroyed.
     */
    override fun onOtp(otp: String) {
        viewModel.validateOtp(OtpScaRequestModel(otp))
            .observe(viewLifecycleOwner) { handleValidateOtp(it) }
    }

    private fun handleValidateOtp(uiState: RemoveStandingOrderViewModel.StandingOrderRemoveState) {
        when (uiState) {
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.OnSuccess -> operativeController.setScaScenario(uiState.scaScenarioModel)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.Loading -> showLoading(uiState.visible)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.OnRemoveError -> handleError(uiState.error)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.GlobalError -> errorHandler.handleError(this, uiState.error)
        }
    }

    /**
     * Only a ScaError keeps the user on the OTP screen, with its message and SCA detail. Any other
     * CardsOperativeError moves the controller on to its next step.
     */
    private fun handleError(error: CardsOperativeError) {
        when (error) {
            is CardsOperativeError.ScaError -> {
                showScaError(error.message, error.scaError)
            }
            else -> operativeController.next()
        }
    }

    private fun showLoading(visible: Boolean) {
        if (visible) loadingFragmentManager.showLoading(this)
        else loadingFragmentManager.hideLoading(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money bindings exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyInjector } as SendMoneyInjector?
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching this fragment in an application
                // whose component is not a SendMoneyInjector fails at once.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection happens in onAttach so the fields are ready before the view exists and before
        // onOtp first touches the view model.
        injector.inject(this)
    }
}

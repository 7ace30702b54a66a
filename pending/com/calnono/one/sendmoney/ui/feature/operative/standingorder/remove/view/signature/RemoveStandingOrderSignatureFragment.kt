/*
 * Runs the signature step of removing a standing order, sharing the activity-scoped
 * RemoveStandingOrderViewModel with the other steps. When the view is created it renders the view
 * model's signature and records a screen view tagged with the standing order type. Accepting sends
 * the chosen values and positions for validation, and the observed state is routed like this:
 * success passes the SCA scenario to the operative controller, loading shows a captioned overlay,
 * SCA errors are tracked and then shown, other removal errors advance the flow, and global errors
 * go to the error handler.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.RemoveStandingOrderViewModel
import component.ComponentProvider
import cards.operativeerror.CardsOperativeError
import resources.R
import app.sendmoney.inject.SendMoneyInjector

class RemoveStandingOrderSignatureFragment : LisboaOperativeSignatureStepFragment() {

    private val viewModel by activityViewModels<RemoveStandingOrderViewModel> { viewModelFactory }

    /**
     * This field and the next two are assigned by
     * RemoveStandingOrderSignatureFragmentMembersInjector, and using any of them before that
     * throws.
     */
    lateinit var loadingFragmentManager: LoadingFragmentManager

    lateinit var errorHandler: ErrorHandler

    lateinit var trackerManager: AnalyticsTracker

    /**
     * The values and positions are passed through unchanged. Each click adds another observer
     * bound to the view lifecycle.
     */
    override fun onSignAcceptClick(values: List<String>, positions: List<Int>) {
        viewModel.validateSignature(values, positions).observe(viewLifecycleOwner) { state ->
            handleValidateSignature(state)
        }
    }

    fun handleValidateSignature(state: RemoveStandingOrderViewModel.StandingOrderRemoveState) {
        when (state) {
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.OnSuccess ->
                operativeController.setScaScenario(state.scaScenarioModel)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.Loading ->
                showLoading(state)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.OnRemoveError ->
                handleError(state.error)
            is RemoveStandingOrderViewModel.StandingOrderRemoveState.GlobalError ->
                errorHandler.handleError(this, state.error)
        }
    }

    private fun showLoading(state: RemoveStandingOrderViewModel.StandingOrderRemoveState.Loading) {
        if (state.visible)
            // Only the show call carries the removal caption, since hiding needs no text.
            loadingFragmentManager.showLoading(this, stringProvider.getString(R.string.sendMoney_removeStandingOrderLoading_text))
        else loadingFragmentManager.hideLoading(this)
    }

    private fun handleError(error: CardsOperativeError) {
        when (error) {
            is CardsOperativeError.ScaError -> {
                // The type is nullable, and the safe call then leaves the tracked tag null instead
                // of failing.
                val standingOrderType = viewModel.scaFlow.standingOrderType
                // The event reuses the screen's event name and type tag and adds the error message
                // and code. It is sent before the error is shown.
                trackerManager.trackEvent(
                    "transferencias_programadas_baja_firma",
                    "error",
                    mapOf(
                        "tipo_envio_programado" to standingOrderType?.toTrackerTag(),
                        "desc_error" to error.message,
                        "cod_error" to error.code
                    )
                )
                // The description, not the message, is what the user sees. The message goes only
                // to the tracker.
                onScaError(error.scaError, error.description)
            }
            else -> operativeController.next()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the signature from the shared view model, so an earlier step must already have
        // filled it. This may also be the first access that creates the view model.
        renderSignature(viewModel.signature)
        trackScreen()
    }

    /**
     * Runs on every view creation, so a recreated view records the screen again.
     */
    private fun trackScreen() {
        trackerManager.trackScreen(
            "transferencias_programadas_baja_firma",
            mapOf(
                "tipo_envio_programado" to viewModel.scaFlow.standingOrderType?.toTrackerTag()
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money bindings exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyInjector } as SendMoneyInjector?
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // Throws IllegalStateException, so the fragment cannot attach unless the
                // application component implements SendMoneyInjector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }
}

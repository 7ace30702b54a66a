/*
 * Runs the PIN signature step of a card operative by forwarding input and callbacks to
 * CardPinSignViewModel and reacting to its state and event flows. Position values go to
 * validateSignature, and handleExceptedError triggers validateOtp. Events then advance the
 * scenario, show another scenario or show an error, and states toggle loading or submit the
 * signature model. onAttach must inject the tracker before onViewCreated uses it.
 */
package com.calnono.one.cards.ui.feature.operative.pin.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.Event.GlobalErrorEvent
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.Event.OtpSuccessEvent
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.Event.ScaOtpErrorEvent
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.Event.ScaSignErrorEvent
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.Event.SignatureSuccessEvent
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.State.IdleState
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignViewModel.State.ScaModelState
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import app.cards.tracker.CardsTracker

class CardPinSignFragment : OneOperativeSignatureStepFragment() {

    /**
     * Set in onAttach through the cards component, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: CardsTracker

    /**
     * Created lazily on first access with viewModelFactory and scoped to this fragment.
     */
    private val viewModel by viewModels<CardPinSignViewModel> { viewModelFactory }

    private fun observeEvent() {
        // Tied to viewLifecycleOwner, so it can only start once the view exists, which calling it
        // from onViewCreated ensures.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is SignatureSuccessEvent -> {
                    scenarioController.next()
                }
                is OtpSuccessEvent -> {
                    event.run { scenarioController.showScenario(scaScenarioModel) }
                }
                is GlobalErrorEvent -> {
                    // For both SCA error events below, the error is a Pair, and its second element
                    // is passed as the first argument.
                    showGlobalError(event.errorType)
                }
                is ScaSignErrorEvent -> handleScaError(event.error.second, event.error.first)
                is ScaOtpErrorEvent -> handleServiceFaultError(event.error.second, event.error.first)
            }
        }
    }

    private fun observeState() {
        // IdleState turns loading on, and ScaModelState unwraps the nested signatureScaModel
        // before passing it to submitSignature.
        viewModel.uiState.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is IdleState -> setLoading(true)
                is ScaModelState -> submitSignature(state.signatureSca.signatureScaModel)
            }
        }
    }

    /**
     * Only the values are forwarded, and the positions list is not used here.
     */
    override fun showPositionValues(values: List<String>, positions: List<Int>) {
        viewModel.validateSignature(values)
    }

    /**
     * Starts OTP validation in the view model rather than handling the error in this fragment.
     */
    override fun handleExceptedError() {
        viewModel.validateOtp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and fails when it is missing.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: run {
                // Only the application context is searched, so a component that only an activity
                // exposes leads to this error.
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs after super.onAttach, so requireContext above has a context, and from here on
        // tracker can be used.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before updateSignatureSca runs, so they are already
        // collecting when it is called.
        observeState()
        observeEvent()

        viewModel.updateSignatureSca()

        tracker.trackScreenWithDefaults(
            screenName = CardsTrackerTag.CardsPIN.CARDS_PIN_SCREEN_SIGN
        )
    }
}

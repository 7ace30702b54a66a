/*
 * Runs the OTP step of the card PIN flow. In onAttach it injects itself from the application's
 * CardsComponent. In onViewCreated it starts handling view-model events and tracks a screen view.
 * Each code the user enters goes to the view model for validation, and the resulting ViewState
 * values come back through handleEvent. The order matters: injection must happen before the view
 * exists, because cardsTracker and the view-model factory are read there.
 */
package com.calnono.one.cards.ui.feature.operative.pin.otp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsPIN
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import operative.flow.OperativeState
import app.cards.tracker.CardsTracker

class CardPinOtpFragment : OneOperativeOtpStepFragment() {

    /**
     * This lateinit property is set by component.inject in onAttach, so reading it before onAttach
     * throws.
     */
    @Inject
    lateinit var cardsTracker: CardsTracker

    /**
     * The view model is created lazily, on first access, from viewModelFactory. That factory is
     * only supplied by the injection in onAttach.
     */
    private val viewModel: CardPinOtpViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? CardsComponent }
            .firstOrNull()
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            // error throws IllegalStateException, which stops the fragment before it could use
            // properties that were never injected.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Because error returns Nothing, the compiler treats component as non-null here.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent()
        cardsTracker.trackScreenWithDefaults(CardsPIN.CARDS_PIN_SCREEN_OTP_SIGN)
    }

    override fun onOtpEntered(otp: String) {
        viewModel.validateOtp(otp)
    }

    private fun observeEvent() {
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * SCA and global errors are shown through the base step's error methods. Loading navigates the
     * operative controller to an Ended state with BrilaTo.CARD_END_PIN.
     */
    private fun handleEvent(viewState: CardPinOtpViewModel.ViewState) {
        when (viewState) {
            is CardPinOtpViewModel.ViewState.ScaError -> showScaError(viewState.error.message, viewState.error.scaErrorModel)
            is CardPinOtpViewModel.ViewState.GlobalError -> showGlobalError(viewState.errorType)
            is CardPinOtpViewModel.ViewState.Loading -> operativeController.navigate(
                OperativeState.Ended(BrilaTo.CARD_END_PIN)
            )
        }
    }
}

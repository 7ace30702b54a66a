/*
 * Runs the one-time-password step of the card CVV/PAN flow: onOtpEntered passes the entered code
 * to the view model, and the view model's events then either show a global or SCA error or close
 * the step. On success the stepper ends with a navigation action to the auth-end screen, carrying
 * the card model only if the cards screen is in the current back stack. Injection in onAttach must
 * come before the back-stack check is first read, since that check uses injected fields.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.otp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCVV
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.steps.otp.OneOperativeOtpStepFragment
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.containsScreen
import components.ComponentHolder
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.cards.model.CardModel
import operative.flow.OperativeState
import app.cards.tracker.CardsTracker

class CardCvvPanOtpFragment : OneOperativeOtpStepFragment() {
    private val viewModelDelegate: CardCvvPanOtpViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var coreFragmentProvider: ScreenProvider

    @Inject
    lateinit var cardsTracker: CardsTracker

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Evaluated once, on the first read of includeCards; back-stack changes after that point do
     * not change the answer.
     */
    private val cardsEnabledDelegate = lazy {
        containsScreen(backStackObservable.currentBackStack(), coreFragmentProvider.cards)
    }

    private val includeCards: Boolean
        get() {
            return cardsEnabledDelegate.value
        }

    private fun initViewModelObservers() {
        // Called from onViewCreated because viewLifecycleOwner throws if it is read before the
        // fragment has a view.
        viewModelDelegate.eventFlow.onEach(::launchEvent).launchInLifeCycle(viewLifecycleOwner)
    }

    private fun launchEvent(event: CardCvvPanOtpViewModel.Event) {
        when (event) {
            is CardCvvPanOtpViewModel.Event.GlobalError -> showGlobalError(event.errorType)
            is CardCvvPanOtpViewModel.Event.ScaError -> showScaError(
                event.errorMessage,
                event.scaErrorModel
            )
            is CardCvvPanOtpViewModel.Event.Success -> navigateToAuthEnd(event.cardModel)
        }
    }

    private fun noOp() {}

    private fun navigateToAuthEnd(cardModel: CardModel) {
        noOp()
        // For example, with no cards screen in the back stack, takeIf returns null and the ended
        // state carries no data.
        stepper.endWith(
            OperativeState.Ended(
                navigationAction = BrilaTo.CARD_CVV_PAN_AUTH_END,
                data = IdentifiableData(cardModel).takeIf { includeCards }
            )
        )
    }

    override fun onOtpEntered(otp: String) {
        viewModelDelegate.getCardCvvPan(otp)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? CardsComponent }
        // Null when the application context is not a ComponentHolder or its component is not a
        // CardsComponent; error then throws an IllegalStateException and attaching fails.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // The error call returns Nothing, so at this point component is smart-cast to non-null.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardsTracker.trackScreen(CardsCVV.CARDS_CVV_SCREEN_OTP)
        initViewModelObservers()
    }
}

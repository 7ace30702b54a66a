/*
 * Shows a card selector for a PIN operation inside an operative flow and turns the view model's
 * results into dialogs, a verification sheet, a scenario or the end of the flow. onAttach injects
 * the dependencies, then onViewCreated starts lifecycle-bound collectors for the card list state,
 * the verification sheet events and the selector UI events. Card taps go to the view model's
 * selectCard. A CardSuccess event ends the operative with the chosen card wrapped as
 * IdentifiableData. Error paths share showErrorDialog, whose OK action, when one is given, cancels
 * the operative.
 */
package com.calnono.one.cards.ui.feature.operative.pin.selection

import app.bottomsheet2.BottomSheetConfig
import app.card.pin.CardError
import app.cards.injection.CardsComponent
import app.cards.model.CardModel
import cardstore.PinStore
import cardverification.CardPinHandleErrorPresenter
import component.ComponentProvider
import resources.ResourceIds
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError as handleGlobalError
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import operative.flow.OperativeState
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.steps.oap.OperativeOapStep
import verification.sheet.VerificationSheetLauncher

internal open class CardPinSelectorFragment : CardSelectorFragment(), VerificationSheetLauncher, OperativeOapStep {

    /**
     * Filled by component.inject in onAttach, so reading this or any other lateinit field before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var navigator: NavigationCommands

    @Inject
    override lateinit var oapStateCollector: OapStateCollector

    @Inject
    lateinit var presenter: CardPinHandleErrorPresenter

    @Inject
    lateinit var pinHelper: PinStore

    override val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * Built lazily with the viewModelFactory inherited from the parent selector fragment; the
     * first access happens in observeState during onViewCreated.
     */
    private val cardPinSelectorViewModel: CardPinSelectorViewModel by viewModels {
        (this as CardPinSelectorFragment).viewModelFactory
    }

    /**
     * Both getters return the controller itself, so endWith through operativeView or
     * operativeController ends the same flow.
     */
    override val operativeView: OperativeView
        get() = operativeController

    override val genericError: GlobalErrorHandler
        get() = globalErrorHandler

    /**
     * The when is exhaustive over UiState. Idle falls back to the generic error message, and a
     * CardSuccess ends the flow under BrilaTo.CARD_END_PIN. The method is open so that subclasses
     * can reroute events.
     */
    protected open fun handleEvent(event: CardPinSelectorViewModel.UiState) = when (event) {
        is CardPinSelectorViewModel.UiState.Idle -> showErrorDialog(resourceProvider.getString(ResourceIds.genericErrorMessage))
        is CardPinSelectorViewModel.UiState.SetUpFailure -> showErrorDialog(resourceProvider.resolve(event.error))
        is CardPinSelectorViewModel.UiState.GlobalError -> globalErrorHandler.handleGlobalError(this, event.error)
        is CardPinSelectorViewModel.UiState.ScaSuccess ->
            operativeController.showScenario(event.scaScenarioModel)
        is CardPinSelectorViewModel.UiState.PinError -> handleError(event.error)
        is CardPinSelectorViewModel.UiState.OperativeCountryError -> {
            event.cardCountryError
            showVerificationSheet(presenter.toVerificationModel(null))
        }
        is CardPinSelectorViewModel.UiState.CardSuccess -> operativeView.endWith(
            OperativeState.Ended(
                BrilaTo.CARD_END_PIN,
                data = IdentifiableData(event.cardModel)
            )
        )
    }

    /**
     * A SetUpError shows the default message with a cancelling OK action. A CountryError opens the
     * verification sheet with a default BottomSheetConfig. Every other error shows a dialog whose
     * OK also cancels.
     */
    private fun handleError(error: CardError) {
        if (error is CardError.SetUpError) {
            showErrorDialog(okAction = ::retryAfterError)
        } else if (error is CardError.CountryError) {
            error.cardCountryError
            showVerificationSheet(presenter.toVerificationModel(null), config = BottomSheetConfig())
        } else {
            // The safe cast yields null for anything but a ServiceError, so those errors pass a
            // null message on to showGenericError.
            val message = (error as? CardError.ServiceError)?.message
            showErrorDialog(message, ::retryAfterFailure)
        }
    }

    /**
     * Only CardListSuccess redraws the list. Other states are ignored, so the last shown list
     * stays on screen. flowWithLifecycle defaults to STARTED, so collection stops when the view
     * stops and restarts on the next start.
     */
    private fun observeState() {
        val cardsState = cardPinSelectorViewModel.cardsState
        val lifecycleOwner = viewLifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle
        lifecycleOwner.lifecycleScope.launch {
            cardsState.flowWithLifecycle(lifecycle)
                .onEach {
                    if (it is CardPinSelectorViewModel.CardListState.CardListSuccess) {
                        showCards(it.list)
                    }
                }.collect()
        }
    }

    /**
     * Each flow gets its own coroutine, so a slow handler on one flow does not hold back the
     * other.
     */
    private fun observeEvents() {
        val verificationEvents = verificationSheetViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle
        lifecycleOwner.lifecycleScope.launch {
            verificationEvents.flowWithLifecycle(lifecycle)
                .onEach {
                    // Cancelling the verification sheet ends the operative as Cancelled.
                    renderVerificationEvent(it, onCancelled = {
                        operativeController.endWith(
                            OperativeState.Cancelled()
                        )
                    })
                }
                .collect()
        }
        val selectorEvents = cardPinSelectorViewModel.events
        val eventsLifecycleOwner = viewLifecycleOwner
        val eventsLifecycle = eventsLifecycleOwner.lifecycle
        eventsLifecycleOwner.lifecycleScope.launch {
            selectorEvents.flowWithLifecycle(eventsLifecycle)
                .onEach(::handleEvent)
                .collect()
        }
    }

    override fun onOkClicked() {
        cardPinSelectorViewModel.pin
    }

    override fun onCardSelected(card: CardModel) {
        cardPinSelectorViewModel.selectCard(card)
    }

    override fun getToolbarText(): CharSequence =
        resourceProvider.getString(ResourceIds.cardPinSelectorTitle)

    /**
     * Used as the OK action for setup errors; it ends the operative as Cancelled.
     */
    private fun retryAfterError() {
        operativeView.endWith(OperativeState.Cancelled())
    }

    /**
     * Used as the OK action for other failures, with the same Cancelled outcome as
     * retryAfterError.
     */
    private fun retryAfterFailure() {
        operativeView.endWith(OperativeState.Cancelled())
    }

    private fun showErrorDialog(
        message: CharSequence? = null,
        okAction: (() -> Unit)? = null
    ) {
        // The lambda passed here always exists, and it calls okAction only when a non-null one was
        // given.
        genericError.showGenericError(this, message) {
            okAction?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application
        var component: CardsComponent? = null
        // The sequence holds only the application context, so the loop makes at most one check.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val provided = (candidate as? ComponentProvider)?.component
            if (provided is CardsComponent) {
                component = provided
                break
            }
        }
        // Reached when the application is not a ComponentProvider or its component is not a
        // CardsComponent.
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the same instance can be registered more than once.
        registerFragment(this)
    }

    /**
     * The observers use viewLifecycleOwner, so they are tied to this view and start again when the
     * view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
        setEnabled(true)
    }

}

/*
 * Shows the user's cards for the change-payment-method flow and passes the chosen card to
 * RalleLioCardSelectionViewModel. In onAttach the fragment gets CardsComponent from the
 * application context and injects itself, so its injected fields are set before onViewCreated.
 * Once the view exists, it collects the view model's state. While that state is still empty it
 * requests cards, and it shows them once they are present. It also collects one-off effects, which
 * either show a generic error or move operativeController to the next step.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.cards.model.CardModel
import app.cards.injection.CardsComponent
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import component.ComponentProvider
import javax.inject.Inject
import progressbar.holder.FlameProgressBarHolder
import resources.ResourceIds
import app.cards.tracker.CardsTracker

class RalleLioCardSelectionFragment : CardSelectorFragment() {

    /**
     * The delegate is lazy, so viewModelFactory is read only on first access. That first access
     * comes from onViewCreated or onCardSelected, and both run after onAttach.
     */
    private val viewModel: RalleLioCardSelectionViewModel by viewModels { viewModelFactory }

    override val toolbarText: CharSequence
        get() = resourceProvider.getString(ResourceIds.cards_card_selection_title)

    @Inject
    lateinit var cardsTracker: CardsTracker

    @Inject
    lateinit var flameProgressBarManager: FlameProgressBarHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
        if (component == null) {
            val simpleName = CardsComponent::class.java.simpleName
            // error throws IllegalStateException, so attaching without the component fails at
            // once. It also lets the compiler treat component as non-null on the inject call
            // below.
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvent()
        cardsTracker.trackScreenWithDefaults(CardsTrackerTag.CardsChangePaymentMethod.CARDS_CHANGE_PAYMENT_METHOD_SCREEN)
    }

    override fun onCardSelected(card: CardModel) {
        viewModel.fetchAvailablePaymentMethods(card)
    }

    private fun observeState() {
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            if (state == RalleLioCardSelectionViewModel.CardSelectionState.empty) {
                viewModel.getCards()
            } else {
                val cardModels = state.cardModels
                if (cardModels != null) {
                    showCards(cardModels)
                }
            }
        }
    }

    private fun observeEvent() {
        viewModel.effects.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is RalleLioCardSelectionViewModel.ServiceError -> {
                    globalErrorHandler.showGenericError(
                        this,
                        resourceProvider.mapError(event.error)
                    )
                }
                is RalleLioCardSelectionViewModel.NavigateToNextStep -> {
                    operativeController.next()
                }
            }
        }
    }

}

/*
 * Lets the user pick which card to block, reusing the shared card-selector screen and feeding its
 * callbacks into a view model. Dependencies are injected in onAttach, before the view model is
 * first read in onViewCreated. The fragment then collects two flows from the view model. In the
 * state flow, a Loading state asks the view model to fetch the cards, and a CardListState draws
 * them. In the events flow, choosing a card leads to CardSelected, which moves the operative to
 * its next step, while errors go to the global error handler.
 */
package com.calnono.one.cards.ui.feature.operative.block.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import app.cards.model.CardModel
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionViewModel.CardListState
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionViewModel.CardSelected
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionViewModel.GlobalErrorEvent
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionViewModel.Loading
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.error.ui.handler.handleError
import component.ComponentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.ResourceIds

class CardBlockSelectionFragment : CardSelectorFragment() {

    private val viewModel: CardBlockSelectionViewModel by viewModels {
        viewModelFactory
    }

    override fun getToolbarText(): CharSequence =
        resourceProvider.getString(ResourceIds.cards_block_selectCard_title)

    override fun onCardSelected(card: CardModel) = viewModel.selectCard(card)

    /**
     * Injection must finish here because the lazy viewModels delegate reads viewModelFactory on
     * first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                // Throws IllegalStateException when the application context does not provide a
                // CardsComponent, so the fragment cannot run without it.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this@CardBlockSelectionFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStates()
        observeEvents()
    }

    private fun observeStates() {
        // flowWithLifecycle stops collecting while the view is below STARTED and restarts when it
        // returns. The collection is scoped to the view, so it ends when the view is destroyed.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            when (state) {
                is Loading -> viewModel.getCards()
                is CardListState -> showCards(state.cards)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is CardSelected -> operativeController.next()
                is GlobalErrorEvent -> globalErrorHandler.handleError(this@CardBlockSelectionFragment, event.errorType)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

/*
 * Shows the card-selection screen of the card activation flow, built on CardSelectorFragment.
 * onAttach injects this fragment from the application's CardsComponent. onViewCreated then starts
 * collectors on the view model's state and effects flows. A tapped card is forwarded to the view
 * model, and a ProductSelected effect advances operativeController. The toolbar's back action
 * opens an operative dialog instead of leaving directly.
 */
package com.calnono.one.cards.ui.feature.operative.activate.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.dalvonia.dialog.createOperativeDialog
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.cards.model.CardModel
import app.resources5.ResourceIds2

class CardActivationSelectionFragment : CardSelectorFragment() {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * viewModelFactory is read lazily on first access, so viewModel must not be touched before
     * that factory is available.
     */
    private val viewModel by viewModels<CardActivationSelectionViewModel> { viewModelFactory }

    /**
     * The getter resolves the title again on each read, using localizedContext.
     */
    override val toolbarText: CharSequence get() = localizedContext.getString(ResourceIds2.cardActivationTitle)

    override fun onCardSelected(card: CardModel) {
        viewModel.onProductSelected(card)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails outright when the
                // application provides no CardsComponent, rather than leaving toolbarManager
                // uninitialized.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This must run before toolbarManager is used, since reading the lateinit field before
        // injection throws.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
    }

    override fun setupToolbar(toolbarText: CharSequence) {
        toolbarManager.apply {
            showToolbar()
            // When the manager has no toolbar, the title, navigation and back action are all
            // skipped.
            toolbar?.let { toolbar ->
                toolbar.setTitle(toolbarText)
                toolbar.setupNavigation()
                // A back press shows the operative dialog rather than popping the screen, and
                // parentFragmentManager hosts that dialog.
                setBackAction(this@CardActivationSelectionFragment) {
                    showDialogSafely(
                        this@CardActivationSelectionFragment.createOperativeDialog(localizedContext),
                        parentFragmentManager
                    )
                }
            }
        }
    }

    private fun initObservers() {
        // Both collectors use viewLifecycleOwner and flowWithLifecycle, so collection pauses below
        // STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    when (state) {
                        // Idle leaves the screen untouched, and only ValidCardsLoaded renders
                        // cards.
                        CardActivationSelectionViewModel.State.Idle -> Unit
                        is CardActivationSelectionViewModel.State.ValidCardsLoaded -> showCards(state.cardList)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { effect ->
                    when (effect) {
                        // Each ProductSelected effect moves the operative flow on to its next
                        // step.
                        CardActivationSelectionViewModel.Effect.ProductSelected -> operativeController.next()
                    }
                }
        }
    }
}

/*
 * Presents the cards eligible for a pay-off operation and advances the operative flow once one is
 * picked. Dependencies are injected from the application's cards component when the fragment
 * attaches. After the view is created, it launches collectors for the view model's card list and
 * selection events, and only then asks the view model to load cards. A tapped card goes to the
 * view model, and its CardSelected event moves the operative controller to the next step.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.model.CardModel
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.dalvonia.dialog.showFlameModal
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resources.ResourceIds
import app.store.Store

class CardPayOffSelectionFragment : CardSelectorFragment() {

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var topBarManager: OneTopBarManager

    private val viewModel: CardPayOffSelectionViewModel by viewModels { viewModelFactory }

    override val toolbarText: CharSequence
        get() = resourceProvider.getString(ResourceIds.payOffSelectionTitle)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Fills the lateinit fields, so this must run before anything reads store or
        // topBarManager.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        observeEvents()

        // Called after both collectors are launched.
        viewModel.loadValidCards()
    }

    override fun setupToolbar(toolbarText: CharSequence) {
        topBarManager.run {
            setClosableMode()
            topBar()?.run {
                setTitle(toolbarText)
                setCollapsable()
                // The close button opens the flame modal instead of closing the screen directly.
                setCloseListener(this@CardPayOffSelectionFragment) {
                    showCardPayOffFlameModal()
                }
            }
        }
    }

    override fun onCardSelected(card: CardModel) {
        viewModel.selectCard(card)
    }

    private fun observeState() {
        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's lifecycle scope.
        viewModel.validCards.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            showCards(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeEvents() {
        viewModel.selectedCard.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                // This is the only event case, and it hands control back to the operative flow.
                CardPayOffSelectionViewModel.Event.CardSelected -> operativeController.next()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showCardPayOffFlameModal() {
        showFlameModal(resourceProvider)
    }
}

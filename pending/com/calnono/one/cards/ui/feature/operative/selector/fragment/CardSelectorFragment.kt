/*
 * Base screen for choosing a card inside an operative flow. A subclass supplies `toolbarText` and
 * `onCardSelected`, then calls `showCards` with the list to display. Card taps are forwarded to
 * `onCardSelected`. When the view is created, the toolbar is set up and verification sheet events
 * start being observed. A back press opens the cancel-operative verification sheet, whose events
 * come back through the same `verificationViewModel`.
 */
package com.calnono.one.cards.ui.feature.operative.selector.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.cards.model.CardModel
import app.common.view.setVisible
import app.mybusiness.api.ApiComponent
import app.resources.ColorIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.ui.databinding.CardSelectionFragmentBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import javax.inject.Inject
import verification.sheet.CancelOperativeLauncher

abstract class CardSelectorFragment : Fragment(ColorIds.card_selection_fragment),
    ApiComponent, CancelOperativeLauncher {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var cardDecorator: CardDetailMapper

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    var isEnabled: Boolean = false

    protected val binding by FragmentViewBindingDelegate(this, CardSelectionFragmentBinding::class.java)

    /**
     * Uses the localized title as the accessibility description, hands the list to the view, and
     * routes each pressed item to the subclass's `onCardSelected`. `toString` is needed because
     * the loader returns a CharSequence.
     */
    protected fun showCards(cardList: List<CardModel>) = with(binding) {
        cardSelectionView.setTitleContentDescription(stringLoader.getString(ResourceIds2.cardSelectionTitle).toString())
        cardSelectionView.setData(cardList)
        cardSelectionView.setOnItemPressed { onCardSelected(it) }
    }

    abstract fun onCardSelected(card: CardModel)

    abstract val toolbarText: CharSequence

    /**
     * Closable mode is set before the top bar is fetched. If `getTopBar` returns null, no title,
     * close button or back listener is configured.
     */
    open fun setupToolbar(toolbarText: CharSequence) {
        toolbarManager.setClosableMode()
        toolbarManager.getTopBar()?.apply {
            setVisible()
            title = toolbarText
            setCloseButtonVisible()
            // Going back asks the user to confirm leaving the operative
            toolbarManager.setBackListener(this@CardSelectorFragment) {
                showCancelOperativeVerificationSheet(this@CardSelectorFragment)
            }
            // Runs after the title is assigned, so accessibility focus lands on the new title.
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun observeEvents() {
        // Collection is bound to `viewLifecycleOwner`, which is why this is called from
        // `onViewCreated` and not earlier.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            onVerificationEvent(it)
        }
    }

    /**
     * Uses the activity's store and default factory, so every fragment in the same activity shares
     * one controller, and it outlives this fragment.
     */
    override val operativeController: OperativeView by createViewModelLazy(
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment, unlike the controller above, so each selector screen gets its own
     * sheet state.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Passes the event on to the `CancelOperativeLauncher` implementation unchanged.
     */
    override fun onVerificationEvent(event: VerificationSheetViewModel.SheetEvent) =
        super.onVerificationEvent(event)

    override fun showCancelOperativeVerificationSheet(fragment: Fragment, description: String?) =
        super.showCancelOperativeVerificationSheet(fragment, description)

    private val operativeViewModel: OperativeViewModel by activityViewModels { viewModelFactory }

    /**
     * The toolbar is configured before events are observed, so the back listener that opens the
     * sheet exists when collection starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(toolbarText)
        observeEvents()
    }
}

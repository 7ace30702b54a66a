/*
 * Hosts the loan transaction filter screen as a Compose fragment that draws the view model's UI
 * state and reacts to one-off effects. onAttach injects the fields from the application's loans
 * component, and this has to happen before either view model delegate is read, because both take
 * their factory from an injected field. onViewCreated sets up the closable top bar and starts
 * collecting effects for the life of the view. An amount error effect opens a bottom-sheet modal.
 * A saved effect asks the parent's container view model to reload transactions and then pops this
 * screen. Screen tracking goes to two trackers on every resume.
 */
package com.calnono.one.loans.ui.feature.filter

import modal.ModalParams
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.bottomsheet2.BottomSheetConfig
import app.common.view.popBackStackIfAdded
import com.calnono.one.loans.ui.feature.home.compose.BraraTecContent
import app.loans.di.LoansInjector
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.feature.LoansContainerViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import component.ComponentProvider
import screen.tracking.ScreenTracker
import theme.FlameTheme

class LoansTransactionFilterFragmentCompose : ComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var stringProvider: LocalizedStrings
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var analyticsTracker: ScreenTracker

    /**
     * Scoped to this fragment, so it lives as long as the fragment does; the factory lambda is
     * evaluated lazily on first access, after onAttach has injected viewModelFactory.
     */
    private val viewModel : LoanTransactionFilterComposeViewModel by viewModels { viewModelFactory }
    /**
     * Owned by the parent fragment, so this returns the same instance the parent uses;
     * requireParentFragment throws if this fragment is not nested inside another fragment.
     */
    private val containerViewModel : LoansContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory }
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED and resumes with the latest
        // state, so the content recomposes only while visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        BraraTecContent(uiState, theme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the loans injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is LoansInjector } as? LoansInjector
            ?: LoansInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Runs right after super.onAttach and before any view model access; if the application
        // context is not a ComponentProvider or its component is not a LoansInjector, error()
        // above throws IllegalStateException instead.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back from the background or from a screen above logs
        // the screen again.
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        setObservers()
    }

    private fun trackScreen(){
        tracker.trackScreen(LoanTrackerTag.BraraTec.LOAN_FILTER.screenName)
        // The second tracker gets a different tag, so both screen names are sent each time.
        analyticsTracker.trackScreen(LoanTrackerTag.BraraTec.LOAN_FILTER_V2.screenName)
    }

    /**
     * Collecting in the view lifecycle scope cancels on onDestroyView, so effects sent while no
     * view exists are not handled here.
     */
    private fun setObservers() = viewModel.effects.onEach(::observeEvent).launchIn(viewLifecycleOwner.lifecycleScope)

    private fun observeEvent(event: LoanTransactionFilterComposeViewModel.Event) {
        when (event) {
            LoanTransactionFilterComposeViewModel.Event.AmountErrorEffect -> showModal(
                descriptionChars = stringProvider.getString(ResourceIds.amountErrorDescription),
                button = stringProvider.getString(ResourceIds.amountErrorButton),
                titleChars = stringProvider.getString(ResourceIds.amountErrorTitle)
            )
            LoanTransactionFilterComposeViewModel.Event.SavedEffect -> {
                // Refreshes the parent-scoped container before popping; that view model outlives
                // this fragment, so the reload is not lost when the screen closes.
                containerViewModel.updateTransactions()
                popBackStackIfAdded()
            }
        }
    }

    /**
     * setClosableMode may return null, in which case no title, focus or back action is set and
     * null is returned.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.setClosableMode()?.apply {
            setTitle(stringProvider.getString(ResourceIds.filterTitle))
            focusPrimaryTitleForAccessibility()
            // Back navigation only pops this fragment, so unsaved filter changes are dropped.
            topBarManager.setBackAction(this@LoansTransactionFilterFragmentCompose) { popBackStackIfAdded() }
        }

    private fun showModal(
        titleChars: CharSequence?,
        descriptionChars: CharSequence,
        button: CharSequence
    ) {
        // Shown on the child fragment manager, so the modal is tied to this fragment's lifecycle,
        // and it can be dismissed by the user.
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            params = ModalParams(),
            config = BottomSheetConfig(
                type = SheetStateType.HiddenState,
                isCancelable = true
            ),
            modalData = ModalDataBuilder().apply {
                // A null title is passed through as null rather than as text.
                setTitle(titleChars?.toString())
                setDescription(descriptionChars.toString())
                val orientation = ModalData.Orientation.Vertical(true)
                val clickableItems = ClickableItemsBuilder()
                clickableItems.items.add(
                    ButtonBuilder(ModalData.ButtonType.PRIMARY).apply { setText(button.toString()) }.build()
                )
                if (clickableItems.items.isNotEmpty()) {
                    setClickableItems(ModalData.ClickableItems(orientation, clickableItems.items))
                }
            }.build(),
            tag = "FlameModal"
        )
    }
}

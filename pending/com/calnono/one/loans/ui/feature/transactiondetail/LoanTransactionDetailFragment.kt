/*
 * Shows a swipeable pager of loan transactions, loads full detail for the page on screen, and
 * offers shortcut actions for the selected transaction. Dependencies are injected in onAttach,
 * before onViewCreated sets up the pager, top bar and screen tracking and starts collecting the
 * view model. Each state emission refills the pager, jumps to the selected transaction and
 * rebuilds the shortcuts. Paging to a card that lacks detail asks the view model to select it, and
 * a DetailLoadedEvent swaps that card for its detailed form. Shortcut taps go through
 * navigationCallback, which tracks the action and then navigates, shares the current page or
 * requests the PDF, which is opened when PdfReadyEvent arrives.
 */
package com.calnono.one.loans.ui.feature.transactiondetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.automatictest.LoanAutomaticTestIds
import com.calnono.one.loans.ui.databinding.FragmentLoanTransactionDetailBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.presentation.view.viewpager.callback.GenericOnPageChangeCallback
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import loan.detail.decorator.CarouselNavigationDecorator
import loan.detail.decorator.LoanCarouselDecorator
import app.loans.di.LoansInjector
import app.common.view.disableItemAnimator
import app.common.view.showGoMessage
import filter2.TransactionFilter
import injection.BindingsProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import loanresources.R
import app.ui.mapper.LoanDetailMapper
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loans.navigation.LoansNavigator
import share.ShareableManager
import app.shortcut.toShortcutItem
import app.resources5.LocalizedStrings
import strings.R as ResR
import app.loan.tracking.LoanTransactionTracker
import loan.transaction.LoanTransactionContainerItem
import loan.transaction.buildText
import transactionadapter.LoanTransactionAdapterDelegate
import loantransactions.TransactionItemAction
import loantransactions.TransactionListLoader
import app.viewmodel2.ViewModelFactory

/**
 * Implements LoanCarouselDecorator, so resourceProvider, timeManager and navigationCallback below
 * override members of that supertype rather than of Fragment.
 */
open class LoanTransactionDetailFragment :
    LoanCarouselDecorator,
    Fragment(R.layout.fragment_loan_transaction_detail) {
    private val binding: FragmentLoanTransactionDetailBinding by FragmentViewBindingDelegate(
        this,
        FragmentLoanTransactionDetailBinding::class.java,
    )
    /**
     * The factory lambda runs only on first access to viewModel, which happens in onViewCreated,
     * after onAttach has injected viewModelFactory.
     */
    private val viewModel: LoanTransactionDetailViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val userPrefsManager: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    lateinit var analyticsTracker: LoanTransactionTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var coordinator: LoansNavigator

    @Inject
    lateinit var navigationHandler: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigationOptionMapper: CarouselNavigationDecorator

    /**
     * A separate injected decorator, handed to the adapter delegate and wrapped with withDelegate
     * when detail is merged into a card.
     */
    @Inject
    lateinit var delegate: LoanCarouselDecorator

    /**
     * Its isSortedByName flag decides whether the PDF shortcut downloads or falls back to
     * showGoMessage.
     */
    @Inject
    lateinit var pdfAvailability: TransactionFilter

    /**
     * Lazy because resourceProvider is lateinit; the first access is in setupViewPager, after
     * injection.
     */
    private val adapter by lazy {
        TransactionListLoader(resourceProvider)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the loans component exposed by the application
        val bindings =
            sequenceOf(requireContext().applicationContext)
                .mapNotNull { (it as? BindingsProvider)?.bindings }
                .filterIsInstance<LoansInjector>()
                .firstOrNull()
        // error throws IllegalStateException, so attaching without a LoansInjector binding fails
        // immediately instead of leaving the lateinit fields unset.
        if (bindings == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // error returns Nothing, so bindings is smart-cast to non-null here.
        bindings.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The pager gets its adapter before observeState starts collecting, so the first state
        // always finds an attached adapter.
        trackScreen()
        setupViewPager()
        setupTopBar()
        observeState()
    }

    private fun observeState() {
        // State and events are collected in separate coroutines so neither stream blocks the
        // other; flowWithLifecycle stops collection when the view drops below STARTED and restarts
        // it when the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    showLoading(false)
                    // Loading is hidden on every emission, even a null state, which changes
                    // nothing else.
                    state?.let {
                        loadTransactions(
                            loanTransactionList =
                                LoanDetailMapper.toCardModels(
                                    it.loanTransactionModelList,
                                    LoanAutomaticTestIds.TransactionDetail.TransactionIds.TRANSACTION_DETAIL_ITEM.id.toString(),
                                ),
                            loanTransactionModel = it.selectedLoanTransactionModel,
                        )
                        showShortcuts(it.options)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is LoanTransactionDetailViewModel.LoanTransactionDetailEvent.GlobalErrorEvent -> {
                            handleError(globalErrorHandler, this@LoanTransactionDetailFragment, event.error)
                        }

                        is LoanTransactionDetailViewModel.LoanTransactionDetailEvent.DetailLoadedEvent -> {
                            // Merges the fetched detail into the matching card by id.
                            replaceTransactionItem(event.identifiable, event.loanTransactionDetailModel)
                        }

                        is LoanTransactionDetailViewModel.LoanTransactionDetailEvent.PdfReadyEvent -> {
                            // Reached once the PDF requested through downloadPdf is ready.
                            goToLoanDetail()
                        }

                        is LoanTransactionDetailViewModel.LoanTransactionDetailEvent.LoadingEvent -> {
                            // Uses the title-style loader, unlike showLoading, which shows the
                            // loader with a message.
                            updateLoadingState(event.isLoading)
                        }
                    }
                }
        }
    }

    private fun loadTransactions(
        loanTransactionList: List<LoanTransactionContainerItem>,
        loanTransactionModel: LoanTransactionModel,
    ) {
        // Finds the selected transaction by id, e.g. card ids [a, b, c] with b selected give
        // position 1.
        val position = loanTransactionList.indexOfFirst { loanTransactionModel.id == it.id }
        adapter.items = loanTransactionList
        binding.pager.apply {
            // Jumps without smooth scrolling, so opening the screen shows no animated swipe.
            setCurrentItem(position, false)
            this@LoanTransactionDetailFragment.adapter.notifyItemRangeInserted(0, loanTransactionList.size)
        }
    }

    /**
     * Called on every page change; position indexes adapter.items and the cast assumes each item
     * is a LoanTransactionContainerItem.
     */
    private fun onTransactionSelected(position: Int) {
        val loanCardModel = adapter.items[position] as LoanTransactionContainerItem
        // Cards that already carry detail trigger no request, so swiping back to a visited page
        // does not fetch again.
        if (!loanCardModel.isDetailLoaded){
            val selectedModel = LoanDetailMapper.fromCardModel(loanCardModel)
            viewModel.selectLoanTransaction(selectedModel)
        }
    }

    /**
     * Despite its name, opens the transaction PDF through the coordinator.
     */
    private fun goToLoanDetail() {
        coordinator.openTransactionPdf()
    }

    private fun showShortcuts(options: List<NavigationOption>) {
        with(binding.shortcutsGroup) {
            // The list is replaced wholesale on each state, and each shortcut's tap passes its own
            // option's navigation and data to navigationCallback.
            items =
                options.map { navigationOption ->
                    navigationOptionMapper.toStyled(navigationOption).toShortcutItem(
                        requireContext(),
                    ) {
                        navigationCallback(navigationOption.navigation, navigationOption.navigationData)
                    }
                }
            type = ShortcutsRoundedGroupType.HORIZONTAL
        }
    }

    /**
     * setDrawerMenuMode may return null, and then no title or theme is applied and null is
     * returned.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.setDrawerMenuMode()?.apply {
            applyThemeColors()
            title = resourceProvider.getString(ResR.string.loan_detail_transaction_title)
            accessibilityTitle = resourceProvider.getString(ResR.string.loan_detail_transaction_title)
            focusPrimaryTitleForAccessibility()
        }

    private fun setupViewPager() {
        // Tapping a card asks the view model to load that card's full detail, while paging only
        // calls selectLoanTransaction for cards without detail.
        adapter.loadTransactions(
            LoanTransactionAdapterDelegate(
                resourceProvider,
                object : TransactionItemAction {
                    override fun onItemClick(loanTransactionContainerItem: LoanTransactionContainerItem) {
                        viewModel.loadLoanTransactionDetail(loanTransactionContainerItem)
                    }
                },
                delegate
            )
        )

        binding.pager.apply {
            this.adapter = this@LoanTransactionDetailFragment.adapter
            disableItemAnimator()
            // Keeps two pages on each side of the current page laid out.
            this.offscreenPageLimit = 2
            // pageChangedCallback is initialised at construction, so it is ready here even though
            // it is declared further down.
            registerOnPageChangeCallback(pageChangedCallback)
        }
    }

    private val pageChangedCallback =
        GenericOnPageChangeCallback(
            onPageSelected = { pageSelected ->
                onTransactionSelected(pageSelected)
            },
        )

    /**
     * Actions that are tracked report the view model's selected transaction id before acting;
     * TRANSACTION_PDF is not tracked, and all unmatched destinations go straight to
     * navigationHandler.
     */
    override val navigationCallback: (InternalNavigation, NavigationData) -> Unit = { navigation, data ->
        when (navigation) {
            BriteVio.TRANSACTION_PDF -> {
                // When true, the download is only requested here; the result comes back as
                // PdfReadyEvent and opens via goToLoanDetail.
                if (pdfAvailability.isSortedByName) {
                    downloadPdf()
                } else {
                    showGoMessage()
                }
            }

            CoreNavigation.SHARE_SYSTEM -> {
                analyticsTracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.ShareTransaction(
                        viewModel.getSelectedLoanTransactionId(),
                    )
                )
                // Shares the pager's current page, while the tracking call above uses the view
                // model's selected id.
                shareCurrentTransaction()
            }

            BriteVio.LOAN_DETAIL -> {
                analyticsTracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.LoanDetailTransaction(
                        viewModel.getSelectedLoanTransactionId(),
                    )
                )
                // Opens through the coordinator rather than navigationHandler, so data is not
                // passed on.
                coordinator.openLoanDetail()
            }

            BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
                analyticsTracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.PartialRepayment(
                        viewModel.getSelectedLoanTransactionId(),
                    )
                )
                navigationHandler.goTo(navigation, data)
            }

            BriteVio.LOAN_CHANGE_ACCOUNT -> {
                analyticsTracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.ChangeAccount(
                        viewModel.getSelectedLoanTransactionId(),
                    )
                )
                navigationHandler.goTo(navigation, data)
            }

            else -> {
                navigationHandler.goTo(navigation, data)
            }
        }
    }

    private fun downloadPdf() {
        viewModel.loadLoanTransactionPdf()
    }

    private fun shareCurrentTransaction() {
        // Inside with, this is the current page index, which selects the card whose text is
        // shared.
        with(binding.pager.currentItem) {
            shareableManager.share(
                (adapter.items[this] as LoanTransactionContainerItem).buildText(resourceProvider),
            )
        }
    }

    private fun showLoading(visible: Boolean) {
        // True shows the loader with the loading message; false hides whatever loader this
        // fragment has.
        if (visible) {
            loadingFragmentManager.showLisboaLoading(
                fragment = this,
                message = resourceProvider.getString(ResR.string.loading_message),
            )
        } else {
            loadingFragmentManager.hideLoading(
                fragment = this,
            )
        }
    }

    /**
     * Returns the manager itself so the call can be used as an expression; true shows the title
     * loader, false hides it.
     */
    private fun updateLoadingState(isLoading: Boolean): LoadingFragmentManager =
        loadingFragmentManager.apply {
            if (isLoading) {
                showTitleLoading(this@LoanTransactionDetailFragment)
            } else {
                hideLoading(this@LoanTransactionDetailFragment)
            }
        }

    private fun trackScreen() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each prefs emission sets gpType to the pgDomainId metric, or an empty string if any
            // link is null, and then tracks the screen again, so the screen is also re-tracked
            // whenever collection restarts.
            userPrefsManager.getGlobalPrefs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { globalUserPrefs ->
                    analyticsTracker.gpType = globalUserPrefs?.pgDomainId?.metric.orEmpty()
                    analyticsTracker.trackScreen()
                }
        }
    }

    /**
     * Synchronized on the fragment instance; a copy of the list is edited and then assigned back,
     * so the adapter never sees a half-updated list.
     */
    @Synchronized
    private fun replaceTransactionItem(
        identificable: Identifiable,
        loanTransactionDetailModel: LoanTransactionDetailModel
    ) {
        val items = adapter.items.toMutableList()
        // Looks up the card by id, e.g. ids [a, b, c] and an event for c give index 2, which is
        // replaced and then refreshed.
        val index = items.indexOfFirst { identificable.id == it.id }
        // An id with no matching card leaves the list and pager untouched.
        if (index != -1) {
            items[index] = LoanDetailMapper.applyLoanDetailsToCard(
                items = items[index],
                loanTransactionDetail = loanTransactionDetailModel,
                delegate = withDelegate(delegate),
                timeManager = timeManager,
                stringLoader = resourceProvider
            )
            adapter.items = items
            // Posting defers the change notification to the pager's message queue instead of
            // calling it during the current pass.
            binding.pager.post {
                adapter.notifyItemChanged(index)
            }
        }
    }
}

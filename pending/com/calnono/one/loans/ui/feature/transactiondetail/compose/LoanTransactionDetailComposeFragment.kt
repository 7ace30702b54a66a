/*
 * Shows one loan transaction's details in a Compose fragment. onAttach injects the fields from the
 * application's component, and onViewCreated then starts screen tracking, sets up the top bar and
 * collects view-model events. UI passes the view model's state and callbacks to
 * LoanTransactionDetails, and sends every navigation request from the screen to handleNavigation.
 * That method logs a tracking tag with the view model's selectedTransactionId for sharing, loan
 * detail, partial amortization and account change before acting. View-model events become loader
 * visibility, global error handling or a call to goBack.
 */
package com.calnono.one.loans.ui.feature.transactiondetail.compose

import share.ShareableManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.loan.tracking.LoanTransactionTracker
import filter2.TransactionFilter
import loans.navigation.LoansNavigator
import app.viewmodel2.ViewModelFactory
import loan.transaction.buildText
import mapper.toContainerItem
import app.loans.di.LoansInjector
import app.common.view.showGoMessage
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class LoanTransactionDetailComposeFragment : ComposeFragment() {

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: LoanTransactionTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var transactionNavigator: LoansNavigator

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var intentLauncher: ShareableManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var featureToggles: TransactionFilter

    /**
     * Held as a property, so every call to UI passes the same function instance instead of
     * building a new lambda.
     */
    private val navigationHandler: (InternalNavigation, NavigationData) -> Unit = { internalNav, navData ->
        handleNavigation(internalNav, navData)
    }

    /**
     * Both view models read viewModelFactory lazily on first access, so neither may be touched
     * before onAttach has run inject; this one is fragment-scoped while userPrefsViewModel is
     * shared across the activity.
     */
    private val viewModel: LoanTransactionDetailComposeViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * If the application context does not provide a LoansInjector, this throws at once. Otherwise
     * every lateinit field would throw later, on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the loans injector from the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills every @Inject field; it must run before onViewCreated, which reads tracker,
        // topBarManager and the view models.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors launch in viewLifecycleOwner's scope, so they are cancelled when the
        // view is destroyed. flowWithLifecycle stops collection below STARTED and restarts it on
        // the next start.
        collectTrackScreen()
        configureTopBar()
        observeEvents()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        LoanTransactionDetails(
            theme = theme,
            uiState = viewModel.uiState,
            onLoanTransactionSelected = viewModel::selectedLoanTransaction,
            fetchTransactionDetail = viewModel::getLoanTransactionDetail,
            navigationHandler = navigationHandler
        ).Content()
    }

    /**
     * setDrawerMenuMode can return null; then no theme or title is applied and this returns null.
     */
    private fun configureTopBar(): OneTopBar? = topBarManager.setDrawerMenuMode()?.apply {
        setFinancialTheme()
        setTitle(stringProvider.getString(ResourceIds2.topBarTitle))
        focusPrimaryTitleForAccessibility()
        setAccessibilityTitle(stringProvider.getString(ResourceIds2.topBarTitle))
    }

    /**
     * Each emitted prefs value sets gpType and records the screen again, so tracking fires once
     * per emission while started, not once per view; a null prefs or metric leaves gpType as an
     * empty string.
     */
    private fun collectTrackScreen() = userPrefsViewModel.observeGlobalUserPrefs().also { globalUserPrefsFlow ->
        viewLifecycleOwner.lifecycleScope.launch {
            globalUserPrefsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { prefs ->
                    tracker.gpType = prefs?.pgDomain?.metric.orEmpty()
                    tracker.trackScreen()
                }
        }
    }

    private fun observeEvents() {
        viewModel.eventFlow.also { eventFlow ->
            viewLifecycleOwner.lifecycleScope.launch {
                eventFlow
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { event ->
                        when (event) {
                            is LoanTransactionDetailComposeViewModel.ViewEvent.Idle -> goBack()
                            is LoanTransactionDetailComposeViewModel.ViewEvent.GlobalError ->
                                errorHandler.handleError(this@LoanTransactionDetailComposeFragment, event.error)
                            is LoanTransactionDetailComposeViewModel.ViewEvent.Loading -> updateLoading(event.loading)
                        }
                    }
            }
        }
    }

    private fun handleNavigation(internalNav: InternalNavigation, navData: NavigationData) {
        when (internalNav) {
            // The PDF download is requested only when isSortedByName is true; otherwise
            // showGoMessage runs and no download starts.
            BriteVio.TRANSACTION_PDF -> if (featureToggles.isSortedByName) {
                requestPdf()
            } else {
                showGoMessage()
            }
            // The share tag is logged before shareTransaction runs, so it is recorded even when no
            // transaction is selected and nothing is shared.
            CoreNavigation.SHARE_SYSTEM -> {
                tracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.ShareTransaction(
                        viewModel.selectedTransactionId
                    )
                )
                shareTransaction()
            }
            BriteVio.LOAN_DETAIL -> {
                tracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.LoanDetail(
                        viewModel.selectedTransactionId
                    )
                )
                transactionNavigator.openLoanDetail()
            }
            // Partial amortization and account change differ from the else branch only in the
            // tracking tag logged before the same goTo call.
            BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
                tracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.PartialRepayment(
                        viewModel.selectedTransactionId
                    )
                )
                navigator.goTo(internalNav, navData)
            }
            BriteVio.LOAN_CHANGE_ACCOUNT -> {
                tracker.trackOperative(
                    LoanTrackerTag.LoanDetailTransaction.LoanTransactionAction.ChangeAccount(
                        viewModel.selectedTransactionId
                    )
                )
                navigator.goTo(internalNav, navData)
            }
            else -> navigator.goTo(internalNav, navData)
        }
    }

    private fun shareTransaction() {
        // The elvis return leaves the method when no transaction is selected; a null from
        // toContainerItem or buildText also skips share through the safe calls.
        val transactionDetail = toContainerItem(
            loan = viewModel.uiState.value.selectedLoanTransactionModel ?: return
        )

        transactionDetail?.buildText(stringProvider)?.let(intentLauncher::share)
    }

    private fun requestPdf() {
        // The result comes back through eventFlow; for example, a Loading(true) event shows the
        // loader until a Loading(false) event hides it.
        viewModel.downloadTransactionPdf()
    }

    private fun goBack() {
        transactionNavigator.openTransactionPdf()
    }

    /**
     * apply returns loadingManager itself, and callers ignore it; the fragment is passed so the
     * manager can attach or remove its loader for this screen.
     */
    private fun updateLoading(isLoading: Boolean) = loadingManager.apply {
        if (isLoading) {
            showLoading(this@LoanTransactionDetailComposeFragment)
        } else {
            hideLoading(this@LoanTransactionDetailComposeFragment)
        }
    }
}

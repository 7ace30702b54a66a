/*
 * Shows one loan's details in a Compose fragment. Dependencies are injected from the application
 * component in onAttach. When the view is created, the top bar and lifecycle-bound screen tracking
 * are set up. The UI then renders whatever loan the detail view model's state holds: one selected
 * carousel card followed by bottom cards built by the carousel decorator. Every tap on a card's
 * description or tooltip goes through a private handler, which shows a sheet or calls one of the
 * open methods.
 */
package com.calnono.one.loans.ui.feature.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.loans.domain.usecase.detail.LoanWithDetail
import com.calnono.one.loans.ui.feature.home.LoanDetailActions
import com.calnono.one.loans.ui.feature.home.carousel.LoanCarouselAdapterDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings as StringLoader
import localization.StringKeys
import app.store.Store
import app.theme2.AppColorPalette
import app.theme.text.flagLocal
import app.loans.di.LoansInjector
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import currency.format.CurrencyFormatOptions
import filter2.TransactionFilter
import loan.carousel.LoanCarouselItem
import loan.detail.decorator.LoanCarouselDecorator
import loan.model.StatusType
import theme.FlameTheme
import loancards.CarouselItemsProvider
import loancards.bottomContent
import loancards.carousel
import share.ShareableManager
import app.loan.detail.LoanDetailScreenTracker
import component.ComponentProvider

/**
 * The fragment acts as its own carousel items provider and detail action handler, so the decorator
 * can call back into it.
 */
open class LoanDetailsFragment :
    ComposeFragment(),
    LoanDetailActions,
    LoanCarouselDecorator,
    CarouselItemsProvider {

    @Inject
    lateinit var screenTracker: LoanDetailScreenTracker

    @Inject
    override lateinit var dataSource: Store

    @Inject
    override lateinit var stringLoader: StringLoader

    @Inject
    override lateinit var flowNavigator: AnalyticsTracker

    @Inject
    override lateinit var itemMapper: ShareableManager

    @Inject
    override lateinit var timeManager: TimeManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventTracker: CurrencyFormatOptions

    @Inject
    lateinit var displayConfig: TransactionFilter

    @Inject
    lateinit var fragmentDelegate: LoanCarouselDecorator

    /**
     * This is resolved again from the injected fragmentDelegate on every read. Reading it before
     * onAttach has injected fields throws, because the lateinit field is not yet set.
     */
    override val carouselDecorator: LoanCarouselDecorator
        get() = resolveDecorator(fragmentDelegate)

    /**
     * The factory lambdas run lazily on the first access, so they depend on onAttach having
     * injected viewModelFactory. The user prefs view model is scoped to the activity, so other
     * fragments of that activity share it.
     */
    private val detailViewModel by viewModels<LoanDetailViewModel> { viewModelFactory }
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so requireContext succeeds. It must finish before
        // any injected field or view model is touched.
        injectLoanDetailDependencies()
    }

    // Looks up the loans component exposed by the application and injects this fragment.
    private fun injectLoanDetailDependencies() {
        // Only the application context is checked. The result is null when the application is not
        // a ComponentProvider or when its component is not a LoansInjector.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
        // Throws IllegalStateException with a message naming LoansInjector; the message is only
        // built on failure.
        checkNotNull(injector) {
            val simpleName = LoansInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls run on each view creation, so a recreated view re-registers tracking and
        // top-bar setup.
        observeScreenTracking()
        setupTopBar()
    }

    /**
     * onViewCreated ignores the returned bar. When setDrawerMenuMode returns null, no title,
     * colours or back action are applied.
     */
    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        return manager.setDrawerMenuMode()?.apply {
            applyThemeColors()
            setTitle(stringLoader.getString(StringKeys.loanDetailsTitle))
            setAccessibilityTitle(stringLoader.getString(StringKeys.loanDetailsTitle))
            focusPrimaryTitleForAccessibility()
            manager.setBackAction(this@LoanDetailsFragment) {
                handleTopBarBack()
            }
        }
    }

    private fun handleTopBarBack() {
        FlameToastManager.dismiss()
        popBackStackIfAdded()
    }

    private fun observeScreenTracking() {
        val lifecycleOwner = viewLifecycleOwner
        // flowWithLifecycle restarts collection each time the view lifecycle reaches STARTED
        // again. launchIn ties collection to the view's scope, which is cancelled when the view is
        // destroyed.
        userPrefsViewModel.observeGlobalUserPrefs()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach {
                // A null prefs value or a missing metric yields an empty screen name, and
                // trackScreen still runs with it.
                screenTracker.screenName = it?.pgDomain?.metric.orEmpty()
                screenTracker.trackScreen()
            }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state = detailViewModel.state.collectAsStateWithLifecycle()
        // While loanData is null, nothing is drawn. Recomposition on a new state retries this
        // step.
        val loanDetail = extractDetailUseCase(state) ?: return
        // These remember calls have no keys. The delegate, card and bottom cards are built on the
        // first composition that has data and are kept while they stay in composition. A later
        // state carrying a different loan does not rebuild them.
        val delegate = remember {
            // Each callback forwards to a private handler. The status callback passes only the
            // status type and drops its second argument.
            LoanCarouselAdapterDelegate(
                stringLoader = stringLoader,
                timeManager = timeManager,
                loansConfig = displayConfig,
                cymeTo = resolveDecorator(fragmentDelegate),
                descriptionAction = LoanCarouselAdapterDelegate.DescriptionAction.COPY_DESCRIPTION,
                onShareDescriptionClick = { loan -> copyDescription(loan) },
                onOutstandingBalanceTooltipClick = { loan -> onInfoClick(loan) },
                onTotalRepaymentTooltipClick = { loan -> onShareClick(loan) },
                onStatusTooltipClick = { statusType, _ -> onItemSelected(statusType) },
                onRepaidAmountTooltipClick = { loan -> onDetailClick(loan) },
                onMonthlyRepaymentTooltipClick = { loan -> onPrimaryAction(loan) },
                isCarouselMode = false
            )
        }
        val loanItem = remember {
            // Index 0 with selected set to true, because the screen shows exactly one card. detail
            // stays null when the loan has no detail.
            carouselDecorator.decorateCarouselItem(0, loanDetail.loan).apply {
                detail = loanDetail.detail?.let { carouselDecorator.decorateDetail(it) }
                selected = true
            }
        }
        val cards = remember {
            // Passes this fragment as the CarouselItemsProvider that builds the bottom cards.
            carouselDecorator.getCarouselItems(loanDetail, this)
        }

        // flagLocal is true for everything drawn inside the column.
        CompositionLocalProvider(flagLocal provides true) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.color06)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = theme.spacing.contentBottom()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    carousel(theme, delegate, loanItem)
                }
                bottomContent(theme, cards)
            }
        }
    }

    /**
     * Reading state.value during composition subscribes the UI to changes in the view model state.
     */
    private fun extractDetailUseCase(state: State<LoanDetailViewModel.UiState>): LoanWithDetail? {
        return state.value.loanData
    }

    private fun copyDescription(loan: LoanCarouselItem) {
        // requireView throws if the fragment's view no longer exists.
        showAmountSheet(requireView(), carouselDecorator.getLoanDescription(loan.description))
    }

    private fun onInfoClick(item: LoanCarouselItem) {
        openLoanSimulator()
    }

    private fun onShareClick(item: LoanCarouselItem) {
        openLoanSettings()
    }

    private fun onItemSelected(statusType: StatusType) {
        // The decorator maps the status type to a model before the history is opened.
        openLoanHistory(carouselDecorator.getStatusModel(statusType))
    }

    private fun onDetailClick(loan: LoanCarouselItem) {
        openLoanPayment()
    }

    private fun onPrimaryAction(loan: LoanCarouselItem) {
        openLoanDetail()
    }
}

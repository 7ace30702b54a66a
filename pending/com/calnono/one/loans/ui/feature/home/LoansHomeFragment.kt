/*
 * Builds the loans home screen: a carousel of loans on top, a transaction list below, shortcut
 * options, a Compose screen header and, when the amortization plan is enabled, an upcoming-payment
 * card. onAttach injects the dependencies, and then onViewCreated builds the views before it
 * starts collecting the view-model flows, so the carousel and list already exist when state
 * arrives. Carousel page changes go to LoansHomeViewModel and rebuild the header, while its
 * carouselState, optionsState, transactionsState and eventsFlow drive the views back. Shortcut,
 * header and screen-header options all pass through navigationCallback, which records some actions
 * with loanTracker before it hands off to loanNavigator or navigator.
 */
package com.calnono.one.loans.ui.feature.home

import accessibility.AccessibilityConfigBuilder
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.components.view.producthome.OneProductHomeView
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderView
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.R
import com.calnono.one.loans.ui.automatictest.LoansAutomaticTest
import com.calnono.one.loans.ui.databinding.FragmentLoanHomeBinding
import com.calnono.one.loans.ui.feature.LoansContainerViewModel
import com.calnono.one.loans.ui.feature.home.carousel.LoanCarouselAdapterDelegate
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.HiddenTagBottomSheetPresenter
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.product.DiscreetModeController
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider as ComponentHolder
import dialogs.MoreOptionsDialogType
import filtermapper.toFilterModel
import fragmentext.popBack
import fragmentext.showDialog
import javax.inject.Inject
import loan.carousel.LoanCarouselItem
import loancarousel.RefreshPayload
import loancarousel.ScrollPayload
import loancarousel.SelectionPayload
import loancomponents.LoanScreenHeader
import loancomponents.UpcomingPaymentCard
import loanconfig.LoanConfiguration
import loanfilters.LoanTransactionFilter
import loan.detail.decorator.LoanCarouselDecorator
import loan.detail.decorator.LoanConfigProvider
import loanhome.NavigationOptionMapper
import loannavigator.LoanFlowNavigator
import zl.navigation.categories.DorviVan
import loansdi.LoansComponent
import loanstatus.LoanStatusData
import app.loans.tracking.LoanTracker
import loantransactions.BraraTecChipsDelegate
import loantransactions.LoanTransactionDelegate
import loantransactions.LoanTransactionsDateDelegate
import loantransactions.LoanTransactionsEmptyDelegate
import loantransactions.LoanTransactionsErrorDelegate
import loantransactions.LoanTransactionsFiltersDelegate
import loantransactions.LoanTransactionsLoadingDelegate
import loantransactions.LoanTransactionsShimmerDelegate
import loantransactions.LoanTransactionsSpaceDelegate
import app.resources5.LocalizedStrings
import localization.StringKeys
import com.dorrebex.android.actions.SharedDataInterface
import shortcuts.ShortcutOption
import app.store.Store
import app.store.StoreHolder
import store.stored
import app.common.view.formatDate
import filter2.TransactionFilter
import transactionitems.TransactionListItem
import transactionstate.EmptyTransactionsState
import transactionstate.ErrorTransactionsState
import ui.summary2.FilterChipItem
import transactionstate.FiltersResetState
import transactionstate.FiltersState
import transactionstate.LoadingTransactionsState
import transactionstate.toFilterChips
import products.view.TransactionsListView
import app.viewmodel2.ViewModelFactory

/**
 * Acts as its own carousel decorator, transaction-chip navigation decorator and hidden-tag sheet
 * presenter, so it passes itself (`this`) to the adapter delegates and sheet helpers it builds.
 */
open class LoansHomeFragment : Fragment(R.layout.fragment_loan_home), LoanCarouselDecorator, LoanDetailActions, StoreHolder,
	BraraTecChipsDelegate.NavigationDecorator,
	HiddenTagBottomSheetPresenter {

	@Inject
	lateinit var loanTracker: LoanTracker

	@Inject
	override lateinit var store: Store

	@Inject
	override lateinit var localizedStrings: LocalizedStrings

	@Inject
	override lateinit var analyticsTracker: AnalyticsTracker

	@Inject
	override lateinit var sharedData: SharedDataInterface

	@Inject
	override lateinit var timeManager: TimeManager

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	@Inject
	lateinit var loanNavigator: LoanFlowNavigator

	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var topBarManager: OneTopBarManager

	@Inject
	lateinit var transactionFilter: TransactionFilter

	@Inject
	lateinit var errorHandler: ErrorHandler

	@Inject
	lateinit var loanConfigProvider: LoanConfigProvider

	@Inject
	lateinit var navigationOptionMapper: NavigationOptionMapper

	@Inject
	lateinit var loanConfiguration: LoanConfiguration

	/**
	 * Never used directly; it is always wrapped by withDecorator, both in the decorator property
	 * and when the adapter delegates are built.
	 */
	@Inject
	lateinit var carouselDecorator: LoanCarouselDecorator

	/**
	 * Receives each discreet-mode value from the view model and is given setupCarouselDelegate as
	 * the callback, so the carousel delegate can be rebuilt with the new flag.
	 */
	@Inject
	lateinit var discreetModeController: DiscreetModeController

	private val binding by FragmentViewBindingDelegate(this, FragmentLoanHomeBinding::class.java)
	/**
	 * Scoped to this fragment and built by the injected factory, so it can only be read after
	 * onAttach has run.
	 */
	private val loansHomeViewModel: LoansHomeViewModel by viewModels { viewModelFactory }
	/**
	 * Shared with the parent fragment; requireParentFragment throws if this fragment is not hosted
	 * as a child, so it can only be shown nested.
	 */
	private val loansContainerViewModel: LoansContainerViewModel by viewModels(ownerProducer = { requireParentFragment() }) { viewModelFactory }
	/**
	 * Activity-scoped, so every fragment in the activity sees the same user preferences.
	 */
	private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

	/**
	 * Replaced with a freshly built section map each time the more-options dialog is opened.
	 */
	var options: Map<TitleSection, List<ShortcutOption>> by stored()

	/**
	 * Used where no extra navigation data exists; it always forwards null as the data.
	 */
	private val onNavigation: (InternalNavigation) -> Unit = { navigation ->
		navigationCallback(navigation, null)
	}

	/**
	 * Open so subclasses can reroute navigation. Detail goes to the new or the legacy screen
	 * depending on the view model flag. Filters and amortization plan go to loanNavigator and drop
	 * `data`. Change account and partial amortization are tracked with the current loan name
	 * before the generic navigator gets them with their data.
	 */
	open val navigationCallback: (InternalNavigation, NavigationData?) -> Unit = { navigation, data ->
		when (navigation) {
			BriteVio.LOAN_DETAIL -> {
				loanTracker.track(LoanTrackerTag.Loan.Action.Detail(loansHomeViewModel.currentLoanName))
				if (loansHomeViewModel.isNewDetailEnabled()) {
					loanNavigator.goToDetail()
				} else {
					loanNavigator.goToDetailLegacy()
				}
			}
			BriteVio.LOAN_FILTERS -> loanNavigator.goToFilters()
			BriteVio.LOANS_AMORTIZATION_PLAN -> loanNavigator.goToAmortizationPlan()
			BriteVio.LOAN_CHANGE_ACCOUNT -> {
				loanTracker.track(LoanTrackerTag.Loan.Action.ChangeAccount(loansHomeViewModel.currentLoanName))
				navigator.navigate(navigation, data)
			}
			BriteVio.LOAN_PARTIAL_AMORTIZATION -> {
				loanTracker.track(LoanTrackerTag.Loan.Action.DalroTor(loansHomeViewModel.currentLoanName))
				navigator.navigate(navigation, data)
			}
			else -> navigator.navigate(navigation, data)
		}
	}

	/**
	 * Built with the default factory, unlike the other view models, and scoped to this fragment.
	 */
	private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

	/**
	 * The cast holds because setupBottomContent installs a TransactionsListView as bottom content;
	 * a read before that would fail.
	 */
	private val transactionsListView: TransactionsListView
		get() = binding.productHome.bottomContent as TransactionsListView

	/**
	 * Each read calls withDecorator again on the injected decorator rather than caching the
	 * result.
	 */
	override val decorator: LoanCarouselDecorator
		get() = withDecorator(carouselDecorator)

	/**
	 * Injection has to finish here, before onViewCreated, because every lateinit field and the
	 * view-model factory are read from then on.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Looks only at the application context: when it implements the component holder, its
		// component is taken if it is a LoansComponent. Otherwise the result is null.
		val component = sequenceOf(requireContext().applicationContext)
			.map { (it as? ComponentHolder)?.provideComponent() }
			.firstOrNull { it is LoansComponent } as? LoansComponent
		// With no LoansComponent available, attaching fails at once, before any field can be left
		// uninitialised.
		if (component == null) {
			val simpleName = LoansComponent::class.java.simpleName
			throw IllegalStateException(
				"Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
			)
		}
		component.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Must come first: setupOptions, setupCarousel and updateFilters all cast topContent to
		// the carousel view.
		setupTopCarousel()
		// Installs the transaction list and the hidden header ComposeView that transactionsState
		// and setupScreenHeader expect.
		setupBottomContent()
		setupTopBar()
		// trackScreenView is passed as the callback, so a screen view is tracked after every
		// user-prefs emission, once the page metric is set.
		addObservers { trackScreenView() }
		// Collectors start only after all views exist, so any state delivered right away has
		// something to bind to.
		observerState()
		observerEvent()
		setupBelowProductContent()
	}

	private fun setupTopCarousel() {
		val carousel = OneProductCarouselView<LoanCarouselItem>(requireContext())
		carousel.setPeekingAndMargin(R.dimen.carousel_peeking, R.dimen.carousel_margin)
		carousel.setCarouselTitle(localizedStrings.getString(StringKeys.loansCarouselTitle), anchorView = carousel)
		carousel.setCarouselSubtitle(localizedStrings.getString(StringKeys.loansCarouselSubtitle))
		// Items are refreshed only when the carousel starts or stops scrolling.
		var wasScrolling = false
		var isScrolling = false
		// Offset 0 means the page has settled. Example: a first drag with offset 0.3 flips
		// isScrolling from false to true, so every item is marked and the whole range is notified
		// once with ScrollPayload. Later non-zero offsets change nothing, and a return to 0 flips
		// it back and notifies once more.
		carousel.setOnPageScrolled { _, _, positionOffset, _ ->
			wasScrolling = isScrolling
			isScrolling = positionOffset != 0f
			if (isScrolling != wasScrolling) {
				// The items are changed in place, and the payload lets the binders redraw only the
				// scroll-dependent part.
				for (item in carousel.productCarouselAdapter.items) {
					item.isScrolling = isScrolling
				}
				carousel.productCarouselAdapter
					.notifyItemRangeChanged(0, carousel.productCarouselAdapter.itemCount, ScrollPayload)
			}
		}
		// Order matters: the view model learns the new loan first, then the header is rebuilt from
		// the adapter item and the selection flags are moved.
		carousel.setOnPageChanged { position ->
			loansHomeViewModel.onLoanSelected(position)
			setupScreenHeader(position)
			carousel.selectCarouselItem(position)
		}
		binding.productHome.setTopContent(carousel)
	}

	private fun setupBottomContent() {
		val transactionsView = TransactionsListView(requireContext())
		transactionsView.addDelegate(LoanTransactionsShimmerDelegate())
		// Receives this fragment, so removing a filter chip ends up in onFilterItemRemoved.
		transactionsView.addDelegate(LoanTransactionsFiltersDelegate(localizedStrings, this, loanConfiguration, withDecorator(carouselDecorator)))
		transactionsView.addDelegate(LoanTransactionsErrorDelegate(localizedStrings))
		transactionsView.addDelegate(LoanTransactionsEmptyDelegate(loansHomeViewModel))
		transactionsView.addDelegate(LoanTransactionsLoadingDelegate())
		// Clicks on a transaction row are only forwarded to the view model; the fragment does not
		// navigate here.
		transactionsView.addDelegate(LoanTransactionDelegate(localizedStrings) { transaction ->
			loansHomeViewModel.onTransactionClick(transaction)
		})
		transactionsView.addDelegate(LoanTransactionsDateDelegate())
		transactionsView.addDelegate(LoanTransactionsSpaceDelegate())
		transactionsView.setOnSeeMoreAction { loansHomeViewModel.onSeeMoreTransactions() }
		val productHome = binding.productHome
		productHome.setBottomContent(transactionsView)
		// Installs one header, which the header built next replaces through the same
		// setBottomOptionsContent call.
		setupTransactionsHeader(productHome)
		// Same options as setupTransactionsHeader, but its click lambda wraps onNavigation instead
		// of passing it directly.
		val header = OneProductTransactionsHeaderView(requireContext())
		header.setHeaderOptions(
			loanConfigProvider.getHeaderOptions(loanConfiguration),
			onOptionClick = { navigation -> onNavigation(navigation) }
		)
		productHome.setBottomOptionsContent(header)
		(productHome.bottomContent as TransactionsListView).showSkeleton()
		// An empty, hidden placeholder; setupScreenHeader later casts it back to ComposeView,
		// fills it and makes it visible.
		val screenHeader = ComposeView(requireContext())
		screenHeader.visibility = View.GONE
		productHome.setScreenHeaderContent(screenHeader)
	}

	/**
	 * Runs at setup and again on every screen-header rebuild. The options come only from
	 * loanConfiguration, so each rebuild yields the same options with a new view.
	 */
	private fun setupTransactionsHeader(productHome: OneProductHomeView) {
		val header = OneProductTransactionsHeaderView(requireContext())
		header.setHeaderOptions(loanConfigProvider.getHeaderOptions(loanConfiguration), onOptionClick = onNavigation)
		productHome.setBottomOptionsContent(header)
	}

	/**
	 * The flag is read once, at view creation; a later change in isAmortizationPlanEnabled does
	 * not add or remove this content.
	 */
	private fun setupBelowProductContent() = with(loansHomeViewModel) {
		val shouldShow = isAmortizationPlanEnabled()
		if (shouldShow) {
			val productHome = binding.productHome
			val belowProductContent = ComposeView(requireContext()).apply {
				// Ties disposal of the composition to the view tree lifecycle, so it is released
				// with the fragment's view.
				setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
				setContent {
					RenderUpcomingPayment()
					RenderNextEuriborReview()
				}
			}
			productHome.setBelowProductOptionsContent(belowProductContent)
		}
	}

	/**
	 * Draws the card only when the state, its first installment, that installment's due date and
	 * amount, and the loan id are all non-null; otherwise it draws nothing. Only the first
	 * installment is ever shown.
	 */
	@Composable
	private fun RenderUpcomingPayment() {
		val upcomingPaymentState by loansHomeViewModel.upcomingPaymentState.collectAsStateWithLifecycle()
		upcomingPaymentState?.let { state ->
			state.payments?.installments?.firstOrNull()?.let { installment ->
				installment.dueDate?.let { date ->
					installment.amount?.let { amount ->
						state.loanId?.let { loanId ->
							val month = timeManager.formatDate(date, TimeManager.TimeFormat.MMM)
							val day = timeManager.formatDate(date, TimeManager.TimeFormat.D)
							UpcomingPaymentCard(
								amount,
								month,
								day,
								{ loansHomeViewModel.onUpcomingPaymentClick(loanId, installment) },
								timeManager.formatDate(date, TimeManager.TimeFormat.DD_MMMM)
							)
						}
					}
				}
			}
		}
	}

	/**
	 * Collects both flows, so the composition recomposes when either the review state or its
	 * visibility changes.
	 */
	@Composable
	fun RenderNextEuriborReview() {
		val euriborState by loansHomeViewModel.euriborState.collectAsStateWithLifecycle()
		val isEuriborReviewVisible by loansHomeViewModel.isEuriborReviewVisible.collectAsStateWithLifecycle()
		euriborState?.let { state ->
			if (isEuriborReviewVisible) {
				// Only resolves the review date; nothing is drawn for it.
				state.review?.nextReviewDate
			}
		}
	}

	/**
	 * When obtainTopBar returns null, nothing is configured and null is returned.
	 */
	private fun setupTopBar(): OneTopBar? {
		val manager = topBarManager
		return manager.obtainTopBar()?.apply {
			configure()
			// Back pops this fragment rather than delegating to the activity.
			manager.setOnBackAction(this@LoansHomeFragment) { this@LoansHomeFragment.popBack() }
			setTitle(localizedStrings.getString(StringKeys.loansTitle))
			setAccessibilityTitle(localizedStrings.getString(StringKeys.loansTitle))
			focusPrimaryTitleForAccessibility()
			// The first action opens contextual help, the second opens global search.
			setRightActions({ onLordaTixClick() }, { onSearchClick() })
		}
	}

	/**
	 * Uses the generic analyticsTracker with the loans screen name, unlike the loanTracker calls
	 * elsewhere, and opens search with the loans-home context.
	 */
	private fun onSearchClick() {
		analyticsTracker.trackEvent(
			LoanTrackerTag.Loan.LOANS.screenName,
			LoanTrackerTag.Loan.Event.SEARCH.eventName
		)
		navigator.navigate(
			CoreNavigation.GLOBAL_SEARCH,
			ContextualisedSearchData(ContextualisedSearchScreenType.LOANS_HOME)
		)
	}

	private fun onLordaTixClick() {
		loanTracker.trackEvent(LoanTrackerTag.Loan.Event.CONTEXTUAL_HELP)
		navigator.navigate(
			LordaTixNavigation.CONTEXTUAL_HELP_HOME,
			LordaTixSectionData(LordaTixSectionType.LOANS_SECTION_ID.sectionId)
		)
	}

	/**
	 * Reuses the loans help-section data as the navigation payload for the products display
	 * screen.
	 */
	private fun openProductsDisplay() {
		navigator.navigate(
			PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
			LordaTixSectionData(LordaTixSectionType.LOANS_SECTION_ID.sectionId)
		)
	}

	private fun addObservers(onSetPGTYpe: () -> Unit) {
		globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { prefs ->
			loanTracker.setPgMetric(prefs?.pgType?.metric ?: "")
			onSetPGTYpe()
		}
	}

	private fun observerState() = with(loansHomeViewModel) {
		// Each discreet-mode value is handed to the controller, which may rebuild the carousel
		// adapter delegate with that flag.
		discreetModeFlow.collectInLifeCycle(viewLifecycleOwner) { state ->
			discreetModeController.bind(state, this@LoansHomeFragment::setupCarouselDelegate)
		}
		// Null states are ignored, so the shortcuts stay as they are until a non-null state
		// arrives.
		optionsState.collectInLifeCycle(viewLifecycleOwner) { state ->
			if (state != null) {
				setupOptions(state.dorviVan, state.homeOptions)
			}
		}
		// setupCarousel must run before setupScreenHeader, because the header reads its item back
		// from the carousel adapter.
		carouselState.collectInLifeCycle(viewLifecycleOwner) { state ->
			if (state != null) {
				setupCarousel(state.items, state.selectedPosition)
				setupScreenHeader(state.selectedPosition)
			}
		}
		transactionsState.collectInLifeCycle(viewLifecycleOwner, this@LoansHomeFragment::handleTransactionsState)
	}

	private fun observerEvent() {
		loansHomeViewModel.eventsFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
			when (event) {
				is LoansHomeViewModel.Event.UpdateCarouselItem -> updateCarouselItem(event.position, RefreshPayload)
				is LoansHomeViewModel.Event.OpenInstallments -> {
					loanTracker.track(LoanTrackerTag.Loan.Action.Installments(event.loanName))
					loanNavigator.goToInstallments()
				}
				is LoansHomeViewModel.Event.FiltersReset -> transactionsListView.showEmptyState(FiltersResetState())
				is LoansHomeViewModel.Event.ShowStatus -> {
					// A ShowStatus event with shouldShow false is dropped without any UI.
					if (event.shouldShow) {
						showStatus(this, event.statusData)
					}
				}
				is LoansHomeViewModel.Event.OpenProductsDisplay -> openProductsDisplay()
				is LoansHomeViewModel.Event.OpenPaymentSchedule -> {
					loanTracker.track(LoanTrackerTag.Loan.Action.PaymentSchedule(event.loanName))
					loanNavigator.goToPaymentSchedule()
				}
			}
		}
		// The parent container can ask for a reload, which is delegated to this screen's view
		// model.
		loansContainerViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
			when (event) {
				is LoansContainerViewModel.Event.Refresh -> loansHomeViewModel.refresh()
			}
		}
		// Sets the same metric as addObservers but tracks no screen view.
		globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { prefs ->
			loanTracker.setPgMetric(prefs?.pgType?.metric ?: "")
		}
		verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
			handleVerificationEvent(event)
		}
	}

	/**
	 * Open for subclasses. Only Confirmed events are handled: the tooltip sheet key just dismisses
	 * that sheet, and any other key goes to the view model. All other event types are ignored.
	 */
	open fun handleVerificationEvent(event: VerificationSheetViewModel.Event) {
		if (event is VerificationSheetViewModel.Event.Confirmed) {
			if (event.key == "LoansTooltipBottomSheet") {
				verificationSheetViewModel.dismiss(event.key)
			} else {
				loansHomeViewModel.onVerificationConfirmed(event)
			}
		}
	}

	private fun trackScreenView() {
		loanTracker.trackScreen()
	}

	/**
	 * Replaces the carousel's adapter delegate on every discreet-mode change. The lambdas are
	 * wired in order to share description, loan info, alias edit (tracked with the alias), status,
	 * status info, rate info and the hidden-tag sheet, whose action opens the products display.
	 */
	private fun setupCarouselDelegate(discreetMode: Boolean) {
		val topContent = binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>
		topContent.setAdapterDelegate(
			LoanCarouselAdapterDelegate(
				localizedStrings,
				timeManager,
				loanConfiguration,
				withDecorator(carouselDecorator),
				LoanCarouselAdapterDelegate.DescriptionAction.SHARE_DESCRIPTION,
				{ item -> shareDescription(this, item.description) },
				{ showLoanInfo(this) },
				{ item ->
					loanTracker.track(LoanTrackerTag.Loan.Action.EditAlias(item.alias))
					showAliasOptions(this)
				},
				{ status, needCheck -> handleStatus(decorator.toStatusData(status), needCheck) },
				{ showStatusInfo(this) },
				{ showRateInfo(this) },
				{ showHiddenTagBottomSheet(this, localizedStrings, onAction = { openProductsDisplay() }) },
				discreetMode = discreetMode
			)
		)
	}

	/**
	 * needCheck false shows the status sheet at once with the given data; true leaves the check to
	 * the view model.
	 */
	private fun handleStatus(statusData: LoanStatusData?, needCheck: Boolean) {
		if (!needCheck) {
			showStatus(this, statusData)
		} else {
			loansHomeViewModel.checkStatus(statusData)
		}
	}

	/**
	 * selectedPosition must index into list, so an empty list throws here. The item is marked
	 * selected before setItems, so the first bind already shows the selection.
	 */
	private fun setupCarousel(list: List<LoanCarouselItem>, selectedPosition: Int) {
		val topContent = binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>
		list[selectedPosition].isSelected = true
		topContent.setItems(list, selectedPosition)
		// Example: a single loan hides the page indicator. This code never shows it again, even if
		// a later list is longer.
		if (list.size < 2) {
			topContent.hidePageIndicator()
		}
	}

	/**
	 * toMutableList copies only the references, so flag changes also reach the adapter's items.
	 * Example: moving from 0 to 2 clears item 0 and rebinds it without a payload, then marks item
	 * 2 and rebinds it with SelectionPayload.
	 */
	private fun OneProductCarouselView<LoanCarouselItem>.selectCarouselItem(currentPosition: Int) {
		val list = productCarouselAdapter.items.toMutableList()
		// With no item selected, the clearing step is skipped and only the new position is
		// updated.
		list.indexOfFirst { it.isSelected }.takeIf { it >= 0 }?.let { index ->
			list.getOrNull(index)?.isSelected = false
			updateItems(list, index)
		}
		list[currentPosition].isSelected = true
		updateItems(list, currentPosition, SelectionPayload)
	}

	/**
	 * Takes its items from the view model's latest carousel state, not from the adapter; while
	 * that state is null, the event is ignored.
	 */
	private fun updateCarouselItem(position: Int, payload: Any) {
		val value = loansHomeViewModel.carouselState.value
		if (value != null) {
			(binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>).updateItems(value.items, position, payload)
		}
	}

	/**
	 * Each call replaces the Compose content with a header for the item at that position. It then
	 * reinstalls the transactions header.
	 */
	private fun setupScreenHeader(selectedLoanPosition: Int) {
		val productHome = binding.productHome
		val screenHeaderContent = productHome.screenHeaderContent as ComposeView
		val item = carouselItemAt(selectedLoanPosition)
		screenHeaderContent.visibility = View.VISIBLE
		screenHeaderContent.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		screenHeaderContent.setContent {
			LoanScreenHeader(item, onNavigation)
		}
		setupTransactionsHeader(productHome)
	}

	/**
	 * Throws when position is outside the adapter's current items.
	 */
	private fun carouselItemAt(position: Int): LoanCarouselItem =
		(binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>).items[position]

	private fun setupOptions(dorviVan: DorviVan, homeOptions: List<NavigationOption>) {
		val binding = binding
		(this.binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>).hideSkeleton()
		val productHome = binding.productHome
		val mapper = navigationOptionMapper
		// Shortcuts are mapped in list order, so the clicked index selects the same entry in
		// homeOptions.
		productHome.setProductOptions(homeOptions.map { mapper.toShortcut(it) }) { index ->
			val option = homeOptions[index]
			// The show-more entry opens the sectioned dialog; every other option keeps its own
			// navigation data.
			if (option.navigation == CoreNavigation.SHOW_MORE_OPTIONS) {
				showMoreOptions(dorviVan)
			} else {
				navigationCallback(option.navigation, option.navigationData)
			}
		}
	}

	private fun showMoreOptions(dorviVan: DorviVan) {
		// Stored before the dialog is created, so the section map is in place when the dialog is
		// shown.
		options = buildOptionsMatrix(dorviVan)
		val allOptions = dorviVan.options.values.flatten()
		val dialog = OneShortcutsMoreOptionsDialogFragment()
		dialog.setDialogType(MoreOptionsDialogType.SECTIONS)
		// The position indexes all options flattened in section order. Example: sections of 2 and
		// 3 options make position 3 the second option of the second section. Its navigationData is
		// dropped.
		dialog.setOnOptionClick { _, position ->
			onNavigation(allOptions[position].navigation)
		}
		val automationConfig = AccessibilityConfigBuilder()
		automationConfig.setImportant(true)
		automationConfig.setTestId(LoansAutomaticTest.Home.MoreOptions.DIALOG.id)
		dialog.setAutomationConfig(automationConfig.build())
		// Focus goes back to the top bar title after the dialog closes, matching the focus set in
		// setupTopBar.
		dialog.setOnDismiss {
			topBarManager.currentTopBar()?.focusPrimaryTitleForAccessibility()
		}
		dialog.showDialog(parentFragmentManager)
	}

	/**
	 * LinkedHashMap keeps the section order of dorviVan.options. Sections whose option list is
	 * null are skipped. If two sections yield equal TitleSection keys, the later one overwrites
	 * the earlier.
	 */
	private fun buildOptionsMatrix(dorviVan: DorviVan): Map<TitleSection, List<ShortcutOption>> {
		val map = LinkedHashMap<TitleSection, List<ShortcutOption>>()
		for (section in dorviVan.options.keys) {
			// Each section title comes from the decorator, and every section carries the same
			// dialog test id.
			addSection(
				TitleSection(decorator.sectionTitle(section), LoansAutomaticTest.Home.MoreOptions.DIALOG.id),
				dorviVan.options[section],
				map
			)
		}
		return map
	}

	/**
	 * Returns the same map it was given, so calls can be chained. Nothing is added when the header
	 * or the list is null.
	 */
	private fun addSection(
		header: TitleSection?,
		optionsList: List<NavigationOption>?,
		matrix: MutableMap<TitleSection, List<ShortcutOption>>
	): MutableMap<TitleSection, List<ShortcutOption>> {
		if (header != null && optionsList != null) {
			val mapper = navigationOptionMapper
			matrix[header] = optionsList.map { mapper.toShortcut(it) }
		}
		return matrix
	}

	/**
	 * Loaded and Empty refresh the filter chips first. Error and Loading leave the chips as they
	 * are. Any other state type is ignored.
	 */
	private fun handleTransactionsState(state: LoansHomeViewModel.TransactionsState) {
		if (state is LoansHomeViewModel.TransactionsState.Loaded) {
			updateFilters(state.filter)
			setTransactions(state.transactions)
		} else if (state is LoansHomeViewModel.TransactionsState.Empty) {
			updateFilters(state.filter)
			transactionsListView.showEmptyState(EmptyTransactionsState())
		} else if (state is LoansHomeViewModel.TransactionsState.Error) {
			transactionsListView.showErrorState(
				ErrorTransactionsState(
					titleKey = StringKeys.transactionsErrorTitle,
					descriptionKey = StringKeys.transactionsErrorDescription
				)
			)
		} else if (state is LoansHomeViewModel.TransactionsState.Loading) {
			transactionsListView.showLoadingState(LoadingTransactionsState())
		}
	}

	private fun updateFilters(updatedFilter: LoanTransactionFilter?) {
		val topContent = binding.productHome.topContent as OneProductCarouselView<LoanCarouselItem>
		// Reads the carousel's current item, so the carousel must already hold items when a
		// transactions state arrives.
		val item = topContent.items[topContent.currentPosition]
		val bottomContent = binding.productHome.bottomContent as TransactionsListView
		val filters = if (updatedFilter != null) {
			// The currency is used only when the configuration enables it; otherwise
			// CurrencyModel.EMPTY is passed.
			val currency = item.amount.currency.takeIf { loanConfiguration.isCurrencyEnabled() }
			// A null filter or a null chip result yields an empty list, which clears the chips on
			// screen.
			toFilterChips(updatedFilter, localizedStrings, timeManager, currency ?: CurrencyModel.EMPTY) ?: emptyList()
		} else {
			emptyList()
		}
		bottomContent.setFilters(FiltersState(filters = filters))
	}

	private fun setTransactions(transactions: List<TransactionListItem>) {
		transactionsListView.setTransactionItemsList(transactions)
	}

	/**
	 * The removed chip is converted back to a filter model, and the view model then works out the
	 * new transaction state.
	 */
	override fun onFilterItemRemoved(item: FilterChipItem) {
		loansHomeViewModel.onRemoveFilter(item.toFilterModel())
	}

	companion object
}

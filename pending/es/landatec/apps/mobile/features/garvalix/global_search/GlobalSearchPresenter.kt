/*
 * Drives the global search screen: it loads default content once, runs a search use case whenever
 * the terms change, and rebuilds the result list, tabs and tip carousels from what the responses
 * return. Data arrives through four use-case callbacks. Their onSuccess handlers copy response
 * fields into presenter state, and the data and search callbacks then call updateEmptyState to
 * choose the empty, results or no-results rendering. The selected tab, the saved scroll position
 * and the last tracked term live in fields so later renders and analytics can read them.
 * createUseCaseCallbacks and createViewHolder must have run before the view is loaded or injected,
 * because the callbacks and the view are lateinit fields used there.
 */
package es.landatec.apps.mobile.features.garvalix.global_search

import amlrequirement.showAmlRequirementDialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import baseview.BaseView
import com.google.gson.Gson
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.model.globalsearch.GlobalSearchKeywordModel
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import deeplinks.DeepLinkResolver
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.ProductTransaction
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import es.landatec.apps.domain.use_cases.SearchBaseUseCase
import es.landatec.apps.domain.use_cases.global_search.GetGlobalSearchDataUseCase
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase
import es.landatec.apps.mobile.android.base.presenters.BasePresenter
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchContainerPresenter
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchNavigator
import es.landatec.apps.mobile.features.garvalix.global_search.tracker.GlobalSearchSpecificDimensions.CONTENT_TYPES
import es.landatec.apps.mobile.features.garvalix.global_search.tracker.GlobalSearchTrackerTag
import executors.ActionExecutor
import featureflags.FeatureFlags
import app.navigation23.NavigationResolver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.adapter2.ListItem
import localization.R
import phone.PhoneCaller
import presenterview.PresenterView
import searchitems.AccountTransactionItem
import searchitems.CardTransactionItem
import searchitems.DefaultImageTipItem
import searchitems.DividerItem
import app.home.zenvevel.FaqItem
import app.home.zenvevel.HeaderItem
import app.home.zenvevel.HighlightedTextTipItem
import searchitems.KeywordItem
import searchitems.LinkedFaqItem
import searchitems.NoResultsItem
import searchitems.PullOfferItem
import searchitems.SectionTitleItem
import app.config.SettingsStore
import shortcuts.PhoneShortcutItem
import shortcutgroup.ShortcutItem
import shortcuts.ShortcutsHeaderItem
import suggestions.SuggestedSearchItem
import transactiondetail.OpenAccountTransactionUseCase
import transactiondetail.OpenCardTransactionUseCase
import usecasecallbacks.BaseUseCaseCallback
import javax.inject.Inject
import designsystem.R as DesignR
import icons.R as IconsR

/**
 * Also listens to account and card result rows, so a tap on a transaction comes back to
 * onAccountSelected or onCardSelected.
 */
@Suppress("TooManyFunctions")
class GlobalSearchPresenter :
    BasePresenter<PresenterView>(),
    GlobalSearchView.Listener,
    AccountTransactionItem.Listener,
    CardTransactionItem.Listener {
    /**
     * Turns a keyword's deep link into a navigation target in openKeyword.
     */
    @Inject
    lateinit var navigationResolver: NavigationResolver

    /**
     * Opens transaction detail once an open-transaction use case succeeds.
     */
    @Inject
    lateinit var navigatorContainer: GlobalSearchNavigator

    @Inject
    lateinit var navigationCommands: NavigationCommands

    /**
     * Receives an offer id from tip and offer taps, or a location string from shortcut taps.
     */
    @Inject
    lateinit var gartaZaHandler: GartaZaHandler

    @Inject
    lateinit var phoneCaller: PhoneCaller

    /**
     * Turns FAQ deep-link URIs into a navigation target and bundle in openDeeplinkInternal.
     */
    @Inject
    lateinit var deepLinkResolver: DeepLinkResolver

    /**
     * Read for two switches: isTabsEnabled chooses between tabbed and help-only results, and
     * isShortcutsEnabled decides whether shortcut rows reach the view.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var actionExecutor: ActionExecutor

    /**
     * Holds the hidden accounts and hidden cards settings read into every search request.
     */
    @Inject
    lateinit var settingsStore: SettingsStore

    /**
     * Metric from the user preferences, sent as a dimension with screen and search tracking; it
     * stays null until the first preferences emission.
     */
    private var pgMetric: String? = null

    // Scroll position of the results list, restored after each search
    protected var navigationEnabled = 0

    /**
     * Assigned in createViewHolder; every render and add method writes to this view.
     */
    private lateinit var globalSearchView: GlobalSearchView

    /**
     * Set to an empty list in onViewCreated and passed unchanged in each search request.
     */
    private lateinit var navigationOptions: List<NavigationOption>
    /**
     * Offer locations from the initial data load. While null, no location shortcut is built and
     * handleDeeplink does nothing.
     */
    private var navigations: List<String>? = null

    /**
     * Each callback is created in createUseCaseCallbacks; search and open actions set a request on
     * the matching callback and then execute it.
     */
    private lateinit var searchCallback: SearchCallback
    private lateinit var dataCallback: DataCallback
    private lateinit var accountTransactionCallback: AccountTransactionCallback
    private lateinit var cardTransactionCallback: CardTransactionCallback

    private val viewModel: GlobalSearchViewModel by viewModels { viewModelFactory }

    /**
     * Complete account and card lists from the last search, passed together with the tapped row to
     * the open-transaction use cases.
     */
    private var accountTransactions: List<GlobalSearchAccountTransaction> = emptyList()
    private var cardTransactions: List<GlobalSearchCardTransaction> = emptyList()
    /**
     * Flat result order used by the ALL tab and counted in the totals.
     */
    private var orderedTransactions: List<GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>> =
        emptyList()
    /**
     * Transactions keyed by group name for the MOVEMENTS tab; that tab's count is the number of
     * keys, not of transactions.
     */
    private var orderedGroupedTransactions: Map<String, List<GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>>> =
        emptyMap()
    /**
     * Filled by the initial load and shown as the popular FAQ block on the empty and no-results
     * screens; genericFaqs and globalFaqs come from each search instead.
     */
    private var homeTips: List<Faq> = emptyList()
    private var genericFaqs: List<Faq> = emptyList()
    private var globalFaqs: List<Faq> = emptyList()

    /**
     * Offer lists from the last search; defaultTipsOffers and defaultSecondaryOffers come from the
     * initial load and back the empty and no-results screens.
     */
    private var actionTipsOffers: List<ZenveVelTip> = emptyList()
    private var homeTipsOffers: List<ZenveVelTip> = emptyList()
    private var interestTipsOffers: List<ZenveVelTip> = emptyList()
    private var defaultTipsOffers: List<ZenveVelTip> = emptyList()
    private var defaultSecondaryOffers: List<ZenveVelTip> = emptyList()

    /**
     * Keyword matches from the last search, listed after the action offers and counted in the
     * ACTIONS tab.
     */
    private var searchDefinedDalvonia: List<GlobalSearchKeywordModel> = emptyList()
    /**
     * Shortcut rows, rebuilt from scratch by buildShortcuts.
     */
    private val listItems = mutableListOf<ListItem<*>>()

    /**
     * Text returned by the search response; when non-empty it becomes the suggested search on the
     * no-results screen.
     */
    private var searchText: String = ""
    /**
     * Terms of the current search. Rows receive it for highlighting, and a blank value means the
     * empty screen.
     */
    private var searchedText: String = ""
    /**
     * Terms last sent to analytics, so trackSearchIfChanged reports each new term once.
     */
    private var lastSearchedText: String = ""
    /**
     * Content-type counts built by updateMetrics and sent as the search event's locations
     * dimension.
     */
    private var locations: String = ""
    /**
     * Tab currently shown; reset to ALL on each new search.
     */
    private var searchResultTab = GlobalSearchView.SearchResultTabOrderType.ALL
    /**
     * Phone number from the initial load, used by the duplicated-charge shortcut; empty until that
     * load succeeds.
     */
    private var phoneNumber: String = ""

    /**
     * Bound to the main looper, so the delayed search tracking runs on the UI thread.
     */
    private val handler: Handler

    /**
     * Activity-scoped, so the same preferences instance is shared with other fragments of the
     * activity.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    init {
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * Called from onViewCreated; every collection is tied to viewLifecycleOwner, so it stops with
     * the view. A non-null search state from the view model starts a contextualised search through
     * renderStates.
     */
    private fun addObservers() {
        viewModel.events.onEach(::controlEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.searchState.collectInLifeCycle(viewLifecycleOwner, ::renderStates)
        // A missing prinoMex gives an empty metric, not null.
        globalUserPrefsViewModel.userPrefs.collectInLifeCycle(viewLifecycleOwner) { prefs ->
            pgMetric = prefs?.prinoMex?.metric.orEmpty()
            // Each preferences emission tracks the screen again with the new metric, in addition
            // to the tracking done in onStart.
            trackScreen(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.screenDimensions(pgMetric)
            )
        }
    }

    /**
     * Only Aml events are handled. A true value shows the dialog, whose action opens the AML
     * requirement screen; a false value goes straight to the transfer screen. This is the reply to
     * checkAmlRequirement in openKeyword.
     */
    private fun controlEvents(event: GlobalSearchViewModel.Events) {
        if (event is GlobalSearchViewModel.Events.Aml) {
            if (event.value) {
                showAmlRequirementDialog(localizedStrings) {
                    openAmlRequirement()
                }
            } else {
                navigationCommands.goTo(SendMoneyNavigation.SEND_MONEY_TRANSFER)
            }
        }
    }

    /**
     * Posts trackSearchIfChanged to run 2000 ms later on the main thread. The term comparison
     * inside that method keeps one term from being reported twice when several renders post it.
     */
    private fun scheduleTrackingDelay() {
        val runnable = Runnable { trackSearchIfChanged() }
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 2000)
    }

    private fun openAmlRequirement() {
        navigationCommands.goTo(SendMoneyNavigation.SEND_MONEY_AML_REQUIREMENT)
    }

    /**
     * Sends two events only when searchedText differs from the last one sent. Renders with a blank
     * term also reach here, so an empty term is recorded after a non-empty one.
     */
    private fun trackSearchIfChanged() {
        if (lastSearchedText != searchedText) {
            // Updated before the events are sent, so any further posted run for the same term
            // stops at the check.
            lastSearchedText = searchedText
            trackEventWithDimensions(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.SEARCH.eventName,
                GlobalSearchTrackerTag.searchDimensions(
                    "open global search",
                    searchedText,
                    totalResults.toString(),
                    locations,
                    pgMetric
                )
            )
            // feedback_result is 0 for no results and 1 otherwise; for example, totalResults 7
            // gives 1.
            trackEventWithDimensions(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH_RESULT.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.SEND_FEEDBACK.eventName,
                mapOf(
                    "feedback_result" to if (totalResults == 0) 0 else 1,
                    "page_type" to "search",
                    "page_category" to "servicing"
                )
            )
        }
    }

    /**
     * ALL tab movements: one title carrying the total, then rows in orderedTransactions order. An
     * item that is neither an account nor a card transaction is skipped.
     */
    private fun showMovements() {
        if (orderedTransactions.isNotEmpty()) {
            addSectionTitle(R.string.search_movements_card_title, orderedTransactions.size, 10f, 2f)
            for (globalSearchTransaction in orderedTransactions) {
                if (globalSearchTransaction is GlobalSearchAccountTransaction) {
                    addAccountItem(globalSearchTransaction)
                } else if (globalSearchTransaction is GlobalSearchCardTransaction) {
                    addCardItem(globalSearchTransaction)
                }
            }
        }
    }

    /**
     * Each non-ALL tab adds 0 or 1, so the filter row appears only when at least two tabs have
     * content. Example: 2 movement groups, no actions and 4 help items give 1 + 0 + 1 = 2, so it
     * is shown; with help alone the sum is 1 and it is hidden.
     */
    private fun updateTabsAndFilter() {
        var totalGlobalSearch = 0
        for (tab in GlobalSearchView.SearchResultTabOrderType.values()) {
            totalGlobalSearch += if (tab != GlobalSearchView.SearchResultTabOrderType.ALL) updateTabVisibility(tab) else 0
        }
        globalSearchView.setFilterGroupVisible(totalGlobalSearch > 1)
    }

    private fun updateTabVisibility(filterTab: GlobalSearchView.SearchResultTabOrderType): Int {
        // A tab counts once when it has any result
        val numItems = getTabCount(filterTab).coerceAtMost(1)
        globalSearchView.setTabVisible(filterTab, numItems > 0)
        return numItems
    }

    /**
     * MOVEMENTS tab: one titled block per group key, showing that group's size, with groups in map
     * iteration order.
     */
    private fun showGroupedMovements() {
        if (orderedGroupedTransactions.isNotEmpty()) {
            for ((key, transactions) in orderedGroupedTransactions) {
                addGroupTitle(R.string.search_movements_card_group_title, key, transactions.size, 10f, 2f)
                for (globalSearchTransaction in transactions) {
                    if (globalSearchTransaction is GlobalSearchAccountTransaction) {
                        addAccountItem(globalSearchTransaction)
                    } else if (globalSearchTransaction is GlobalSearchCardTransaction) {
                        addCardItem(globalSearchTransaction)
                    }
                }
            }
        }
    }

    /**
     * On the empty and no-results screens (isInitialScreen true) the popular header is used; in
     * results a title with the count is used. A divider follows either one, and an empty list adds
     * nothing at all.
     */
    private fun addSearchSection(faqs: List<Faq>, isInitialScreen: Boolean = true) {
        if (faqs.isNotEmpty()) {
            if (!isInitialScreen) addSectionTitle(R.string.search_need_help_title, faqs.size, 23f, 13f) else addHeader()
            addDivider()
            faqs.forEachIndexed { _, faq ->
                addFaqWithLinks(faq)
            }
        }
    }

    /**
     * With the flag off nothing reaches the view, although buildShortcuts has still rebuilt
     * listItems.
     */
    private fun addMovementsForSearch() {
        if (featureFlags.isShortcutsEnabled()) {
            listItems.forEach {
                globalSearchView.addItem(it)
            }
        }
    }

    /**
     * FAQ block with a count title; an empty list adds no title.
     */
    private fun addFaqSection(faqs: List<Faq>) {
        if (faqs.isNotEmpty()) {
            addSectionTitle(R.string.search_faqs_section_title, faqs.size, 19f, 8f)
            faqs.forEachIndexed { _, faq ->
                addFaqItem(faq)
            }
        }
    }

    /**
     * Caps the carousel at 20 offers: 25 offers give a title of 20 and 20 tips. The actions
     * adapter is cleared and retitled only when at least one offer remains, while an empty list
     * just hides the actions group.
     */
    private fun addGartaZaSection(offers: List<ZenveVelTip>) {
        var offers = offers
        offers = offers.take(20)
        val visible = !offers.isEmpty()
        if (visible) {
            globalSearchView.clearActionsAdapter()
            globalSearchView.setSearchActionsTitle(
                localizedStrings.getFormattedString(
                    R.string.search_pull_offers_title,
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(offers.size)
                )
            )
        }
        for (offer in offers) {
            addHighlightedDefaultImageTip(offer)
        }
        globalSearchView.setActionsVisible(visible)
    }

    /**
     * When there are offers, the movements adapter is cleared and refilled with text tips. Its
     * title shows only if homeTipsOffers from the last search is also non-empty, including when
     * this is called with the default lists.
     */
    private fun addGartaZaSecondary(offers: List<ZenveVelTip>) {
        val zenveVelSectionVisibility = !offers.isEmpty()
        if (zenveVelSectionVisibility) {
            globalSearchView.clearMovementsAdapter()
            globalSearchView.setSearchMovementsTitle(
                localizedStrings.getFormattedString(
                    R.string.search_pull_offers_secondary_title,
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(offers.size)
                )
            )
            for (offer in offers) {
                addHighlightedTextTip(offer)
            }
        }
        globalSearchView.setMovementsTitleVisible(zenveVelSectionVisibility && homeTipsOffers.isNotEmpty())
        globalSearchView.setSecondaryGroupVisible(zenveVelSectionVisibility)
    }

    /**
     * Actions block: the title count is offers plus keywords (2 offers and 3 keywords give 5), and
     * offers are listed before keywords.
     */
    private fun showOffersAndKeywords(offers: List<ZenveVelTip>, globalKeywords: List<GlobalSearchKeywordModel>) {
        if (offers.isNotEmpty() || globalKeywords.isNotEmpty()) {
            addSectionTitle(R.string.search_actions_card_title, offers.size + globalKeywords.size, 14f, 10f)
            for (offer in offers) {
                addGartaZaItem(offer)
            }
            for (keyword in globalKeywords) {
                addKeywordItem(keyword)
            }
        }
    }

    /**
     * Toggles all four tip groups together; renders hide them first and then turn back on only the
     * groups they fill.
     */
    private fun setTipsGroupsVisible(visible: Boolean) {
        globalSearchView.setActionsVisible(visible)
        globalSearchView.setSecondaryGroupVisible(visible)
        globalSearchView.setMovementsTitleVisible(visible)
        globalSearchView.setTipsVisible(visible)
    }

    private fun addDivider() {
        globalSearchView.addItem(DividerItem())
    }

    /**
     * The plural form and the NUMBER placeholder both come from count.
     */
    private fun updateResultsCount(count: Int) {
        globalSearchView.setResultsCountText(
            localizedStrings.getPluralString(
                R.plurals.search_results_count,
                count,
                StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(count)
            )
        )
    }

    /**
     * Three outcomes: a blank term shows the empty screen, any result shows results, and no
     * results shows the no-results screen. A contextualised search with no results leaves the list
     * as it is. Metrics are rebuilt before tracking is scheduled, so the delayed run reads the
     * current locations.
     */
    private fun updateEmptyState(contextualisedSearch: Boolean) {
        if (searchedText.isBlank()) {
            showEmptyLocationState()
        } else if (totalResults > 0) {
            showResultsState()
        } else {
            if (!contextualisedSearch) showNoResultsState()
        }
        // Restores the scroll position saved in onPause; SearchCallback sets it to 0 before a new
        // result renders.
        globalSearchView.setNavigationEnabled(navigationEnabled)
        updateMetrics()
        scheduleTrackingDelay()
    }

    /**
     * Adds one entry per non-empty content type, keyed by its CONTENT_TYPES value, and omits empty
     * types. Example: 3 action offers and 1 keyword give actions = 4.
     */
    private fun updateMetrics() {
        val map = HashMap<String, Int>()
        if (actionTipsOffers.isNotEmpty() || searchDefinedDalvonia.isNotEmpty()) {
            map[CONTENT_TYPES.actions.value] = actionTipsOffers.size + searchDefinedDalvonia.size
        }
        if (orderedTransactions.isNotEmpty()) {
            map[CONTENT_TYPES.movements.value] = orderedTransactions.size
        }
        if (globalFaqs.isNotEmpty()) {
            map[CONTENT_TYPES.help.value] = globalFaqs.size
        }
        if (genericFaqs.isNotEmpty()) {
            map[CONTENT_TYPES.needHelpFor.value] = genericFaqs.size
        }
        if (homeTipsOffers.isNotEmpty()) {
            map[CONTENT_TYPES.homeTips.value] = homeTipsOffers.size
        }
        if (interestTipsOffers.isNotEmpty()) {
            map[CONTENT_TYPES.interestTips.value] = interestTipsOffers.size
        }
        // Double quotes are stripped from the string form before it is stored for the search
        // dimension.
        locations = Gson().x(map).toString().replace("\"", "")
    }

    /**
     * Rebuilds the shortcut list from scratch on every call: a header, then the phone shortcut,
     * then rows for recognised offer locations in their listed order, then card off. The list is
     * then handed to addMovementsForSearch.
     */
    private fun buildShortcuts() {
        listItems.clear()
        listItems.add(ShortcutsHeaderItem(localizedStrings.getString(R.string.search_shortcuts_title)))
        listItems.add(
            PhoneShortcutItem(
                IconsR.drawable.ic_report_duplicated,
                localizedStrings.getString(R.string.search_report_duplicated_title),
                localizedStrings.getString(R.string.search_report_duplicated_subtitle),
                {
                    // Tracks the tap with the phone number as a dimension, then dials.
                    trackEventWithDimensions(
                        GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                        GlobalSearchTrackerTag.GlobalSearch.Event.REPORT_DUPLICATED_TRANACTION.eventName,
                        mapOf("telefono" to phoneNumber)
                    )
                    callPhoneNumber()
                },
                phoneNumber
            )
        )
        // Only the two known location values produce a row; any other value is ignored, and a null
        // list adds none.
        navigations?.forEach { navigation ->
            if (navigation == Location.GLOBAL_SEARCH.GS_DATE_OFFICE.value) {
                listItems.add(
                    ShortcutItem(
                        DesignR.drawable.ic_date_office,
                        localizedStrings.getString(R.string.search_return_bill)
                    ) {
                        trackEvent(
                            GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                            GlobalSearchTrackerTag.GlobalSearch.Event.RETURN_BILL.eventName
                        )
                        handleDeeplink(Location.GLOBAL_SEARCH.GS_DATE_OFFICE.value)
                    }
                )
            } else if (navigation == Location.GLOBAL_SEARCH.GS_CLAIM.value) {
                listItems.add(
                    ShortcutItem(
                        IconsR.drawable.ic_claim,
                        localizedStrings.getString(R.string.search_claim)
                    ) {
                        trackEvent(
                            GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                            GlobalSearchTrackerTag.GlobalSearch.Event.REUSE_TRANSFER.eventName
                        )
                        handleDeeplink(Location.GLOBAL_SEARCH.GS_CLAIM.value)
                    }
                )
            }
        }
        // Added on every rebuild, whatever offer locations were loaded.
        listItems.add(
            ShortcutItem(
                IconsR.drawable.ic_card_off,
                localizedStrings.getString(R.string.search_turn_off_card)
            ) {
                trackEvent(
                    GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                    GlobalSearchTrackerTag.GlobalSearch.Event.TURNOFF_CARD.eventName
                )
                navigationCommands.goTo(BrilaTo.CARD_OFF)
            }
        )
        addMovementsForSearch()
    }

    /**
     * Processes the location only if it appears in navigations, and once for each time it appears
     * there.
     */
    private fun handleDeeplink(location: String) {
        navigations?.forEach { navigation ->
            if (navigation == location) {
                gartaZaHandler.processOffer(navigation)
            }
        }
    }

    /**
     * Reads phoneNumber at tap time, so it is empty if tapped before the initial load succeeds.
     */
    private fun callPhoneNumber() {
        phoneCaller.call(phoneNumber)
    }

    /**
     * Null states are ignored; any other state runs as a contextualised search.
     */
    private fun renderStates(state: String?) {
        state?.let { onSearchTermsChanged(it, true) }
    }

    /**
     * Selects the starting tab (HELP when tabs are disabled) and starts the initial data load,
     * which needs dataCallback to exist already.
     */
    override fun onViewLoaded() {
        super.onViewLoaded()
        globalSearchView.setTabs(
            if (featureFlags.isTabsEnabled()) {
                searchResultTab
            } else {
                GlobalSearchView.SearchResultTabOrderType.HELP
            }
        )
        useCaseHandler.execute(dataCallback)
    }

    /**
     * Ignores blank terms and terms equal to searchedText. For a contextualised search,
     * searchedText is set to empty until the response arrives, so a repeated contextualised term
     * is not filtered out here.
     */
    override fun onSearchTermsChanged(newSearchTerms: String, isContextualisedSearch: Boolean) {
        if (!newSearchTerms.isBlank() && newSearchTerms != searchedText) {
            trackEvent(
                GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
                GlobalSearchTrackerTag.GlobalSearch.Event.SEARCH.eventName
            )
            this.searchedText = if (isContextualisedSearch) "" else newSearchTerms
            searchResultTab = GlobalSearchView.SearchResultTabOrderType.ALL
            globalSearchView.setTabs(
                if (featureFlags.isTabsEnabled()) {
                    searchResultTab
                } else {
                    GlobalSearchView.SearchResultTabOrderType.HELP
                }
            )
            // Both hidden-item flags are sent as the negation of the stored setting, and
            // navigation options are translated through lookupNavigation.
            searchCallback.setRequest(
                GlobalSearchUseCase.Request(
                    searchTerms = newSearchTerms,
                    navigationOptions = navigationOptions,
                    showHiddenAccountsEnabled = !settingsStore.getBoolean("enableHiddenAccounts"),
                    showHiddenCardsEnabled = !settingsStore.getBoolean("enableHiddenCards"),
                    isContextualisedSearch = isContextualisedSearch,
                    navigationOptionTranslator = ::lookupNavigation
                )
            )
            useCaseHandler.execute(searchCallback)
        }
    }

    /**
     * Shows the clear button while there is text. Once the field is empty, the term and scroll
     * position are reset and the empty screen is redrawn from the loaded defaults, with no new
     * load.
     */
    override fun onSearchEmptyChanged(isEmpty: Boolean) {
        globalSearchView.setClearVisible(!isEmpty)
        if (isEmpty) {
            searchedText = ""
            navigationEnabled = 0
            showEmptyLocationState()
        }
    }

    override fun onSearchChangingChanged(isChanging: Boolean) {
        // Do nothing
    }

    /**
     * Redraws only on an actual change; reselecting the current tab does nothing.
     */
    override fun onResultTabSelected(selectedType: GlobalSearchView.SearchResultTabOrderType) {
        if (searchResultTab != selectedType) {
            searchResultTab = selectedType
            showResultsState()
        }
    }

    override fun onAccountSelected(globalSearchTransaction: GlobalSearchAccountTransaction) {
        sendAccountRequest(globalSearchTransaction)
    }

    /**
     * Sends the tapped row together with every account transaction of the last search; on success
     * AccountTransactionCallback opens the detail.
     */
    private fun sendAccountRequest(globalSearchTransaction: GlobalSearchAccountTransaction) {
        accountTransactionCallback.setRequest(
            OpenAccountTransactionUseCase.Request(globalSearchTransaction, accountTransactions)
        )
        useCaseHandler.execute(accountTransactionCallback)
    }

    override fun onCardSelected(globalSearchTransaction: GlobalSearchCardTransaction) {
        sendCardRequest(globalSearchTransaction)
    }

    /**
     * Same flow as sendAccountRequest, but with the card list and CardTransactionCallback.
     */
    private fun sendCardRequest(globalSearchTransaction: GlobalSearchCardTransaction) {
        cardTransactionCallback.setRequest(
            OpenCardTransactionUseCase.Request(globalSearchTransaction, cardTransactions)
        )
        useCaseHandler.execute(cardTransactionCallback)
    }

    override fun onClearSearch() {
        globalSearchView.clearSearch()
    }

    /**
     * Keeps the base callbacks and appends the four created here. Because this assigns the
     * lateinit callback fields, it must run before any execute call uses them.
     */
    override fun createUseCaseCallbacks(): Array<UseCaseCallback<*, *, *>> {
        val callbacks = super.createUseCaseCallbacks()
        searchCallback = SearchCallback()
        dataCallback = DataCallback()
        accountTransactionCallback = AccountTransactionCallback()
        cardTransactionCallback = CardTransactionCallback()
        return callbacks + arrayOf<BaseUseCaseCallback<*, *, *>>(
            searchCallback,
            dataCallback,
            accountTransactionCallback,
            cardTransactionCallback
        )
    }

    /**
     * Must run before injectFeature, which injects into globalSearchView.
     */
    override fun createViewHolder(): BaseView<*> {
        globalSearchView = GlobalSearchView(requireContext(), this)
        return globalSearchView
    }

    /**
     * Sets the toolbar and tracks the screen on every start; pgMetric may still be null on the
     * first start.
     */
    override fun onStart() {
        super.onStart()
        toolbarManager.setupToolbar(
            requireActivity(),
            localizedStrings.getString(R.string.global_finder),
            DesignR.color.toolbar_background
        )
        trackScreen(
            GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
            GlobalSearchTrackerTag.screenDimensions(pgMetric)
        )
    }

    /**
     * Saves the list's scroll position so the next updateEmptyState restores it.
     */
    override fun onPause() {
        super.onPause()
        navigationEnabled = globalSearchView.scrollPosition
    }

    /**
     * Translator passed in each search request; it gives the option's toString form.
     */
    private fun lookupNavigation(option: NavigationOption): String {
        return option.toString()
    }

    /**
     * navigationOptions is set before the observers start, because a state emission can
     * immediately build a search request that reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationOptions = emptyList()
        addObservers()
    }

    /**
     * Both the presenter and its view are injected from the parent container's component.
     */
    override fun injectFeature() {
        super.injectFeature()

        searchComponent().inject(this)

        searchComponent().inject(globalSearchView)
    }

    /**
     * The row gets searchedText for highlighting. Deep links navigate and are tracked, while other
     * links are only tracked.
     */
    private fun addFaqWithLinks(faq: Faq) {
        globalSearchView.addItem(
            LinkedFaqItem(
                resourcesProvider,
                false,
                faq,
                searchedText,
                onScrollToPosition = { globalSearchView.scrollToPosition(it) },
                onDeepLinkClick = { link, question -> openDeeplinkInternal(link, question) },
                onLinkClick = { link, question -> trackLinkFaq(link, question) },
                onFaqClick = { trackShowFaq(it) }
            )
        )
    }

    /**
     * Tapping the row passes the offer's id to gartaZaHandler.
     */
    private fun addGartaZaItem(offer: ZenveVelTip) {
        globalSearchView.addItem(
            PullOfferItem(searchComponent(), offer, searchedText) {
                gartaZaHandler.processOffer(offer.offerId)
            }
        )
    }

    /**
     * Text tips go to the movements adapter rather than the main list.
     */
    private fun addHighlightedTextTip(offer: ZenveVelTip) {
        globalSearchView.addMovementsItem(
            HighlightedTextTipItem(resourcesProvider, offer, searchedText) {
                gartaZaHandler.processOffer(offer.offerId)
            }
        )
    }

    /**
     * Image tips go to the actions adapter with a fixed background colour.
     */
    private fun addHighlightedDefaultImageTip(offer: ZenveVelTip) {
        globalSearchView.addActionsItem(
            DefaultImageTipItem(resourcesProvider, offer, searchedText, DesignR.color.tip_image_background) {
                gartaZaHandler.processOffer(offer.offerId)
            }
        )
    }

    private fun addFaqItem(faq: Faq) {
        globalSearchView.addItem(
            FaqItem(
                resourcesProvider,
                false,
                faq,
                searchedText,
                onScrollToPosition = { globalSearchView.scrollToPosition(it) },
                onDeepLinkClick = { link, question -> openDeeplinkInternal(link, question) },
                onLinkClick = { link, question -> trackLinkFaq(link, question) },
                onFaqClick = { trackShowFaq(it) }
            )
        )
    }

    /**
     * Uses the response's searchText to choose the row: when non-empty it offers that text as a
     * suggestion, which fills the search field when tapped; otherwise it shows a plain message.
     * The default help, tips and secondary offers follow, and the count is set to 0.
     */
    private fun showNoResultsState() {
        globalSearchView.setResultsVisible(true)
        globalSearchView.setFilterGroupVisible(false)
        setTipsGroupsVisible(false)
        globalSearchView.clearSearchFocus()
        if (searchText.isNotEmpty()) {
            globalSearchView.addItem(
                SuggestedSearchItem(
                    localizedStrings.getFormattedString(
                        R.string.search_no_results,
                        StringReplacement.forValue().withText(searchedText)
                    ),
                    searchText,
                    searchComponent()
                ) {
                    openSearchedText()
                }
            )
        } else {
            globalSearchView.addItem(
                NoResultsItem(
                    localizedStrings.getFormattedString(
                        R.string.search_no_results,
                        StringReplacement.forValue().withText(searchedText)
                    )
                )
            )
        }
        addSearchSection(homeTips)
        addGartaZaSection(defaultTipsOffers)
        addGartaZaSecondary(defaultSecondaryOffers)
        updateResultsCount(0)
    }

    /**
     * Hides results and the filter row, rebuilds the shortcuts, then shows the loaded defaults.
     */
    private fun showEmptyLocationState() {
        globalSearchView.setResultsVisible(false)
        globalSearchView.setFilterGroupVisible(false)
        setTipsGroupsVisible(false)
        globalSearchView.clearSearchFocus()
        buildShortcuts()
        addSearchSection(homeTips)
        addGartaZaSection(defaultTipsOffers)
        addGartaZaSecondary(defaultSecondaryOffers)
    }

    /**
     * With tabs disabled the HELP branch always runs. The MOVEMENTS and ACTIONS tabs hide every
     * tip group, and the count shown is totalResults whatever the tab.
     */
    private fun showResultsState() {
        globalSearchView.setResultsVisible(true)
        if (featureFlags.isTabsEnabled()) {
            updateTabsAndFilter()
        }
        globalSearchView.clearSearchFocus()
        val tab = if (featureFlags.isTabsEnabled()) searchResultTab else GlobalSearchView.SearchResultTabOrderType.HELP
        when (tab) {
            GlobalSearchView.SearchResultTabOrderType.ALL -> {
                showOffersAndKeywords(actionTipsOffers, searchDefinedDalvonia)
                showMovements()
                addFaqSection(globalFaqs)
                addSearchSection(genericFaqs, false)
                addGartaZaSection(homeTipsOffers)
                addGartaZaSecondary(interestTipsOffers)
                // The tips group shows when either home or interest offers exist.
                globalSearchView.setTipsVisible(!(homeTipsOffers.isEmpty() && interestTipsOffers.isEmpty()))
            }

            GlobalSearchView.SearchResultTabOrderType.MOVEMENTS -> {
                setTipsGroupsVisible(false)
                showGroupedMovements()
            }

            GlobalSearchView.SearchResultTabOrderType.ACTIONS -> {
                setTipsGroupsVisible(false)
                showOffersAndKeywords(actionTipsOffers, searchDefinedDalvonia)
            }

            GlobalSearchView.SearchResultTabOrderType.HELP -> {
                addFaqSection(globalFaqs)
                addSearchSection(genericFaqs, false)
                addGartaZaSection(homeTipsOffers)
                addGartaZaSecondary(interestTipsOffers)
                globalSearchView.setTipsVisible(!(homeTipsOffers.isEmpty() && interestTipsOffers.isEmpty()))
            }
        }
        updateResultsCount(totalResults)
    }

    private fun addAccountItem(transaction: GlobalSearchAccountTransaction) {
        globalSearchView.addItem(AccountTransactionItem(this, transaction, searchedText, searchComponent()))
    }

    private fun addCardItem(transaction: GlobalSearchCardTransaction) {
        globalSearchView.addItem(CardTransactionItem(this, transaction, searchedText, searchComponent()))
    }

    private fun addHeader() {
        globalSearchView.addItem(HeaderItem(localizedStrings.getString(R.string.search_faqs_section_title_popular)))
    }

    /**
     * Fills the NUMBER placeholder of the given string with size.
     */
    private fun addSectionTitle(@StringRes stringRes: Int, size: Int, marginTop: Float, marginBottom: Float) {
        globalSearchView.addItem(
            SectionTitleItem(
                localizedStrings.getFormattedString(
                    stringRes,
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(size)
                ),
                marginTop,
                marginBottom
            )
        )
    }

    /**
     * Puts the group key in the VALUE placeholder and the group size in NUMBER.
     */
    private fun addGroupTitle(
        @StringRes stringRes: Int,
        alias: CharSequence,
        size: Int,
        marginTop: Float,
        marginBottom: Float
    ) {
        globalSearchView.addItem(
            SectionTitleItem(
                localizedStrings.getFormattedString(
                    stringRes,
                    StringReplacement.of(StringReplacement.Placeholder.VALUE).withText(
                        alias
                    ),
                    StringReplacement.of(StringReplacement.Placeholder.NUMBER).withNumber(
                        size
                    )
                ),
                marginTop,
                marginBottom
            )
        )
    }

    /**
     * Sent under the global_finder tag with the question and link as dimensions.
     */
    fun trackLinkFaq(link: String, faqQuestion: String) {
        tracker.trackEvent(
            GLOBAL_SEARCH_TAG,
            METHOD_CLICK_LINK_FAQ,
            mapOf(DIMENSION_FAQ_QUESTION to faqQuestion, DIMENSION_FAQ_LINK to link)
        )
    }

    /**
     * Records the tap as a link click first, then resolves the URI to a target and bundle and
     * navigates.
     */
    fun openDeeplinkInternal(deeplinkUri: String, faqQuestion: String) {
        trackLinkFaq(deeplinkUri, faqQuestion)
        val (target, bundle) = deepLinkResolver.resolveNavigationPair(Uri.parse(deeplinkUri))
        navigationCommands.goTo(target, bundle)
    }

    fun trackShowFaq(faqQuestion: String) {
        tracker.trackEvent(GLOBAL_SEARCH_TAG, METHOD_CLICK_SHOW_FAQ, mapOf(DIMENSION_FAQ_QUESTION to faqQuestion))
    }

    /**
     * Puts the suggested text into the search field.
     */
    private fun openSearchedText() {
        globalSearchView.setSearchKeyword(searchText)
    }

    private fun addKeywordItem(globalSearchKeywordModel: GlobalSearchKeywordModel) {
        globalSearchView.addItem(
            KeywordItem(
                searchComponent(),
                globalSearchKeywordModel,
                searchedText
            ) {
                openKeyword(globalSearchKeywordModel)
            }
        )
    }

    /**
     * A transfer destination goes through the AML check, whose answer comes back through
     * controlEvents; any other destination opens directly. The click is tracked in both cases.
     */
    private fun openKeyword(globalSearchKeywordModel: GlobalSearchKeywordModel) {
        val navigation = navigationResolver.findByDeepLink(globalSearchKeywordModel.deepLink)
        if (navigation == SendMoneyNavigation.SEND_MONEY_TRANSFER) {
            viewModel.checkAmlRequirement()
        } else {
            navigationCommands.goTo(navigation)
        }
        tracker.trackEvent(GLOBAL_SEARCH_TAG, METHOD_CLICK_TIP)
    }

    /**
     * Throws if the parent fragment is missing or of another type; it is called again for each row
     * that needs the component.
     */
    fun searchComponent(): GlobalSearchComponent {
        return (parentFragment as GlobalSearchContainerPresenter).provideComponent()
    }

    /**
     * The same sum as the ALL tab count.
     */
    private val totalResults: Int
        get() = getTabCount(GlobalSearchView.SearchResultTabOrderType.ALL)

    /**
     * Example: 2 transactions in 1 group, 1 action offer, 2 keywords and 3 global FAQs give ALL 8,
     * MOVEMENTS 1, ACTIONS 3 and HELP 3. ALL counts single transactions, while MOVEMENTS counts
     * groups.
     */
    private fun getTabCount(tabOrderType: GlobalSearchView.SearchResultTabOrderType): Int {
        return when (tabOrderType) {
            GlobalSearchView.SearchResultTabOrderType.ALL -> orderedTransactions.size + actionTipsOffers.size + homeTipsOffers.size + interestTipsOffers.size + genericFaqs.size + globalFaqs.size + searchDefinedDalvonia.size
            GlobalSearchView.SearchResultTabOrderType.MOVEMENTS -> orderedGroupedTransactions.size
            GlobalSearchView.SearchResultTabOrderType.ACTIONS -> actionTipsOffers.size + searchDefinedDalvonia.size

            GlobalSearchView.SearchResultTabOrderType.HELP -> genericFaqs.size + globalFaqs.size + homeTipsOffers.size + interestTipsOffers.size
        }
    }

    /**
     * Initial load with no request. It stores the defaults and offer locations, then renders as a
     * non-contextualised search, which with an empty term shows the empty screen.
     */
    private inner class DataCallback :
        BaseUseCaseCallback<Void, GetGlobalSearchDataUseCase.Response, StringErrorOutput>(presenterView) {
        override fun onSuccess(result: GetGlobalSearchDataUseCase.Response) {
            super.onSuccess(result)
            phoneNumber = result.phoneNumber
            homeTips = result.faqs
            defaultTipsOffers = result.tipsOffers
            defaultSecondaryOffers = result.secondaryOffers
            navigations = result.offerLocations
            updateEmptyState(false)
        }

        override fun onCreateUseCase(): UseCase<Void, GetGlobalSearchDataUseCase.Response, StringErrorOutput> {
            return useCaseProvider.getGlobalSearchDataUseCase()
        }
    }

    /**
     * Copies every response list, resets the scroll position to 0 and takes searchedText from the
     * response's terms. It then renders using the contextualised flag of the request that produced
     * this response.
     */
    private inner class SearchCallback :
        BaseUseCaseCallback<GlobalSearchUseCase.Request, GlobalSearchUseCase.Response, SearchBaseUseCase.SearchError>(
            presenterView
        ) {
        override fun onSuccess(result: GlobalSearchUseCase.Response) {
            super.onSuccess(result)
            accountTransactions = result.accountTransactions
            cardTransactions = result.cardTransactions
            orderedTransactions = result.orderedTransactions
            orderedGroupedTransactions = result.groupedTransactions
            searchText = result.searchText
            genericFaqs = result.genericFaqs
            globalFaqs = result.globalFaqs
            actionTipsOffers = result.actionTipsOffers
            homeTipsOffers = result.homeTipsOffers
            interestTipsOffers = result.interestTipsOffers
            searchDefinedDalvonia = result.keywords
            navigationEnabled = 0
            searchedText = result.searchTerms
            updateEmptyState((request as GlobalSearchUseCase.Request).isContextualisedSearch)
        }

        override fun onCreateUseCase(): UseCase<GlobalSearchUseCase.Request, GlobalSearchUseCase.Response, SearchBaseUseCase.SearchError> {
            return useCaseProvider.getGlobalSearchUseCase(request as GlobalSearchUseCase.Request)
        }
    }

    /**
     * On success the navigator opens the account transaction detail.
     */
    private inner class AccountTransactionCallback :
        BaseUseCaseCallback<OpenAccountTransactionUseCase.Request, Void, StringErrorOutput>(presenterView) {
        override fun onSuccess(result: Void) {
            super.onSuccess(result)
            navigatorContainer.goToAccountTransaction()
        }

        override fun onCreateUseCase(): UseCase<OpenAccountTransactionUseCase.Request, Void, StringErrorOutput> {
            return useCaseProvider.getAccountTransactionUseCase(request as OpenAccountTransactionUseCase.Request)
        }
    }

    /**
     * On success the navigator opens the card transaction detail.
     */
    private inner class CardTransactionCallback :
        BaseUseCaseCallback<OpenCardTransactionUseCase.Request, Void, StringErrorOutput>(presenterView) {
        override fun onSuccess(result: Void) {
            super.onSuccess(result)
            navigatorContainer.goToCardTransaction()
        }

        override fun onCreateUseCase(): UseCase<OpenCardTransactionUseCase.Request, Void, StringErrorOutput> {
            return useCaseProvider.getCardTransactionUseCase(request as OpenCardTransactionUseCase.Request)
        }
    }

    /**
     * Event names and dimension keys for the direct tracker.trackEvent calls.
     */
    companion object {
        private const val GLOBAL_SEARCH_TAG = "global_finder"
        private const val METHOD_CLICK_SHOW_FAQ = "click_show_faq"
        private const val METHOD_CLICK_LINK_FAQ = "click_link_faq"
        private const val METHOD_CLICK_TIP = "click_tip"
        private const val DIMENSION_FAQ_QUESTION = "faq_question"
        private const val DIMENSION_FAQ_LINK = "faq_link"

        /**
         * Plain constructor call; injection happens later in injectFeature.
         */
        @JvmStatic
        fun newInstance(): GlobalSearchPresenter = GlobalSearchPresenter()
    }
}

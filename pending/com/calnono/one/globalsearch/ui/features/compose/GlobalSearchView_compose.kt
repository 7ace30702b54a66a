/*
 * Draws the global search screen: a toolbar above a lazy list that always starts with a search
 * input. Typed text is kept in local state, and once it has been unchanged for 500 ms it is passed
 * to actions.onNewSearch together with lastSearch. When the counters report any results, the list
 * shows the filter row and the matching result categories. Otherwise it shows the default
 * sections, preceded by a no-results empty state when a previous search exists. Apart from the
 * typed word and the focus requester, everything shown comes from the parameters.
 */
package com.calnono.one.globalsearch.ui.features.compose

import action.ActionBuilder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.ThemeIntOverrides
import com.calnono.flame.components.view.list.ItemDecoration
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.one.globalsearch.ui.features.compose.categories.HelpCategoryData
import com.calnono.one.globalsearch.ui.features.compose.categories.actionsCategory
import com.calnono.one.globalsearch.ui.features.compose.categories.globalSearchToolbar
import com.calnono.one.globalsearch.ui.features.compose.categories.helpCategory
import com.calnono.one.globalsearch.ui.features.compose.categories.movementsCategory
import com.calnono.one.globalsearch.ui.features.compose.categories.dalvoniaCategory
import com.calnono.one.globalsearch.ui.features.compose.categories.tipsOffersSection
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import globalsearch.GlobalSearchDefaultModel
import globalsearch.GlobalSearchResultsModel
import globalsearch.GlobalSearchViewActionModel
import icons.IconIds
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import app.theme2.AppColorPalette
import strings.StringIds
import theme.FlameTheme

@Composable
internal fun GlobalSearchView(
    theme: FlameTheme,
    actions: GlobalSearchViewActionModel,
    lastSearch: String,
    placeholder: String,
    filters: List<FilterModel>,
    defaultModel: GlobalSearchDefaultModel,
    results: GlobalSearchResultsModel,
    showTransactionHighlights: Boolean
) {
    // Created once per composition and handed only to the toolbar.
    val focusRequester = remember { FocusRequester() }
    // Seeded from lastSearch only on first composition; remember has no key, so a later lastSearch
    // does not reset the typed text.
    val searchWord = remember { mutableStateOf(lastSearch) }
    // Waits for typing to settle before launching a new search
    LaunchedEffect(searchWord.value) {
        // Each change of searchWord.value cancels the running effect, so only a value that stays
        // unchanged for 500 ms is sent; typing "a" then "ab" quickly sends just "ab". The effect
        // also runs on first composition, sending the initial lastSearch.
        delay(500)
        actions.onNewSearch(searchWord.value, lastSearch)
    }
    // Only the outer column uses the first theme override when one exists; the list below always
    // paints color06.
    val colorOverride = ThemeIntOverrides.firstOverride
    Column(
        modifier = Modifier
            .background(colorOverride?.let { Color(it) } ?: AppColorPalette.color06)
            .systemBarsPadding()
    ) {
        globalSearchToolbar(theme, actions.onBack, focusRequester)
        LazyColumn(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxHeight(),
        ) {
            // The whole list body is chosen in buildContent from the counters and lastSearch.
            buildContent(
                results = results,
                theme = theme,
                actions = actions,
                filters = filters,
                lastSearch = lastSearch,
                defaultModel = defaultModel,
                showTransactionHighlights = showTransactionHighlights,
                placeholder = placeholder,
                searchWord = searchWord
            )
        }
    }
}

/**
 * Fills the list with the input item first, then either the results or the default content,
 * depending on results.counters.total.
 */
private fun LazyListScope.buildContent(
    results: GlobalSearchResultsModel,
    theme: FlameTheme,
    actions: GlobalSearchViewActionModel,
    filters: List<FilterModel>,
    lastSearch: String,
    defaultModel: GlobalSearchDefaultModel,
    showTransactionHighlights: Boolean,
    placeholder: String,
    searchWord: MutableState<String>
) {
    item {
        // The callback only writes the state; the search itself is started by the delayed effect
        // in GlobalSearchView.
        searchInput(theme, lastSearch, placeholder) { input -> searchWord.value = input }
    }
    // Any positive total selects the results branch, even if no single category ends up visible
    // under the active filters.
    if (results.counters.total > 0) {
        resultsView(
            theme = theme,
            actions = actions,
            filters = filters,
            results = results,
            lastSearch = lastSearch
        )
    } else {
        // The empty state needs both a non-empty lastSearch and a total of exactly zero; a blank
        // lastSearch falls through to the plain default view.
        if (lastSearch.isNotEmpty() && results.counters.total == 0) {
            item {
                FlameEmptyState(
                    data = EmptyStateData.Image(
                        image = FlameImage.Resource(id = IconIds.noResults),
                        title = StringLoader.getString(StringIds.noResultsTitle),
                        description = StringLoader.getString(
                            if (results.searchKeyWord.isNullOrEmpty()) StringIds.noResultsDescription else StringIds.noResultsSuggestionDescription,
                            arrayOf(StringReplacement.value().setValue(lastSearch)),
                        ),
                        subtitle = if (results.searchKeyWord.isNullOrEmpty()) null else results.searchKeyWord
                    ),
                    decoration = EmptyStateDecoration.Default(),
                    accessibility = EmptyStateAccessibility.Default(),
                    modifier = Modifier.fillMaxWidth(),
                    action = ActionBuilder().apply {
                        onClick {
                            // Clicking searches the suggested keyword directly, skipping the
                            // debounce and leaving the typed text unchanged; without a suggestion
                            // the click does nothing.
                            if (!results.searchKeyWord.isNullOrEmpty()) {
                                actions.onNewSearch(results.searchKeyWord, lastSearch)
                            }
                        }
                    }.build(),
                    theme = theme,
                )
            }

            // The default sections still appear below the no-results message.
            defaultView(
                theme = theme,
                actions = actions,
                defaultModel = defaultModel,
                showTransactionHighlights = showTransactionHighlights
            )
        } else {
            defaultView(
                theme = theme,
                actions = actions,
                defaultModel = defaultModel,
                showTransactionHighlights = showTransactionHighlights
            )
        }
    }
}

/**
 * Appends the sections shown when there are no results, each guarded by its own condition.
 */
private fun LazyListScope.defaultView(
    theme: FlameTheme,
    actions: GlobalSearchViewActionModel,
    defaultModel: GlobalSearchDefaultModel,
    showTransactionHighlights: Boolean
) {
    // Each location is mapped through featuredOption, nulls are dropped, and cardOffOperative is
    // appended at the end; a null locations list passes null without calling either.
    if (showTransactionHighlights) {
        dalvoniaCategory(
            theme = theme,
            callOperative = actions.callOperative,
            locations = defaultModel.locations?.mapNotNull { actions.featuredOption(it) }?.plus(
                actions.cardOffOperative()
            )
        )
    }
    // Each default section is left out when its list is empty, so a fully empty model shows only
    // the input, plus dalvonia when enabled.
    if (defaultModel.defaultFaqs.isNotEmpty()) {
        // Each default section is skipped when its list is empty; the fixed key strings keep these
        // items distinct in the lazy list.
        item {
            faqsList(
                theme = theme,
                title = StringLoader.getString(StringIds.faqsNeedHelpTitle).toString(),
                list = defaultModel.defaultFaqs,
                key = "defaultFaqsNeedHelp"
            )
        }
    }
    if (defaultModel.defaultHomeTipsOffers.isNotEmpty()) {
        tipsOffersSection(
            theme = theme,
            title = StringIds.tipsTitle,
            tipsOffersList = defaultModel.defaultHomeTipsOffers,
            navigateToOffer = actions.navigateToOffer,
            key = "defaultTips",
            modifier = Modifier.padding(
                vertical = theme.spacing.value
            )
        )
    }
    // The interest tips use items 264.dp wide, while the home tips keep the section's default
    // decoration.
    if (defaultModel.defaultInterestTipsOffers.isNotEmpty()) {
        tipsOffersSection(
            theme = theme,
            title = StringIds.interestedTipsTitle,
            tipsOffersList = defaultModel.defaultInterestTipsOffers,
            navigateToOffer = actions.navigateToOffer,
            key = "defaultInterestedTips",
            itemDecoration = ItemDecoration(264.dp),
            modifier = Modifier.padding(
                vertical = theme.spacing.value
            )
        )
    }
}

/**
 * Appends the filter row and the result categories; a category appears only if its count is
 * positive and either its own filter or ALL is active.
 */
private fun LazyListScope.resultsView(
    theme: FlameTheme,
    actions: GlobalSearchViewActionModel,
    filters: List<FilterModel>,
    results: GlobalSearchResultsModel,
    lastSearch: String
) {
    // The row appears only when counters.hasResults is true, and it receives the overall total.
    if (results.counters.hasResults) {
        item {
            filtersRow(
                theme,
                filters,
                total = results.counters.total
            )
        }
    }
    if (results.counters.actionsCount > 0 && (containsActiveFilter(
            filters,
            FilterType.ACTIONS
        ) || containsActiveFilter(filters, FilterType.ALL))
    ) {
        actionsCategory(
            theme = theme,
            accountTransactions = results.accountTransactions,
            cardTransactions = results.cardTransactions,
            total = results.counters.actionsCount,
            searchWord = lastSearch,
            navigateToOffer = actions.navigateToOffer,
            onDeepLink = actions.navigateToDeepLink
        )
    }
    if (results.counters.movementsCount > 0 && (containsActiveFilter(
            filters,
            FilterType.MOVEMENTS
        ) || containsActiveFilter(filters, FilterType.ALL))
    ) {
        movementsCategory(
            theme = theme,
            total = containsActiveFilter(filters, FilterType.MOVEMENTS),
            searchWord = lastSearch,
            orderedGroupedTransactions = results.orderedGroupedTransactions,
            storeAccountTransaction = actions.storeAccountTransaction,
            storeCardTransaction = actions.storeCardTransaction
        )
    }
    if (results.counters.helpCount > 0 && (containsActiveFilter(
            filters,
            FilterType.HELP
        ) || containsActiveFilter(filters, FilterType.ALL))
    ) {
        // The four result lists are bundled in this order: generic FAQs, global FAQs, interest
        // offers, then home offers.
        helpCategory(
            theme = theme,
            data = HelpCategoryData(
                results.genericFaqs,
                results.globalFaqs,
                results.interestTipsOffers,
                results.homeTipsOffers
            ),
            navigateToOffer = actions.navigateToOffer,
            searchWord = lastSearch,
            total = results.counters.helpCount
        )
    }
}

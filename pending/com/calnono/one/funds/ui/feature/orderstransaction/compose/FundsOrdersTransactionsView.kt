/*
 * Renders a fund's orders-and-transactions screen in Compose from one state snapshot: a fund
 * header, then a lazy list of year rows, group headers and transaction rows. Content creates a
 * single LazyListState that several parts share. It switches the header between its expanded and
 * collapsed forms while a scroll is in progress, it feeds the sticky date header, and it yields a
 * derived load-more flag that calls loadMoreAction. The list shows a loader, an error spacer, the
 * rows or an empty view, depending on the state. Taps are passed out through the constructor
 * callbacks, and nothing here changes the state.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.compose

import accessibility.AccessibilityText
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.loader.FlameLoader
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.flame.components.view.v2.resource.FlameResource
import com.calnono.flame.components.view.v2.resource.ResourceTrailing
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.calnono.one.presentation.view.list.ListHeaderItem
import com.calnono.one.presentation.view.list.YearPositionType
import com.calnono.one.ui.compose.list.YearContainerForView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import composeutils.accessibilityTag
import composeutils.themedShadow
import composeutils.toAnnotatedText
import dateformat.formatLocalizedDate
import daterange.getFriendlyDateRange
import decorators.FundWithDetailsFundDecorator
import decorators.GetFundDetailsOptionDecorator
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import app.chip.FlameChip
import flameicons.IconSource
import flameresource.ResourceDataBuilder
import flameresource.ResourceDecorationBuilder
import flameresource.ResourceInteractionBuilder
import theme.FlameTheme
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import fundsmodel.FundsFilter
import fundtransactions.FundTransactionGroupHeaderItemView
import fundtransactions.FundTransactionItemView
import fundtransactions.FundTransactionYearItemView
import fundtransactions.FundsOrdersTransactionsEmptyView
import java.util.Date
import app.items2.ListItem
import loader.view.OneLoaderPrimary
import app.resources5.LocalizedStrings
import localization.R
import uiutils.isLargeFontScale
import uiutils.renderStringHeightSafe

/**
 * Holds no mutable state of its own: every composable reads the state passed in, so showing new
 * data needs a new instance built with the new state.
 */
class FundsOrdersTransactionsView(
    val theme: FlameTheme,
    val state: FundsOrdersTransactionsComposeViewModel.FundsOrdersTransactionsState,
    val timeManager: TimeManager,
    val legacyStringLoader: LocalizedStrings,
    private val fundDecorator: FundWithDetailsFundDecorator,
    private val detailsOptionDecorator: GetFundDetailsOptionDecorator,
    val navigationAction: (InternalNavigation, Any?) -> Unit,
    private val filerClickAction: (() -> Unit),
    val detailsButtonClickAction: (Int, ListItem.OrderAndTransactionItemCompose) -> Unit,
    val expandClickAction: (Boolean, Int, ListItem.OrderAndTransactionItemCompose) -> Unit,
    val loadMoreAction: (() -> Unit),
    private val isFontScalingEnabled: Boolean
) {

    companion object

    @Composable
    fun Content() {
        // This list state is remembered once and passed to the header switch, the sticky date
        // header and the load-more check. All three therefore react to the same scroll position.
        val lazyListState = rememberLazyListState()

        // derivedStateOf makes loadMore change only when the boolean flips, not on every scroll
        // frame. So the effect below restarts only on a flip.
        val loadMore by remember {
            derivedStateOf {
                isLoadMoreVisible(lazyListState)
            }
        }
        // Keyed on the flag, so loadMoreAction runs once each time the flag turns true and not
        // again while it stays true. If a new page adds too few entries to push the flag back to
        // false, no further call happens until it falls and rises again.
        LaunchedEffect(loadMore) {
            if (loadMore) loadMoreAction()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.colors.backgroundPrimary)
        ) {
            // isScrollInProgress is true only during a scroll, so the collapsed header replaces
            // the expanded one while the list moves.
            HeaderSection(showHeader = lazyListState.isScrollInProgress)
            TransactionList(lazyListState = lazyListState)
        }
    }

    /**
     * totalItemsCount counts lazy entries, not transactions: year rows, group headers, the sticky
     * header and loaders all count. Example: 25 entries with last visible index 15 gives 15 >= 15,
     * which is true. A list of 10 entries or fewer never triggers, and an empty list gives index 0
     * and total 0, which is false.
     */
    private fun isLoadMoreVisible(lazyListState: LazyListState): Boolean {
        val layoutInfo = lazyListState.layoutInfo
        val totalItemsNumber = layoutInfo.totalItemsCount
        val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        // Asks for the next page once one of the last 10 items is visible
        return totalItemsNumber > 10 &&
            lastVisibleItemIndex >= totalItemsNumber - 10
    }

    /**
     * The expanded header shows when no scroll is in progress. The collapsed one shows only during
     * a scroll with font scaling disabled, so with font scaling enabled no header is shown while
     * scrolling. During a switch, both blocks animate at the same time.
     */
    @Composable
    private fun HeaderSection(showHeader: Boolean) {
        // Nothing is drawn for the header when state.fund is null.
        state.fund?.let {
            // Both transitions are remembered so the same specs are reused across recompositions.
            // Both use a 300 ms expand or shrink anchored at the top, combined with a fade.
            val enterTransition = remember {
                expandVertically(
                    animationSpec = tween(durationMillis = 300),
                    expandFrom = Alignment.Top
                ) + fadeIn(animationSpec = tween(durationMillis = 300))
            }
            val exitTransition = remember {
                shrinkVertically(
                    animationSpec = tween(durationMillis = 300),
                    shrinkTowards = Alignment.Top
                ) + fadeOut(animationSpec = tween(durationMillis = 300))
            }

            //Expanded Fund Header
            AnimatedVisibility(
                visible = showHeader.not(),
                enter = enterTransition,
                exit = exitTransition
            ) {
                ExpandedFundHeader(it)
            }

            //Collapsed Fund Header
            AnimatedVisibility(
                visible = showHeader && !isFontScalingEnabled,
                enter = enterTransition,
                exit = exitTransition
            ) {
                CollapsedFundHeader(it)
            }
        }
    }

    @Composable
    private fun ExpandedFundHeader(fund: Fund) {
        // Stacks the alias title, then a section title carrying the filters link, then the
        // optional filter chip, then a divider.
        Column {
            FlameResource(
                data = ResourceDataBuilder().apply {
                    title = fund.alias.toAnnotatedText()
                }.build(),
                decoration = ResourceDecorationBuilder().apply {
                    isHeader = true
                }.build(),
                theme = theme
            )
            FlameResource(
                data = ResourceDataBuilder().apply {
                    title = StringLoader.getString(R.string.funds_transactions_header_title)
                    trailing = ResourceTrailing.ActionLinks(
                        listOf(
                            ActionLinkDataBuilder().apply {
                                text = StringLoader.getString(R.string.funds_filters_link)
                                icon = ActionLinkIconBuilder().apply {
                                    source = IconSource.Drawable(icons.R.drawable.ic_filter)
                                    position = IconPosition.RIGHT
                                }.build()
                                tag = "filters"
                            }.build()
                        )
                    )
                }.build(),
                interaction = ResourceInteractionBuilder().apply {
                    // The navigation is set on the whole resource row, not on the link data, and
                    // it sends FUND_FILTERS with no argument.
                    onClick = { navigationAction(FundsNavigation.FUND_FILTERS, null) }
                }.build(),
                decoration = ResourceDecorationBuilder().apply {
                    isHeader = true
                    hasAction = true
                }.build()
            )
            // A chip is drawn only when a filter exists. VelbeRia also requires isFiltered before
            // it draws anything.
            state.filter?.let { VelbeRia(it) }
            FundDividerSolid()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun CollapsedFundHeader(fund: Fund) {
        Column {
            // SpaceBetween puts the alias and the link at opposite ends. Because this is a
            // FlowRow, the link wraps to a new line when both do not fit.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = theme.spacing.small,
                        bottom = theme.spacing.horizontal,
                        start = theme.spacing.horizontal,
                        end = theme.spacing.small
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                val aliasModifier = Modifier.padding(top = theme.spacing.small)
                Text(
                    text = fund.alias.toAnnotatedText(),
                    modifier = (if (!isLargeFontScale()) aliasModifier.then(Modifier.fillMaxWidth(0.75f)) else aliasModifier)
                        .accessibilityTag("fundsOrdersTransactionsAlias"),
                    style = theme.typography.title(true)
                )
                FlameActionLink(
                    modifier = Modifier.padding(top = theme.spacing.small),
                    data = ActionLinkDataBuilder().apply {
                        text = StringLoader.getString(R.string.funds_filters_link)
                        icon = ActionLinkIconBuilder().apply {
                            source = IconSource.Drawable(icons.R.drawable.ic_filter)
                            position = IconPosition.RIGHT
                        }.build()
                        tag = "filters"
                    }.build(),
                    interaction = ActionLinkInteractionBuilder().apply {
                        // Same destination and null argument as the expanded header's filters row,
                        // so both header forms open the filters the same way.
                        onClick = { navigationAction(FundsNavigation.FUND_FILTERS, null) }
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        enabled = true
                    }.build()
                )
            }
        }
    }

    @Composable
    private fun TransactionList(lazyListState: LazyListState) {
        LazyColumn(
            state = lazyListState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isLoading is checked before isError, so a loading state hides any error.
            if (state.isLoading) {
                fundLoadingTransactionsItem()
            } else if (state.isError) {
                // On error only an empty full-width spacer is added, and no message is shown by
                // this list.
                item {
                    Spacer(modifier = Modifier.fillMaxWidth())
                }
            } else {
                // Only a null list falls through to the empty view. An empty non-null list shows
                // neither rows nor the empty message, only the paging loader if isLoadingMore is
                // set.
                state.items?.let { data ->

                    if (isFontScalingEnabled.not()) {
                        // The sticky header is emitted before any row, so it pins to the top. It
                        // is skipped when font scaling is enabled.
                        stickyTransactionDateHeader(lazyListState, data)
                    }

                    // index is the position in data, not in the lazy list, because year rows and
                    // group headers add extra lazy entries.
                    data.forEachIndexed { index, listItem ->
                        when (listItem) {
                            is ListItem.FundTransactionYearItemCompose -> {
                                item {
                                    FundTransactionYearItemView(listItem, theme)
                                }
                            }
                            is ListItem.OrderAndTransactionItemCompose -> {
                                // Every transaction gets its own group header entry emitted just
                                // before it. Only the entry for data position 0 is flagged as the
                                // first.
                                item {
                                    FundTransactionGroupHeaderItemView(index == 0, listItem, theme)
                                }
                                // The key is the data index, which rememberTopHeaderDate uses to
                                // map a visible row back to its data item. Keys are unique because
                                // each data position appears once. Any ListItem type not matched
                                // below is dropped.
                                item(key = index, contentType = "transaction") {
                                    FundTransactionItemView(
                                        index = index,
                                        item = listItem,
                                        toDetailsClickAction = detailsButtonClickAction,
                                        expandClickAction = expandClickAction,
                                        classification = state.classification,
                                        theme = theme
                                    )
                                }
                            }
                            else -> Unit
                        }
                    }
                    // The paging spinner is appended after the rows, so it appears at the bottom
                    // of the list.
                    if (state.isLoadingMore) {
                        fundLoadingMoreTransactionsItem()
                    }
                } ?: item {
                    // The filtered message is chosen only when the date filter is active. A
                    // missing filter or missing date filter gives the generic message.
                    val noContentText =
                        if (state.filter?.dateFilter?.isActive == true) StringLoader.getString(R.string.funds_no_filtered_transactions) else StringLoader.getString(
                            R.string.funds_no_transactions
                        )
                    FundsOrdersTransactionsEmptyView(stringContent = noContentText)
                }
            }
        }
    }

    /**
     * Used only for the initial load, where it is the list's single entry in place of any rows.
     */
    private fun LazyListScope.fundLoadingTransactionsItem() {
        item {
            OneLoaderPrimary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.vertical),
                title = StringLoader.getString(R.string.funds_loading_transactions_title),
                subtitle = StringLoader.getString(R.string.funds_loading_transactions_subtitle),
                isVisible = true
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.stickyTransactionDateHeader(
        lazyListState: LazyListState,
        data: List<ListItem>
    ) {
        // The header is added only while a scroll is in progress, so it appears and disappears
        // with scrolling.
        if (lazyListState.isScrollInProgress) {
            stickyHeader {
                // The date follows the first visible transaction row as the user scrolls.
                val topHeader by rememberTopHeaderDate(lazyListState, data, "transaction")
                // When no transaction row is visible, the date is null and the sticky header slot
                // stays empty.
                topHeader?.let { date ->
                    Box(modifier = Modifier.themedShadow(theme.shadows.small)) {
                        // The visual header shows the date on the right. Its accessibility text
                        // fills the date, formatted as EEEE_D_MMMM, into the date-header string.
                        YearContainerForView(
                            Modifier.background(theme.colors.backgroundPrimary),
                            theme,
                            ListHeaderItem.DateHeader(date, YearPositionType.RIGHT, true),
                            AccessibilityText(
                                StringLoader.getString(
                                    R.string.funds_transactions_date_header,
                                    arrayOf(StringReplacement.value().setValue(
                                        formatLocalizedDate(
                                            timeManager,
                                            date,
                                            TimeManager.TimeFormat.EEEE_D_MMMM,
                                            legacyStringLoader
                                        )
                                    ))
                                ).toString(),
                                true
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Shown below the rows during paging: a divider above a looping Lottie spinner.
     */
    private fun LazyListScope.fundLoadingMoreTransactionsItem() {
        item {
            // The composition loads asynchronously and can be null at first; LottieAnimation is
            // handed whatever value is current.
            val spinnerComposition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(animations.R.raw.loader)
            )
            FundDividerSolid()
            FlameLoader(
                {
                    LottieAnimation(
                        composition = spinnerComposition,
                        iterations = LottieConstants.IterateForever
                    )
                },
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.vertical)
            )
        }
    }

    @Composable
    private fun FundDividerSolid() {
        // Full-width divider in the theme's divider colour, shared by the expanded header and the
        // paging loader.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = theme.colors.divider
        )
    }

    /**
     * Shows the active date filter as a chip labelled with a friendly start-to-end range, and
     * tapping it calls filerClickAction. Nothing is drawn unless filter.isFiltered is true.
     */
    @Composable
    private fun VelbeRia(filter: FundsFilter) {
        if (filter.isFiltered) {
            val filterValue = String.getFriendlyDateRange(
                filter.dateFilter.startDate,
                filter.dateFilter.endDate,
                timeManager,
                legacyStringLoader,
                TimeManager.TimeFormat.D7M7YYYY
            )
            FlameChip(
                modifier = Modifier
                    .padding(
                        start = theme.spacing.horizontal,
                        end = theme.spacing.horizontal,
                        bottom = theme.spacing.horizontal
                    ),
                data = ChipDataBuilder().apply {
                    // A null range becomes an empty chip label.
                    text = (filterValue?.renderStringHeightSafe() ?: "").toAnnotatedText()
                }.build(),
                accessibility = ChipAccessibilityBuilder().apply {
                    enabled = true
                    val clearFiltersClearAction = StringLoader.getString(R.string.funds_clear_filter_accessibility)
                    val filterText = filterValue.renderStringHeightSafe()
                    // The spoken heading puts the clear-filter phrase before the range text, so
                    // the chip is announced as an action on that range.
                    heading = "$clearFiltersClearAction $filterText"
                    visible = true
                }.build(),
                interactionDecoration = ChipInteractionBuilder().apply {
                    onClick = filerClickAction
                }.build(),
                decoration = ChipDecorationBuilder().apply {
                    setIsFlex(true)
                    state = FlameChipState.ACTIVE
                }.build(),
                theme = theme
            )
        }
    }

    /**
     * Remembered per list state and derived, so the date is recomputed only when the state's
     * layout info changes, not on every recomposition.
     */
    @Composable
    private fun rememberTopHeaderDate(
        lazyListState: LazyListState,
        data: List<ListItem>,
        contentType: String
    ): State<Date?> = remember(lazyListState) {
        // Example: visible entries are a group header with its default key, then a transaction
        // keyed 3; the result is data[3].transactionDate. A key that is not an Int gives null, and
        // so does a data item that is not an OrderAndTransactionItemCompose.
        derivedStateOf {
            // Transaction items are keyed by their index in data
            val key = lazyListState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.contentType == contentType }
                ?.key as? Int
            key?.let { (data[it] as? ListItem.OrderAndTransactionItemCompose)?.transactionDate }
        }
    }
}

/*
 * Renders the standing-order screen as a segmented tab control, a horizontal pager with one page
 * per StandingOrderTab, and a floating new-transfer button layered on top. The pager and the tab
 * selection are linked in a loop. Tapping a segment animates the pager. A LaunchedEffect turns
 * each current-page change into an onStandingOrderTabChanged call through TabChangeCollector. The
 * caller's updated screenState.selectedTab then drives the control's selected index. Each page
 * reads its tab's outcome from pageItemModels and shows either an empty state or a lazy list
 * grouped by DateGroup, with date headers, dividers and search-term items.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import accessibility.isAccessibilityEnabled
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.model.StandingOrderTab
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.Drawables
import illustrations.Illustrations
import app.ui.wrapper.FlameImage
import input.InputIcon
import kotlinx.coroutines.launch
import orders.DateGroup
import standingorder3.StandingOrderItem
import standingorder3.StandingOrderScreenState
import standingorder3.StandingOrdersOutcome
import palette.Palette
import strings.Strings
import com.dorrebex.android.toolkit.view.withTag
import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.Home

/**
 * Stateless apart from the pager and its scope: all data comes from screenState, and every user
 * action is reported through the callbacks rather than handled here.
 */
@Composable
public fun SendMoneyStandingOrderView(
    screenState: StandingOrderScreenState,
    onStandingOrderTabChanged: (StandingOrderTab) -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onNewTransferClick: () -> Unit,
    onItemClick: (StandingOrderItem) -> Unit,
    flameTheme: FlameTheme,
) {
    // Needed because the segmented control's onSelected is not a suspend context, while
    // animateScrollToPage must run in a coroutine.
    val coroutineScope = rememberCoroutineScope()
    // Page count equals the number of StandingOrderTab entries, so page index, enum ordinal and
    // segment index all refer to the same tab; with three tabs, page 2 is entries[2].
    val pagerState = rememberPagerState(
        initialPage = screenState.selectedTab.ordinal,
        pageCount = { StandingOrderTab.entries.size }
    )
    // Keyed on pagerState, so collection starts once for this pager; snapshotFlow emits the
    // current page first and then on each change, so both swipes and segment taps reach
    // onStandingOrderTabChanged by this single path.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect(TabChangeCollector(onStandingOrderTabChanged))
    }
    // The Box lets the floating button sit over the column's bottom-end corner instead of taking
    // layout space.
    Box(modifier = Modifier.fillMaxSize().background(flameTheme.colors.background)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(top = flameTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(flameTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val noStandingOrders = hasNoStandingOrders(screenState)
            // The segmented control is omitted entirely when any tab has no standing orders at
            // all.
            if (!noStandingOrders) {
                // Built from entries in enum order, which keeps segment indexes aligned with pager
                // pages.
                val tabItems = StandingOrderTab.entries.map { tab ->
                    SegmentedControlItem(StringLoader.getString(tab.titleRes))
                }
                // selectedIndex follows screenState rather than the pager, so the highlight moves
                // only after the caller applies the tab reported by the collector.
                SegmentedControl(
                    items = tabItems,
                    modifier = Modifier.padding(horizontal = flameTheme.spacing.medium),
                    selectedIndex = screenState.selectedTab.ordinal,
                    onSelected = { index ->
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    testTag = Home.TAB_CONTROL.tag,
                    fillWidth = true,
                )
            }
            if (screenState.loading) {
                TextInputSearch(screenState.searchTerm, onSearchValueChanged, flameTheme)
            }
            // Swiping is disabled with accessibility services on or when there are no orders;
            // paging then happens only through the segmented control, which is itself hidden in
            // the no-orders case.
            HorizontalPager(
                state = pagerState,
                userScrollEnabled = !isAccessibilityEnabled() && !noStandingOrders,
            ) { page ->
                Box(modifier = Modifier.fillMaxSize()) {
                    // getValue throws if pageItemModels has no entry for this page's tab, so the
                    // map must hold every StandingOrderTab; the when covers the two outcome kinds.
                    when (val outcome = screenState.pageItemModels.getValue(StandingOrderTab.entries[page]).transfersResult) {
                        is StandingOrdersOutcome.NoStandingOrders -> NoStandingOrderView(screenState.selectedTab)
                        is StandingOrdersOutcome.Results -> StandingOrderList(
                            outcome.standingOrders,
                            screenState.searchTerm,
                            flameTheme,
                            onItemClick,
                        )
                    }
                }
            }
        }
        // Scales and fades the button in and out as showFloatingButton toggles, anchored
        // bottom-end with medium and large insets.
        AnimatedVisibility(
            visible = screenState.showFloatingButton,
            modifier = Modifier
                .padding(end = flameTheme.spacing.medium, bottom = flameTheme.spacing.large)
                .align(Alignment.BottomEnd),
            enter = scaleIn() + fadeIn(),
            exit = scaleOut() + fadeOut(),
        ) {
            IconActionFloatingButton(onNewTransferClick)
        }
    }
}

/**
 * Compared with ==, so a tab counts as empty only when its outcome equals NoStandingOrders(false);
 * one such tab among all pages is enough to return true.
 */
private fun hasNoStandingOrders(screenState: StandingOrderScreenState): Boolean {
    return screenState.pageItemModels.values.any {
        it.transfersResult == StandingOrdersOutcome.NoStandingOrders(false)
    }
}

/**
 * Shown as the sole list item when a Results map is empty, and uses the same EMPTY_LIST test tag
 * as the no-orders view.
 */
@Composable
private fun EmptySearchResultView() {
    EmptyState(
        modifier = Modifier.fillMaxWidth().withTag(Home.EMPTY_LIST.tag),
        data = EmptyStateData.WithImage(
            FlameImage.Drawable(Illustrations.emptySearch),
            StringLoader.getString(Strings.emptySearchTitle),
            StringLoader.getString(Strings.emptySearchDescription),
        ),
        accessibility = EmptyStateAccessibility.Texts(
            StringLoader.getString(Strings.emptySearchTitle).text,
            StringLoader.getString(Strings.emptySearchDescription).text,
        ),
    )
}

@Composable
private fun NoStandingOrderView(tab: StandingOrderTab) {
    // The scheduled tab gets its own description and illustration; every tab shares the same
    // title.
    val description = if (tab == StandingOrderTab.SCHEDULED) {
        Strings.noScheduledDescription
    } else {
        Strings.noStandingOrdersDescription
    }
    val illustration = if (tab == StandingOrderTab.SCHEDULED) Illustrations.noScheduled else Illustrations.noStandingOrders
    EmptyState(
        modifier = Modifier.fillMaxWidth().withTag(Home.EMPTY_LIST.tag),
        data = EmptyStateData.WithImage(
            FlameImage.Drawable(illustration),
            StringLoader.getString(Strings.noStandingOrdersTitle),
            StringLoader.getString(description),
        ),
        accessibility = EmptyStateAccessibility.Texts(
            StringLoader.getString(Strings.noStandingOrdersTitle).text,
            StringLoader.getString(description).text,
        ),
    )
}

/**
 * The map's entry iteration order sets the group order on screen, and each group contributes an
 * optional spacer, a header and its rows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StandingOrderList(
    standingOrderListResult: Map<DateGroup, List<StandingOrderItem>>,
    searchTerm: String,
    theme: FlameTheme,
    onTransferClick: (StandingOrderItem) -> Unit,
) {
    // Read once per composition to decide between plain and sticky headers for every group.
    val accessibilityEnabled = isAccessibilityEnabled()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = theme.spacing.extraLarge),
    ) {
        // An empty map means the page has results but none are listed, so a single empty-search
        // item replaces the list.
        if (standingOrderListResult.isEmpty()) {
            item { EmptySearchResultView() }
        } else {
            standingOrderListResult.entries.forEachIndexed { mapIndex, entry ->
                val header = entry.key.label
                val items = entry.value
                // Separates groups with a spacer, but not before the first group and not before a
                // header with an empty label.
                if (header.isNotEmpty() && mapIndex != 0) {
                    item { Spacer(Modifier.height(theme.spacing.medium)) }
                }
                // With accessibility services on, headers are plain items instead of sticky ones.
                if (header.isNotEmpty() && accessibilityEnabled) {
                    item { DateHeader(header, theme) }
                } else {
                    // An empty label always lands here, so it becomes a sticky header with empty
                    // text even with accessibility on.
                    stickyHeader { DateHeader(header, theme) }
                }
                // Each row is clickable and reports its own item; the index from itemsIndexed
                // feeds the divider decision.
                itemsIndexed(items) { index, item ->
                    StandingOrderItemView(
                        Modifier.clickable { onTransferClick(item) },
                        theme,
                        item,
                        searchTerm,
                    )
                    ShowDivider(mapIndex, standingOrderListResult, index, items, theme)
                }
            }
        }
    }
}

/**
 * Draws a divider under every row except the final row of the final group. With two groups where
 * the second has three items, mapIndex 1 ≥ 1 and index 2 ≥ 2 suppresses only that last row's
 * divider, while the first group's last row keeps its divider.
 */
@Composable
private fun ShowDivider(
    mapIndex: Int,
    standingOrderListResult: Map<DateGroup, List<StandingOrderItem>>,
    index: Int,
    items: List<StandingOrderItem>,
    theme: FlameTheme,
) {
    // No divider after the last item of the last group.
    if (!(mapIndex >= standingOrderListResult.size - 1 && index >= items.lastIndex)) {
        // Inset by medium spacing on both sides, so the divider doesn't span the full width.
        Divider(
            modifier = Modifier.padding(horizontal = theme.spacing.medium),
            color = theme.colors.divider,
        )
    }
}

/**
 * Keeps its own copy of the text so typing shows at once, and also forwards each change to the
 * caller.
 */
@Composable
private fun TextInputSearch(
    searchTerm: String,
    onSearchValueChanged: (String) -> Unit,
    theme: FlameTheme,
) {
    // remember has no key, so searchTerm seeds the field only on first composition; later changes
    // to screenState.searchTerm do not overwrite what is shown.
    var searchText by remember { mutableStateOf(searchTerm) }
    val decoration = TextInputDecoration(
        isSearch = true,
        label = StringLoader.getString(Strings.searchLabel).text,
    )
    val description = StringLoader.getString(Strings.searchDescription).text
    val hint = StringLoader.getString(Strings.searchHint).text
    // The value is rebuilt from searchText on each recomposition.
    val state = TextFieldState(
        value = TextFieldValue(searchText),
        hint = hint,
        description = description,
        icon = InputIcon(FlameImage.Drawable(Drawables.searchIcon)),
    )
    // The onValueChange lambda updates local text, reports it to the caller, and returns the
    // received value unchanged.
    FlameTextInput(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = theme.spacing.medium)
            .withTag(Home.SEARCH_FIELD.tag),
        decoration,
        state,
        TextFieldAccessibility(),
        TextInputInteraction(onValueChange = { value ->
            searchText = value.text
            onSearchValueChanged(value.text)
            value
        }),
    )
}

/**
 * Marked as a heading in semantics so screen-reader users can jump between date groups; uses the
 * date-header typography with its flag set to true.
 */
@Composable
private fun DateHeader(text: String, theme: FlameTheme) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .background(Palette.headerBackground)
            .padding(horizontal = theme.spacing.medium)
            .semantics { heading() },
        color = theme.colors.dateHeaderText,
        style = theme.typography.dateHeader(true),
    )
}

/**
 * Thin wrapper that supplies default decoration and accessibility and reorders the arguments for
 * FlameEmptyState.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    data: EmptyStateData.WithImage,
    decoration: EmptyStateDecoration.Config = EmptyStateDecoration.Config(),
    accessibility: EmptyStateAccessibility.Texts = EmptyStateAccessibility.Texts(),
) {
    FlameEmptyState(data, decoration, accessibility, modifier)
}

/**
 * The same newTransferButton string serves as both the visible label and the content description,
 * read with stringResource rather than StringLoader.
 */
@Composable
private fun IconActionFloatingButton(onNewTransferClick: () -> Unit) {
    val accessibility = PelmeTorAccessibility(contentDescription = stringResource(Strings.newTransferButton))
    val icon = Icons.Default.Add
    val data = PelmeTorData(stringResource(Strings.newTransferButton), FlameImage.Vector(icon))
    val layout = ButtonLayout(
        decoration = ButtonDecoration.Standard(),
        type = PelmeTorType.Variant.Floating,
        state = PelmeTorState.ENABLED,
    )
    FlamePelmeTor(
        accessibility = accessibility,
        data = data,
        layout = layout,
        interaction = PelmeTorInteraction({ onNewTransferClick() }),
        testTag = Home.FAB_NEW_TRANSFER.tag,
    )
}

/*
 * Renders the recent send-money contacts screen as tabbed pages, with a segmented control and a
 * horizontal pager that stay in step, a search field, and content chosen by the model's state.
 * SendMoneyRecentView owns the saveable search text and the pager state. It reports page changes
 * through onPageChanged, and it sends each search edit to onFilterChanged along with the current
 * page. While loading, LoaderLayout shows the search field above a loader. Once loaded, each pager
 * page runs List, which draws grouped recents with headers and dividers, a result count, or an
 * empty state. The single search-text state is shared by the loader and every page, so a typed
 * filter carries across tabs and across the switch from loading to loaded.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.historical.compose

import accessibility.isAccessibilityActive
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import animations.Animations
import colors.ColorTokens
import com.calnono.flame.components.view.tab.FlameSegmentedControl
import com.calnono.flame.components.view.tab.TabItem
import com.calnono.flame.components.view.v2.emptystate.EmptyStateActions
import com.calnono.flame.components.view.v2.emptystate.EmptyStateContent
import com.calnono.flame.components.view.v2.emptystate.EmptyStateStyle
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputActions
import com.calnono.flame.components.view.v2.input.textinput.TextInputContent
import com.calnono.flame.components.view.v2.input.textinput.TextInputOptions
import com.calnono.flame.components.view.v2.input.textinput.TextInputState
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import iconconfig.IconConfig
import icons.FlameIcons
import app.torladex.compose.IconSource
import illustrations.Illustrations
import kotlinx.coroutines.launch
import loader.LoaderView
import recents.RecentsModel
import recents.RecentsState
import recents.recentTabTitles
import strings.Strings
import theme.AppTheme
import typography.TextStyles
import java.util.Locale

@Composable
internal fun SendMoneyRecentView(
    model: RecentsModel,
    onPageChanged: (Int) -> Unit,
    onFilterChanged: (String, Int) -> Unit,
    theme: AppTheme
) {
    // Saveable, so the typed filter survives configuration changes; it is created once here and
    // passed down, so all pages read and write the same value.
    val searchText = rememberSaveable { mutableStateOf("") }
    // Starts on the model's selected position; the page count comes from the same
    // recentTabTitles() list that builds the tabs, so tabs and pages line up one to one.
    val pagerState = rememberPagerState(model.selectedPosition, pageCount = { recentTabTitles().size })
    // Keyed on pagerState, so collection restarts only if the pager state object changes;
    // snapshotFlow emits the starting page on collection and then each new page, which keeps the
    // caller's selected tab in step with swipes and tab clicks.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { onPageChanged(it) }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = theme.backgrounds.primary,
        content = { paddingValues ->
            Column(modifier = Modifier.fillMaxSize().padding(paddingValues), horizontalAlignment = Alignment.CenterHorizontally) {
                SegmentedControlTab(theme, pagerState, recentTabTitles())
                // The search field and loader exist only in the Loading branch; in the Loaded
                // branch each page draws its own search field inside its list.
                when (model.state) {
                    is RecentsState.Loading -> LoaderLayout(theme, model, searchText, onFilterChanged, pagerState)
                    is RecentsState.Loaded -> HorizontalPager(
                        state = pagerState,
                        userScrollEnabled = !isAccessibilityActive(),
                        pageContent = {
                            List(theme, model, searchText, it, onFilterChanged, pagerState)
                        }
                    )
                }
            }
        }
    )
}

@Composable
private fun SegmentedControlTab(theme: AppTheme, pagerState: PagerState, selectedTabList: List<Int>) {
    // animateScrollToPage suspends, so tab clicks need a scope; this one is tied to the
    // composition and is cancelled when the tabs leave it.
    val coroutineScope = rememberCoroutineScope()

    val segmentedTabItems = selectedTabList.map { tabResourceId ->
        TabItem(tabText = StringLoader.getString(tabResourceId))
    }

    // The selected index is read from the pager, so a swipe re-highlights the tab, while a click
    // animates the pager, which then updates the highlight through that same read.
    FlameSegmentedControl(
        tabs = segmentedTabItems,
        modifier = Modifier.padding(horizontal = theme.spacing.medium),
        selectedTabIndex = pagerState.currentPage,
        onTabClicked = {
            coroutineScope.launch {
                pagerState.animateScrollToPage(it)
            }
        },
        fillWidth = true
    )
}

/**
 * Draws the search field. Every edit writes the shared text and then calls onFilterChanged with
 * the new value; the caller decides visibility and whether the field is enabled.
 */
@Composable
private fun TextInputSearch(
    theme: AppTheme,
    visibility: Boolean,
    textInputText: MutableState<String>,
    searchInputType: TextInputType = TextInputType.Enabled,
    onFilterChanged: (String) -> Unit
) {
    // Shows or hides the field with an animation instead of removing it abruptly.
    AnimatedVisibility(visibility) {
        FlameTextInput(
            modifier = Modifier.fillMaxWidth().padding(
                start = theme.spacing.medium, top = theme.spacing.medium, end = theme.spacing.medium
            ),
            primaryConfig = TextInputOptions(
                isSingleLine = true,
                inputPlaceholderText = StringLoader.getString(Strings.searchPlaceholder).text
            ),
            secondaryConfig = TextInputContent(
                inputText = TextFieldValue(
                    if (searchInputType == TextInputType.Disabled) {
                        // When disabled, the field displays the search label as its text in place
                        // of the user's query; the stored query is left untouched.
                        StringLoader.getString(Strings.searchLabel).text
                    } else {
                        // Enabled fields show the shared query, so a value typed on one page
                        // appears on every other page.
                        textInputText.value
                    }
                ),
                inputTextTitle = StringLoader.getString(Strings.searchLabel).text,
                inputTextSupportingText = StringLoader.getString(Strings.searchHelper).text,
                leadingIconConfig = IconConfig(IconSource.Resource(FlameIcons.search))
            ),
            extendedConfig = TextInputActions(
                onValueChange = {
                    //Update and observe that the search text has changed
                    textInputText.value = it.text
                    onFilterChanged(it.text)
                    it
                }
            ),
            type = TextInputState(
                type = searchInputType
            )
        )
    }
}

/**
 * Builds one pager page from the Loaded model: the search field, an optional result count, a
 * spacer, and then either an empty state or the grouped recents.
 */
@Composable
@Suppress("LongParameterList")
private fun List(theme: AppTheme, model: RecentsModel, textInputText: MutableState<String>, pageIndex: Int, onFilterChanged: (String, Int) -> Unit, pagerState: PagerState) {
    val isAccessibilityEnabled = isAccessibilityActive()
    // Remembered per page and set by the branches below on each composition; the search item at
    // the top reads it to enable or disable the field.
    val searchInputType = remember { mutableStateOf(TextInputType.Enabled) }
    // The cast holds only because List is called from the Loaded branch; pages must have an entry
    // for every pager index, or this lookup throws.
    val historicalRecentListSelectedPosition = (model.state as RecentsState.Loaded).pages[pageIndex]
    // Total entries across all groups, for example groups of 2 and 3 give 5; it is recomputed only
    // when the groups map changes.
    val addressesSize = remember(historicalRecentListSelectedPosition.groups) {
        historicalRecentListSelectedPosition.groups.entries.sumOf { it.value.size }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // The filter is reported with pagerState.currentPage rather than this page's
            // pageIndex.
            TextInputSearch(
                theme = theme,
                visibility = model.isSearchVisible(textInputText.value),
                textInputText = textInputText,
                searchInputType = searchInputType.value,
                onFilterChanged = { onFilterChanged(it, pagerState.currentPage) }
            )
        }
        //Number of addresses in case of filtering that we show a text title with results being filtered
        if (textInputText.value.isNotEmpty() && addressesSize != 0) {
            item {
                Text(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = theme.spacing.medium, top = theme.spacing.medium
                    ),
                    text = if (addressesSize == 1) {
                        // A count of exactly 1 uses the singular string; any other count, such as
                        // 3, uses the plural one. Both strings insert the count and the query.
                        StringLoader.getString(
                            Strings.resultsFoundSingle,
                            arrayOf(StringReplacement.number().withInt(addressesSize),
                            StringReplacement.value().setValue(textInputText.value))
                        )
                    } else {
                        StringLoader.getString(
                            Strings.resultsFoundMultiple,
                            arrayOf(StringReplacement.number().withInt(addressesSize),
                            StringReplacement.value().setValue(textInputText.value))
                        )
                    }, style = TextStyles.sectionTitle(true)
                )
            }
        }

        item {
            Spacer(modifier = Modifier.height(theme.spacing.medium))
        }

        // No groups means nothing to list, so an empty state is shown and the search field's mode
        // is set to match.
        if (historicalRecentListSelectedPosition.groups.isEmpty()) {
            // With no groups the total is always 0, so this branch depends on whether a query is
            // typed: matching nothing keeps the field enabled so the user can change the query.
            if (textInputText.value.isNotEmpty() && addressesSize == 0) {
                searchInputType.value = TextInputType.Enabled
                item {
                    EmptyState(
                        modifier = Modifier.fillMaxWidth(),
                        content = EmptyStateContent.Info(
                            IconSource.Resource(Illustrations.noResults),
                            StringLoader.getString(Strings.noResultsTitle),
                            StringLoader.getString(
                                Strings.noResultsMessage,
                                arrayOf(StringReplacement.value().setValue(textInputText.value))
                            )
                        )
                    )
                }
            } else {
                // A tab without recents shows its own empty state and disables the search input
                when (pagerState.currentPage) {
                    // Chosen by the pager's current page, not this page's index; each of the first
                    // three tabs has its own empty copy and disables the search, and any other
                    // index adds no item.
                    0 -> {
                        searchInputType.value = TextInputType.Disabled
                        item {
                            EmptyState(
                                modifier = Modifier.fillMaxWidth(),
                                content = EmptyStateContent.Info(
                                    IconSource.Resource(Illustrations.noRecents),
                                    StringLoader.getString(Strings.firstTabEmptyTitle),
                                    StringLoader.getString(Strings.firstTabEmptyMessage)
                                )
                            )
                        }
                    }
                    1 -> {
                        searchInputType.value = TextInputType.Disabled
                        item {
                            EmptyState(
                                modifier = Modifier.fillMaxWidth(),
                                content = EmptyStateContent.Info(
                                    IconSource.Resource(Illustrations.noRecents),
                                    StringLoader.getString(Strings.secondTabEmptyTitle),
                                    StringLoader.getString(Strings.secondTabEmptyMessage)
                                )
                            )
                        }
                    }
                    2 -> {
                        searchInputType.value = TextInputType.Disabled
                        item {
                            EmptyState(
                                modifier = Modifier.fillMaxWidth(),
                                content = EmptyStateContent.Info(
                                    IconSource.Resource(Illustrations.noRecents),
                                    StringLoader.getString(Strings.thirdTabEmptyTitle),
                                    StringLoader.getString(Strings.thirdTabEmptyMessage)
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Groups exist, so searching stays enabled.
            searchInputType.value = TextInputType.Enabled

            // Each group adds a header divider, a header with its key, and then its entries in map
            // iteration order.
            historicalRecentListSelectedPosition.groups.forEach { (key, value) ->
                item { Divider(theme, DividerType.HEADER) }

                val currentKey: String = key

                // Accessibility uses a plain scrolling header; otherwise the header is sticky and
                // stays pinned while its group scrolls.
                if (isAccessibilityEnabled) {
                    accessibilityHeader(this, theme, currentKey)
                } else {
                    stickyHeader(this, theme, currentKey)
                }
                itemsIndexed(value) { index, item ->
                    RecentItem(theme, item, textInputText.value)
                    // Dividers go between entries only, so 3 entries get 2 dividers and a single
                    // entry gets none.
                    if (index != value.lastIndex) {
                        Divider(theme, DividerType.ITEM)
                    }
                }
            }
        }
    }
}

/**
 * Adds the group key as an ordinary list item, uppercased with Locale.ROOT so the result does not
 * depend on the device language. It uses the same styling as the sticky variant, except that it
 * passes true to sectionTitle.
 */
@Suppress("WrongConstant")
private fun accessibilityHeader(
    lazyListScope: LazyListScope,
    theme: AppTheme,
    currentKey: String
) {
    lazyListScope.item {
        Text(
            modifier = Modifier.fillMaxWidth().background(ColorTokens.surface).padding(
                bottom = theme.spacing.small,
                start = theme.spacing.medium
            ),
            text = currentKey.uppercase(Locale.ROOT),
            style = TextStyles.sectionTitle(true),
            color = theme.colors.textSecondary
        )
    }
}

/**
 * Adds the group key as a sticky header that stays at the top until the next group's header pushes
 * it off; the surface background keeps rows from showing through while pinned.
 */
@Suppress("WrongConstant")
@OptIn(ExperimentalFoundationApi::class)
private fun stickyHeader(
    lazyListScope: LazyListScope,
    theme: AppTheme,
    currentKey: String
) {
    lazyListScope.stickyHeader {
        Text(
            modifier = Modifier.fillMaxWidth().background(ColorTokens.surface).padding(
                bottom = theme.spacing.small,
                start = theme.spacing.medium
            ),
            text = currentKey.uppercase(Locale.ROOT),
            style = TextStyles.sectionTitle(),
            color = theme.colors.textSecondary
        )
    }
}

/**
 * Draws a 1dp dashed line. Its start inset and dash pattern come from the DividerType, its end
 * inset is the theme's medium spacing, and only header dividers add a bottom gap.
 */
@Composable
@Suppress("MAGIC_NUMBER")
private fun Divider(theme: AppTheme, dividerType: DividerType) {
    Canvas(
        modifier = Modifier
            .background(ColorTokens.surface)
            .padding(
                start = dividerType.startPadding,
                end = theme.spacing.medium,
                // Only header dividers keep a bottom gap
                bottom = theme.spacing.medium.takeIf { dividerType == DividerType.HEADER } ?: 0.dp
            )
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // The padding sits outside the height, so the drawing area is 1dp tall; the stroke uses
        // that height, and the dash array alternates drawn and blank lengths from the start with
        // no phase.
        drawLine(
            color = ColorTokens.divider,
            start = Offset.Zero,
            end = Offset(size.width, 0f),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dividerType.dashWidth, dividerType.dashGap), 0F)
        )
    }
}

/**
 * Thin wrapper that supplies the default style and empty actions, so callers pass only the
 * content.
 */
@Composable
private fun EmptyState(
    modifier: Modifier = Modifier,
    content: EmptyStateContent.Info,
    style: EmptyStateStyle.Config = EmptyStateStyle.Config(),
    actions: EmptyStateActions.Buttons = EmptyStateActions.Buttons()
) {
    FlameEmptyState(content, style, actions, modifier)
}

/**
 * Loading layout: the same shared search field with its default enabled type, a spacer, and an
 * animated loader.
 */
@Composable
private fun LoaderLayout(
    theme: AppTheme,
    model: RecentsModel,
    textInputText: MutableState<String>,
    onFilterChanged: (String, Int) -> Unit,
    pagerState: PagerState
) {
    // The edit is tagged with the pager's current page, the same as on a loaded page, so a filter
    // typed during loading reaches the caller in the same form.
    TextInputSearch(
        theme = theme,
        visibility = model.isSearchVisible(textInputText.value),
        textInputText = textInputText,
        onFilterChanged = { onFilterChanged(it, pagerState.currentPage) }
    )
    Spacer(modifier = Modifier.height(theme.spacing.medium))
    // The extra top padding moves the loader further below the search field and spacer.
    LoaderView(
        modifier = Modifier.padding(top = 50.dp),
        title = StringLoader.getString(Strings.loaderTitle),
        description = StringLoader.getString(Strings.loaderDescription),
        animation = Animations.loading,
        isAnimated = true
    )
}

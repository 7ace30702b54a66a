/*
 * Builds the global history screen from a search row, an optional spacing gap, optional filter
 * chips and one content area. The view keeps no state of its own. Every value comes in as a
 * parameter, and every user action goes back out through a callback, so the caller owns the search
 * text, the filters and the loading flags. The caller also recomposes the view with new values.
 * The content area shows exactly one of five states, picked by checking the flags in a fixed
 * order.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.badge.BadgeDataBuilder
import com.calnono.flame.components.view.v2.badge.BadgeDecoration
import com.calnono.flame.components.view.v2.badge.BadgeStyleBuilder
import com.calnono.flame.components.view.v2.badge.BadgeView
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldInputBehaviour
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.globalhistory.GlobalHistoryFilterItem
import app.history.ui.GlobalHistoryItem
import icons.GlobalIconRef
import illustrations.IllustrationIds
import app.ui.image.ImageSource
import inputs.TextFieldLeadingIcon
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.logging4.Logger2 as Logger
import app.lanvodex.RealTimeOffer
import theme.FlameTheme

/**
 * The boolean flags are not checked against each other here. When several are true at once, the
 * order of the if/else chain near the end decides what is shown.
 */
@Composable
fun GlobalHistoryMainView(
    theme: FlameTheme,
    strings: LocalizedStrings,
    isLoading: Boolean,
    offer: RealTimeOffer?,
    onOfferClick: (RealTimeOffer?) -> Unit,
    items: List<GlobalHistoryItem>,
    onLoadMore: (Long) -> Unit,
    onRetry: () -> Unit,
    searchText: String,
    onSearchChange: (String) -> Unit,
    onFilterToggle: (Boolean) -> Unit,
    isRefreshing: Boolean,
    isListEnabled: Boolean,
    isFilterVisible: Boolean,
    pageSize: Int,
    isEmpty: Boolean,
    isError: Boolean,
    isFullScreenError: Boolean,
    isSearchActive: Boolean,
    filters: List<GlobalHistoryFilterItem>,
    filterCount: Int,
    onFilterButtonClick: () -> Unit,
    onErrorRetry: () -> Unit,
    onFilterRemoved: (GlobalHistoryFilterItem) -> Unit,
    onEmptyAction: () -> Unit,
    showOffer: Boolean,
    isSecondary: Boolean,
    isScrollEnabled: Boolean,
    onClear: () -> Unit
) {
    // The column fills the screen, so in the list branch the weight modifier has a fixed height to
    // share out below the header rows.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier.padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is made by loading one string and putting a second loaded string
            // into it as its replacement value. It is rebuilt on each recomposition.
            val searchDescription = StringLoader.getString(
                resId = ResourceIds2.searchDescription,
                replacements = arrayOf(
                    StringReplacement.value().setValue(
                        StringLoader.getString(
                            resId = ResourceIds2.searchDescriptionValue
                        )
                    )
                )
            )
            // The field's text is rebuilt from searchText on every recomposition, so typed text
            // stays on screen only once the caller passes it back through onSearchChange. The
            // change handler reports the text and returns the query unchanged.
            FlameTextInput(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(weight = 1f)
                    .semantics {
                        heading()
                        // This semantics description is separate from the contentDescription given
                        // through TextFieldAccessibility below, so the field carries two different
                        // descriptions.
                        contentDescription = searchDescription.toString()
                    },
                accessibility = TextFieldAccessibility(
                    contentDescription = StringLoader.getString(
                        resId = ResourceIds2.searchInputDescription
                    ).toString()
                ),
                data = TextFieldState(
                    value = TextFieldValue(
                        text = searchText
                    ),
                    hint = StringLoader.getString(
                        resId = ResourceIds2.searchHint
                    ).toString(),
                    leadingIcon = TextFieldLeadingIcon(
                        iconReference = ImageSource.Resource(GlobalIconRef.SearchIconRef)
                    )
                ),
                inputBehaviour = TextFieldInputBehaviour(
                    onChangeText = { query ->
                        onSearchChange(query.text)
                        query
                    },
                    onActiveChange = { active ->
                        onFilterToggle(active)
                    },
                    active = isRefreshing
                )
            )
            // The box lets the count badge sit on top of the filter link instead of being laid out
            // beside it.
            Box(
                modifier = Modifier
                    .padding(
                        end = 16.dp
                    )
            ) {
                FlameActionLink(
                    modifier = Modifier
                        .semantics { heading() },
                    data = ActionLinkDataBuilder().apply {
                        text(
                            text = StringLoader.getString(
                                resId = ResourceIds2.filterLinkText
                            )
                        )
                        // IconPosition.TOP puts the filter icon above the link text.
                        icon(
                            ActionLinkIconBuilder().apply {
                                icon(
                                    icon = ImageSource.Resource(GlobalIconRef.FilterIconRef)
                                )
                                iconPosition(
                                    iconPosition = IconPosition.TOP
                                )
                            }.build()
                        )
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        actionAccessibility(
                            contentAccessibility = StringLoader.getString(
                                resId = ResourceIds2.filterLinkDescription
                            ).toString()
                        )
                        disabled = true
                    }.build(),
                    interaction = ActionLinkInteractionBuilder().apply {
                        // The caller's callback runs first, then a fixed message is logged. The
                        // log holds no filter details.
                        onClick {
                            onFilterButtonClick()
                            Logger.log(
                                message = "[Global history] Filter history button used"
                            )
                        }
                    }.build()
                )
                // The badge appears only for a positive count. For example, filterCount 3 shows a
                // badge reading 3, while 0 shows no badge at all.
                if (filterCount > 0) {
                    // The badge is aligned to the box's top end and then shifted 2dp further
                    // right, so it sits just past the link's corner.
                    BadgeView(
                        modifier = Modifier
                            .align(
                                alignment = Alignment.Companion.TopEnd
                            )
                            .offset(
                                x = 2.dp
                            ),
                        data = BadgeDataBuilder().apply {
                            value(
                                value = filterCount
                            )
                        }.build(),
                        style = BadgeStyleBuilder().apply {
                            decoration(
                                decoration = BadgeDecoration.Counter.Default
                            )
                        }.build()
                    )
                }
            }
        }
        // An 8dp gap animates in and out as isRefreshing changes, which moves everything below it.
        AnimatedVisibility(
            visible = isRefreshing
        ) {
            Spacer(
                modifier = Modifier.height(
                    height = 8.dp
                )
            )
        }
        // The chips are hidden while loading, even when filters are present. isSecondary is passed
        // on as the carousel flag, which picks how the chips are laid out.
        if (filters.isNotEmpty() && !isLoading) {
            GlobalHistoryFiltersView(
                theme = theme,
                strings = strings,
                isCarousel = isSecondary,
                filters = filters,
                onFilterClick = onFilterRemoved,
                onFilterClear = onErrorRetry
            )
        }
        // This fixed 8dp gap is always drawn between the header area and the content, whatever
        // state the content is in.
        Spacer(
            modifier = Modifier.height(
                height = 8.dp
            )
        )
        // Only the first true flag counts. If isLoading and isError are both true, the skeleton
        // shows. If isEmpty and isError are both true, the empty view shows.
        if (isLoading) {
            GlobalHistorySkeletonListView()
        } else if (isEmpty) {
            GlobalHistoryEmptyView()
        } else if (isError) {
            // Both status branches use the same illustration. They differ only in their title,
            // subtitle, action text and the callback wired to the action.
            GlobalHistoryStatusView(
                resId = IllustrationIds.globalHistoryStatus,
                actionText = ResourceIds2.errorAction,
                title = ResourceIds2.errorTitle,
                subtitle = ResourceIds2.errorSubtitle,
                action = onErrorRetry
            )
        } else if (isFullScreenError) {
            // This branch is reached only when isLoading, isEmpty and isError are all false.
            GlobalHistoryStatusView(
                resId = IllustrationIds.globalHistoryStatus,
                actionText = ResourceIds2.fullScreenErrorAction,
                subtitle = ResourceIds2.fullScreenErrorSubtitle,
                title = ResourceIds2.fullScreenErrorTitle,
                action = onEmptyAction
            )
        } else {
            // This is the only branch that gets the items, the offer and the paging callbacks.
            // While any earlier state is shown, none of them reach the screen. Weight 1f makes the
            // list take the column's remaining height below the header.
            GlobalHistoryItemsListView(
                modifier = Modifier
                    .weight(weight = 1f),
                theme = theme,
                offer = offer,
                onOfferClick = onOfferClick,
                items = items,
                isListEnabled = isListEnabled,
                isSearchActive = isSearchActive,
                isFilterVisible = isFilterVisible,
                pageSize = pageSize,
                onRetry = onRetry,
                onLoadMore = onLoadMore,
                showOffer = showOffer,
                isScrollEnabled = isScrollEnabled,
                onClear = onClear
            )
        }
    }
}

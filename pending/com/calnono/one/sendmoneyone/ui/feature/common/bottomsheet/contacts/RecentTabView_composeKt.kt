/*
 * Renders the recents tab of a contact-list bottom sheet from a RecentsState.RecentsData snapshot,
 * choosing between a no-recents empty state, a not-found empty state and a lazy list of the
 * filtered recents. The list path runs RecentTabView to RecentsListView to buildRecentsItems,
 * which wraps each recent in a FlameMiteVik selector with a built content description. A click on
 * a selector reaches the caller only as a SelectRecent action through onAction. Every gap and
 * padding comes from the theme's spacing scale.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import app.amount.format.AmountFormatter
import resources.ResourceIds
import app.ids3.IconKeys
import app.sendmoney.tracking.ContactListDialogTags
import app.ui.wrapper.FlameImage
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.FlameEmptyState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.SelectorDescriptionsBuilder
import theme.FlameTheme

@Composable
fun RecentTabView(
    recentsData: RecentsState.RecentsData,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
) {
    // The order of checks matters: allRecents is tested first, so an empty history shows the
    // no-recents state even though filteredRecents is then empty too; the not-found state appears
    // only when recents exist but filtering removed all of them. The caller's modifier reaches
    // only the list branch; neither empty state receives it.
    if (recentsData.allRecents.isEmpty()) {
        EmptyStateNoRecents(theme)
    } else if (recentsData.filteredRecents.isEmpty()) {
        EmptyStateNotFound(theme)
    } else {
        RecentsListView(theme, modifier, recentsData, onAction)
    }
}

@Composable
private fun EmptyStateNoRecents(theme: FlameTheme) {
    // The medium spacer above and the large spacer below match the list's top and bottom content
    // padding.
    Spacer(modifier = Modifier.height(theme.spacing.medium))
    FlameEmptyState(
        state = EmptyStateData.ContextualData(
            image = FlameImage.Resource(IconKeys.emptyRecents),
            title = StringLoader.getString(ResourceIds.noRecentsTitle),
            description = StringLoader.getString(ResourceIds.noRecentsDescription),
        ),
        decoration = EmptyStateDecoration.ContextualDecoration(),
        accessibility = EmptyStateAccessibility.ContextualAccessibility(),
        modifier = Modifier.tag("emptyState_anyRecentTransfer"),
        theme = theme,
    )
    Spacer(modifier = Modifier.height(theme.spacing.large))
}

@Composable
private fun EmptyStateNotFound(theme: FlameTheme) {
    Spacer(modifier = Modifier.height(theme.spacing.medium))
    // Unlike the no-recents state, this one offsets its decoration by the large spacing and is
    // vertically scrollable through a remembered scroll state.
    FlameEmptyState(
        state = EmptyStateData.ContextualData(
            image = FlameImage.Resource(IconKeys.notFound),
            title = StringLoader.getString(ResourceIds.notFoundTitle),
            description = StringLoader.getString(ResourceIds.notFoundDescription),
        ),
        decoration = EmptyStateDecoration.ContextualDecoration(offsetY = theme.spacing.large),
        accessibility = EmptyStateAccessibility.ContextualAccessibility(),
        modifier = Modifier
            .tag("emptyState_notFound")
            .verticalScroll(rememberScrollState()),
        theme = theme,
    )
    Spacer(modifier = Modifier.height(theme.spacing.large))
}

@Composable
private fun RecentsListView(
    theme: FlameTheme,
    modifier: Modifier,
    recentsData: RecentsState.RecentsData,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit,
    tags: ContactListDialogTags = ContactListDialogTags(),
) {
    // Rows are separated by the small spacing, and the content padding gives medium space at the
    // top and large space at the bottom.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            theme.spacing.small,
        ),
        contentPadding =
            PaddingValues(
                top = theme.spacing.medium,
                bottom = theme.spacing.large,
            ),
    ) {
        buildRecentsItems(recentsData, tags, theme, onAction)
    }
}

/**
 * Because this is an extension on LazyListScope, it can only run inside a lazy list's content
 * block. It adds one item per entry of filteredRecents and would add nothing for an empty list,
 * which RecentTabView already rules out.
 */
private fun LazyListScope.buildRecentsItems(
    recentsData: RecentsState.RecentsData,
    tags: ContactListDialogTags,
    theme: FlameTheme,
    onAction: (SendMoneyContactListViewModel.ContactListAction) -> Unit,
) {
    val items = recentsData.filteredRecents
    items(items) { item ->
        FlameMiteVik(
            data =
            MiteVikDataBuilder().apply {
                // The selector's selected state and option name come straight from the recent
                // item, so selection is driven by the state, not kept by the selector.
                setSelected(item.isSelected)
                setOptionName(item.itemId)
            }.build(),
            descriptions =
            SelectorDescriptionsBuilder().apply {
                // The description joins its parts with no separators: alias, masked IBAN text,
                // logo description, formatted amount, date, subject and trusted label. Parts that
                // are null or false are skipped.
                setContentDescription(
                    buildString {
                        append(item.alias)
                        // The IBAN text receives the last four characters of country code plus
                        // check digits plus BBAN, with a null BBAN treated as empty. For example,
                        // a two-letter country code, two check digits and no BBAN give a
                        // four-character string that is passed whole. With a BBAN of four or more
                        // characters, only its final four are passed.
                        append(
                            StringLoader.getString(
                                ResourceIds.ibanDescription,
                                arrayOf(
                                    StringReplacement.value().setValue(
                                        (
                                            item.iban.countryCode +
                                                item.iban.checkDigits +
                                                (item.iban.codBban.orEmpty())
                                        ).takeLast(4),
                                    ),
                                ),
                            ),
                        )
                        item.logoContentDescription?.let {
                            append(StringLoader.getString(it))
                        }
                        append(AmountFormatter.format(item.amount, true))
                        append(item.date)
                        item.subject?.let { append(it) }
                        if (item.isTrusted) {
                            // The trusted label is turned into a plain string and lowercased
                            // before it is appended.
                            append(StringLoader.getString(ResourceIds.trustedLabel).toString().lowercase())
                        }
                    },
                )
            }.build(),
            interaction =
            MiteVikInteractionBuilder().apply {
                // The value the selector hands to its click callback is forwarded unchanged inside
                // SelectRecent.
                setOnClick { onAction(SendMoneyContactListViewModel.ContactListAction.SelectRecent(it)) }
            }.build(),
            testTag = tags.miteVikGarvaRen,
            theme = theme,
            modifier = Modifier.tag(tags.miteVikGarvaRen),
            content = {
                // The selector carries the content description, so the item's own semantics are cleared.
                SendMoneyContactListRecentItemView(
                    recentItem = item,
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .tag(tags.miteVikGarvaRen),
                    theme = theme,
                    tags = tags,
                )
            },
        )
    }
}

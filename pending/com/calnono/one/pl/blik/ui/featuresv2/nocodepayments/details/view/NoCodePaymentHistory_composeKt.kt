/*
 * Builds the no-code payment history section of a lazy list: a title row with an optional total
 * count, then sticky section headers over keyed entry rows, then trailing rows for loading, error
 * and end of list, each picked from flags on the state. The public extension only emits items into
 * the caller's list scope in that fixed order, and private composables draw each row. The error
 * and end-of-list rows share one helper layout of centered text and an optional secondary button.
 * Each entry row holds its own icon background color, which stays unset until the icon loader
 * reports one.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view

import app.alias3.AliasHistoryEntry
import alias.history.labelResource
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.NoCodePaymentHistoryState
import com.calnono.one.pl.ui.view.productdetails.DefaultProductHistoryEntryWithClick
import com.calnono.one.pl.ui.view.productdetails.ProductHistorySectionHeader
import com.calnono.one.strings.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.resources5.LocalizedStrings
import localization.PluralKeys
import app.resources5.ResourceIds
import solretor.getBlikMerchantIcon

/**
 * The opt-in is needed for stickyHeader, which is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.noCodePaymentHistoryItems(
    state: NoCodePaymentHistoryState,
    localizedStrings: LocalizedStrings?,
    onErrorRetryClicked: () -> Unit,
    onScrollToTopClicked: () -> Unit
) {
    item {
        val title = buildString {
            append(StringLoader.getString(ResourceIds.historyHeaderTitle))
            // With a null totalCount the title is the bare header text; with 12 it becomes the
            // header text followed by " (12)".
            state.totalCount?.let { append(" (" + it + ")") }
        }
        // Spoken form of the entry count for accessibility services
        val countDescription = state.totalCount?.let { count ->
            localizedStrings?.getPlural(
                PluralKeys.historyCount,
                localizedStrings.pluralForm(count),
                StringReplacement.forNumber().withNumber(count)
            ).toString()
        } ?: ""
        // The semantics block attaches countDescription to this title, and countDescription is
        // empty when totalCount is null.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .semantics { contentDescription = countDescription },
            style = FlameConfigState.config.typography.titleMedium(true)
        )
    }
    // Each destructured pair is one group: its title becomes a header that stays pinned while that
    // group's entries scroll beneath it.
    state.groupedEntries.forEach { (sectionTitle, entries) ->
        stickyHeader {
            ProductHistorySectionHeader(sectionTitle)
        }
        // Keying by id keeps each row's identity and remembered state when pages are added or the
        // list is regrouped. Lazy list keys must be unique across the whole list, so an id that
        // appears twice, even in different groups, makes Compose throw.
        items(entries, key = { it.id }) { entry ->
            HistoryEntry(entry)
        }
    }
    // These three flags are checked separately, so more than one trailing row can show at once
    // when several are true.
    if (state.isLoadingMore) {
        item {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
    if (state.isError) {
        item {
            HistoryErrorItem(onErrorRetryClicked)
        }
    }
    // The loadedCount check means a fully loaded but empty history shows nothing after the title
    // row.
    if (state.isFullyLoaded && state.loadedCount > 0) {
        item {
            HistoryFullyLoadedItem(state.showScrollToTopButton, onScrollToTopClicked)
        }
    }
}

@Composable
private fun HistoryEntry(entity: AliasHistoryEntry) {
    // remember keeps the color across recompositions of this row. It starts as Unspecified, and
    // when onColorRetrieved writes a value, the row recomposes with that background.
    val itemColor = remember { mutableStateOf(Color.Unspecified) }
    DefaultProductHistoryEntryWithClick(
        icon = getBlikMerchantIcon(
            iconUrl = entity.iconUrl,
            aliasTypeLabel = entity.aliasType.labelResource,
            onColorRetrieved = {
                itemColor.value = it
            }
        ),
        iconBackgroundColor = itemColor.value,
        title = entity.title,
        amount = entity.amount
    )
}

// region Helper Items
@Composable
private fun HistoryErrorItem(
    onOperationRetriedClicked: () -> Unit
) {
    // The error row always shows its retry button, because showButton keeps its default of true
    // here.
    HistoryHelperItem(
        title = StringLoader.getString(ResourceIds.historyErrorTitle).toString(),
        buttonTitle = StringLoader.getString(ResourceIds.historyErrorButton).toString(),
        onClick = onOperationRetriedClicked
    )
}

@Composable
private fun HistoryFullyLoadedItem(
    showButton: Boolean,
    onScrollToTopClicked: () -> Unit
) {
    // Only this row can hide its button; showScrollToTopButton decides whether the scroll-to-top
    // action appears under the end-of-list text.
    HistoryHelperItem(
        title = StringLoader.getString(ResourceIds.historyFullyLoadedTitle).toString(),
        buttonTitle = StringLoader.getString(ResourceIds.historyFullyLoadedButton).toString(),
        onClick = onScrollToTopClicked,
        showButton = showButton
    )
}

@Composable
private fun HistoryHelperItem(
    title: String,
    buttonTitle: String,
    onClick: () -> Unit,
    showButton: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.bodyMedium(true)
        )
        // When showButton is false, the column holds only the centered text and its padding.
        if (showButton) {
            FlamePelmeTor(
                modifier = Modifier.padding(top = 24.dp),
                endingData = PelmeTorData(title = buttonTitle),
                decoration = ButtonDecoration(
                    buttonLayout = ButtonLayout.Default(),
                    buttonType = PelmeTorType.Secondary
                ),
                interaction = PelmeTorInteraction(onClick = onClick)
            )
        }
    }
}
// endregion

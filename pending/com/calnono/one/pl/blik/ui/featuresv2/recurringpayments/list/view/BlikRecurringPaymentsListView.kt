/*
 * Renders recurring payment sections as one lazy column. An intro row comes first, then each
 * section's header, followed by either that section's entries or, for a failed section, a sticky
 * error row. BlikRecurringPaymentsListView sets up a full-size column with the theme background
 * and 16dp vertical padding, then hands item building to buildItems. Rows carry keys and a
 * ListContentType, so Compose keeps their state and reuses row composables only within the same
 * kind. Entry clicks go through ItemClick.
 */
@file:JvmName("BlikRecurringPaymentsListView_composeKt")

package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blik.recurring3.BlikRecurringPaymentsSection
import app.blik.recurring3.BlikRecurringPaymentsSections
import blik.recurring.BlikRecurringItem
import blik.recurring.AccountTransaction2 as BlikRecurringItemId
import com.calnono.flame.components.theme.config.FlameConfigState

/**
 * Rows appear in the order they are added: the intro first, then sections in the order asList
 * returns them.
 */
private fun buildItems(
    sections: BlikRecurringPaymentsSections,
    onItemClick: (BlikRecurringItemId) -> Unit,
    scope: LazyListScope
) {
    addIntroItem(scope)

    for (section in sections.asList()) {
        addSectionItems(scope, section, onItemClick)
    }
}

private fun addIntroItem(scope: LazyListScope) {
    scope.item(
        key = ListItemKey.INTRO,
    ) {
        RecurringPaymentsListIntroView()
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun addSectionItems(
    scope: LazyListScope,
    section: BlikRecurringPaymentsSection<out BlikRecurringItem>,
    onItemClick: (BlikRecurringItemId) -> Unit
) {
    // The header, the error row and the entries all share one key space, and LazyColumn requires
    // keys to be unique across the whole list. Two sections with the same headerTextRes, or an
    // error text equal to a header, would therefore clash.
    scope.item(
        key = section.headerTextRes,
        contentType = ListContentType.HEADER,
    ) {
        RecurringPaymentsListHeaderView(section.headerTextRes)
    }

    // A failed section shows only its error instead of the entries
    if (section.showError && section.errorTextRes != null) {
        // Both conditions must hold. If showError is true but errorTextRes is null, the entries
        // are rendered as usual. As a sticky header, the error row stays pinned at the top while
        // the rest of its section scrolls under it.
        scope.stickyHeader(
            key = section.errorTextRes,
            contentType = ListContentType.ERROR,
        ) {
            RecurringPaymentsListErrorView(section.errorTextRes)
        }
        return
    }

    val sectionItems = section.items
    // Entries are keyed by item id. remember keyed on onItemClick and item returns the same
    // ItemClick until either one changes, so the entry sees a stable onClick across
    // recompositions.
    scope.items(
        items = sectionItems,
        key = { item -> item.id },
        contentType = { ListContentType.ENTRY },
        itemContent = { item ->
            BlikRecurringPaymentsListEntryView(
                item = item,
                onClick = remember(onItemClick, item) { ItemClick(onItemClick, item) }
            )
        },
    )
}

@Composable
fun BlikRecurringPaymentsListView(
    sections: BlikRecurringPaymentsSections,
    onItemClick: (BlikRecurringItemId) -> Unit
) {
    // content runs buildItems with the LazyColumn receiver as the scope every time the list
    // rebuilds its items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.decisionColors.background()),
        contentPadding = PaddingValues(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = { buildItems(sections, onItemClick, this) },
    )
}

/*
 * Renders a searchable, lazily loaded picker for either currencies or countries.
 * CurrencyCountryView holds the search text and a filtered list derived from it, then passes both
 * to populateList. populateList emits a search header, a top section shown only while the query is
 * empty, and then either an empty-state page or the full list sorted by name. Typing in the header
 * writes the shared query, which reruns filterItems and recomposes the column.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

import accessibility.isTalkBackOverridden
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose.EmptyStateContent
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
fun CurrencyCountryView(
    modifier: Modifier,
    theme: FlameTheme,
    list: List<CurrencyCountryItem>,
    selected: CurrencyCountryItem?,
    onSelected: (CurrencyCountryItem) -> Unit,
) {
    // Not keyed on list, so the typed query survives when a new list is passed in.
    var query: MutableState<String> = remember {
        mutableStateOf("")
    }
    // Rebuilt when list changes, and derivedStateOf reruns filterItems whenever query.value
    // changes, so readers of filteredList.value recompose only when the result changes.
    val filteredList = remember(list) {
        derivedStateOf {
            list.filterItems(query.value)
        }
    }
    val context = LocalContext.current
    // Decided from the first element only, so an empty list counts as a country list.
    val isCurrencyList = list.firstOrNull() is CurrencyCountryItem.CurrencyData
    // A traversal index of -1 puts the column ahead of sibling content in accessibility traversal
    // order.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(
                theme.colors.background
            ).semantics { traversalIndex = -1f }
    ) {
        populateList(context, filteredList, query, theme, selected, isCurrencyList, onSelected)
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateList(
    context: Context,
    filteredList: State<List<CurrencyCountryItem>>,
    query: MutableState<String>,
    theme: FlameTheme,
    selected: CurrencyCountryItem?,
    isCurrencyList: Boolean,
    onSelected: (CurrencyCountryItem) -> Unit,
) {
    val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)

    // A missing service, or any of the three checks failing, falls back to the sticky header.
    val isAccessibilityOverlayEnabled = accessibilityManager?.let { accMan ->
        accMan.isEnabled && accMan.isTouchExplorationEnabled && !isTalkBackOverridden()
    }  ?: false

    // While touch exploration is active the search header scrolls with the list instead of sticking
    when (isAccessibilityOverlayEnabled) {
        true  ->  {
            item { CurrencyCountryHeader(theme, isCurrencyList) { query.value = it } }
        }
        else -> {
            stickyHeader { CurrencyCountryHeader(theme, isCurrencyList) { query.value = it } }
        }
    }


    // Takes at most the first six filtered items and moves the selected one to the front. The sort
    // is stable and compares the booleans in reverse, so [A, B, C] with B selected becomes [B, A,
    // C]. With nothing selected, the order is unchanged.
    val threeElements: List<CurrencyCountryItem> = filteredList.value
        .take(6).sortedWith { o1, o2 ->
            compareValues(o2.name == selected?.name, o1.name == selected?.name)
        }
    item {
        // The top section is shown only while no search text is entered.
        if (query.value.isEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown when the selection is not among those first six items, which includes a
                // null selection.
                if (threeElements.none { selected?.name == it.name }) {
                    SelectedItemHeader(theme, isCurrencyList, selected)
                }
                VerticalSelectorList(
                    theme = theme,
                    isCurrencyList = isCurrencyList,
                    threeElements = threeElements,
                    selected = selected,
                    onSelected = onSelected
                )
            }
        }
    }
    // The empty state replaces the list only when a search matched nothing. An empty list with an
    // empty query goes to the else branch.
    if (query.value.isNotEmpty() && filteredList.value.isEmpty()) {
        item {
            EmptyStateContent(
                data = EmptyStateData.FullPageData(
                    image = FlameImage.Resource(iconResId = IconKeys.emptyStateIcon),
                    title =  StringLoader.getString(ResourceIds.emptyStateTitle) ,
                    description = StringLoader.getString(ResourceIds.emptyStateDescription),
                ),
                decoration = EmptyStateDecoration.FullPageDecoration(
                    verticalPadding = 64.dp,
                    showDescription = true
                ),
                contentDescriptionSemantics = EmptyStateAccessibility.FullPageAccessibility(),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                theme = theme,
            )
        }
    } else {
        // Receives every filtered item sorted by name in plain string order, so with an empty
        // query this is the whole list.
        getHorizontalSelectorList(
            filteredList.value.sortedBy {
                it.name
            },
            theme,
            selected,
            isCurrencyList,
            onSelected
        )
    }
}

/**
 * Keeps items whose name or abbreviation contains the query, ignoring case. For example, "eur"
 * keeps a currency abbreviated EUR. Countries carry no abbreviation, so only their name is
 * checked. An empty query returns the receiver itself.
 */
fun List<CurrencyCountryItem>.filterItems(searchQuery: String): List<CurrencyCountryItem> {
    return if (searchQuery.isNotEmpty()) {
        this.filter { currency ->
            currency.name.contains(
                searchQuery,
                ignoreCase = true
            ) || currency.abbreviation?.contains(searchQuery, ignoreCase = true) == true
        }
    } else {
        this
    }
}

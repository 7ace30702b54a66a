/*
 * Shows the all-shortcuts search results in a LazyColumn: shortcut rows from filteredShortcuts,
 * then one item keyed by the query that holds an empty state and a FAQ and offer block. The list's
 * layout coordinates feed a remembered MutableState<IntSize> through onGloballyPositioned, and
 * addResultsItems reads that state when it builds the content. Items appear only after a layout
 * pass has stored a value other than IntSize.Zero, and filteredShortcuts gets a Dp built from that
 * stored value. A press anywhere in the list clears focus, and so does the empty-state button
 * before it runs its action.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import androidx.compose.ui.unit.Dp as h_2
import androidx.compose.ui.unit.IntSize as r_2
import allshortcuts.AllShortcutsViewActionModel
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import buttons.ButtonActionsBuilder
import com.calnono.flame.components.view.v2.emptystate.EmptyState
import com.calnono.flame.components.view.v2.emptystate.EmptyStateContent
import com.calnono.flame.components.view.v2.emptystate.EmptyStateImage
import com.calnono.flame.components.view.v2.emptystate.EmptyStateStyle
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import designsystem.AppTheme
import es.landatec.apps.domain.domain_objects.common.Faq
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import resources.AppStrings
import shortcuts.ShortcutsModel

@Composable
fun ResultsView(
    theme: AppTheme,
    focusManager: FocusManager,
    state: LazyListState,
    fragment: AllShortcutsFragment,
    actions: AllShortcutsViewActionModel,
    query: String,
    shortcuts: List<ShortcutsModel.Shortcut>,
    faqs: List<Faq>,
    offers: List<ZenveVelTip>
) {
    // Starts at r_2.Zero. While it still holds that value, addResultsItems adds no items, so the
    // list stays empty until the first layout pass writes a new value.
    val offset = remember { mutableStateOf(r_2.Zero) }
    // The top padding is zero, while the sides and bottom use the theme's regular spacing.
    val contentPadding = PaddingValues(
        start = theme.spacing().regular,
        top = 0.dp,
        end = theme.spacing().regular,
        bottom = theme.spacing().regular
    )
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Any press inside the list clears the current focus
                detectTapGestures(onPress = {
                    focusManager.clearFocus()
                })
            }
            .animateContentSize()
            .onGloballyPositioned {
                // This runs after each layout pass. The first write moves the state off
                // IntSize.Zero, which recomposes the list content so addResultsItems starts
                // emitting items. Writing an equal value does not trigger a recomposition, because
                // mutableStateOf compares values structurally by default.
                offset.updateOffset(it)
            },
        state = state,
        contentPadding = contentPadding
    ) {
        addResultsItems(shortcuts, theme, fragment, query, offset, offers, faqs, actions, focusManager)
    }
}

private inline fun MutableState<r_2>.updateOffset(
    it: LayoutCoordinates
) {
    this.writeOffset(it.a())
}

private inline fun MutableState<r_2>.readOffset() = value

private inline fun MutableState<r_2>.writeOffset(value: r_2) {
    this.value = value
}

/**
 * Items are added in a fixed order: first whatever filteredShortcuts adds to this scope, then the
 * single query-keyed item.
 */
private fun LazyListScope.addResultsItems(
    shortcuts: List<ShortcutsModel.Shortcut>,
    theme: AppTheme,
    fragment: AllShortcutsFragment,
    query: String,
    offset: MutableState<r_2>,
    offers: List<ZenveVelTip>,
    faqs: List<Faq>,
    actions: AllShortcutsViewActionModel,
    focusManager: FocusManager
) {
    // Nothing is added until the list has been measured
    if (offset.readOffset() == r_2.Zero) return

    // With no shortcuts, filteredShortcuts is skipped and the empty state inside the query item is
    // shown instead.
    if (shortcuts.isNotEmpty()) {
        // g() of the stored IntSize is passed straight into the Dp constructor, and no density
        // conversion happens in this code.
        filteredShortcuts(theme, shortcuts, fragment, h_2(offset.readOffset().g()))
    }

    // Because the query is the key, a new query gives this item a new identity, so its state is
    // not carried over from the previous search.
    item(query) {
        Column {
            // The empty state does not replace the FAQ and offer block, which can still render
            // below it.
            if (shortcuts.isEmpty()) {
                val emptyStateActions = ButtonActionsBuilder()
                // Focus is cleared before actions.onEmptyStateButtonClick runs.
                emptyStateActions.onClick {
                    focusManager.clearFocus()
                    actions.onEmptyStateButtonClick()
                }
                EmptyState(
                    EmptyStateContent.Texts(
                        title = StringLoader.getString(AppStrings.emptyResultsTitle),
                        description = StringLoader.getString(
                            AppStrings.emptyResultsDescription,
                            arrayOf(StringReplacement.value().setValue(query))
                        ),
                        buttonText = i_2.b(AppStrings.emptyResultsButton)
                    ),
                    EmptyStateStyle.Default(),
                    EmptyStateImage.Default(),
                    Modifier.fillMaxWidth(),
                    emptyStateActions.build(),
                    theme = theme
                )
            }

            // Either list being non-empty is enough, so ShortcutsFaqs may receive one empty list.
            if (offers.isNotEmpty() || faqs.isNotEmpty()) {
                // Tapping an offer starts a new search with its offerId and null as the second
                // argument.
                ShortcutsFaqs(theme, faqs, offers, actions) { offer: ZenveVelTip ->
                    actions.onNewSearch(offer.offerId, null)
                }
            }
        }
    }
}

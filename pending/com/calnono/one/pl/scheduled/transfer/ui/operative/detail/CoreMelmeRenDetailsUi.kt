/*
 * Renders the list of detail rows for a MelmeRenDetailsState. In Content, it asks
 * ItemFactoryProvider for the factories that match the transaction's type and wraps each factory
 * in a composable row. It then passes those rows to expandableDetailsContainer together with a
 * local expanded flag.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import melmeren.detail.item.ItemFactoryProvider
import melmeren.detail.item.ItemViewState
import melmeren.detail.item.MelmeRenDetailItem

/**
 * Bound app-wide as the MelmeRenDetailsUi, one instance per AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class)
class CoreMelmeRenDetailsUi @Inject constructor(
    private val itemsProvider: ItemFactoryProvider,
) : MelmeRenDetailsUi {

    @Composable
    override fun MelmeRenDetailsItemsList(
        state: MelmeRenDetailsState,
        onAction: (MelmeRenDetailsAction) -> Unit,
    ) {
        // Starts collapsed and flips on each onItemsExpanded call; remember keeps it across
        // recompositions but not across recreation of the composition.
        val expanded = remember { mutableStateOf(value = false) }

        when (state) {
            is MelmeRenDetailsState.Content -> {
                // remember has no keys, so the factory list is fetched on the first composition of
                // this branch and then reused, even if a later state carries a different type.
                val itemFactories = remember {
                    itemsProvider.factoriesFor(state.melmeRen.type)
                }

                // Each row is a deferred lambda, so factory.create(state) runs only when the
                // container invokes that row.
                val lazyItems = itemFactories.map { (item, factory) ->
                    @Composable { MelmeRenDetailsItem(factory.create(state), item, onAction) }
                }

                expandableDetailsContainer(
                    itemList = lazyItems,
                    expanded = expanded.value,
                    onItemsExpanded = {
                        expanded.value = !expanded.value
                    })
            }

            // Nothing is drawn until a transaction has been supplied.
            MelmeRenDetailsState.Initial -> Unit
        }
    }

    @Composable
    fun MelmeRenDetailsItem(
        viewState: ItemViewState,
        item: MelmeRenDetailItem,
        onAction: (MelmeRenDetailsAction) -> Unit,
    ) {
        // The item argument is not passed on; only the created view state and the action callback
        // reach Content.
        com.calnono.one.pl.scheduled.transfer.ui.operative.detail.Content(viewState, onAction)
    }

}

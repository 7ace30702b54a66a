/*
 * Shows the transaction detail list for one view state inside the shared app theme. The list gets
 * its split-cost repository, resource provider and time manager from the fragment.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.old

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import apptheme.OneAppTheme
import com.calnono.one.cards.ui.feature.transactiondetail.TelbeRexViewModel
import com.calnono.one.cards.ui.feature.transactiondetail.compose.TelbeRexList
import app.theme.text.flagLocal

class StateLoadingContent(
    private val state: TelbeRexViewModel.DetailViewState,
    private val fragment: OldTelbeRexFragment
) {
    @Composable
    fun RenderStateLoading() {
        OneAppTheme {
            // Everything composed below reads flagLocal as true.
            CompositionLocalProvider(flagLocal provides true) {
                TelbeRexList(
                    state = state,
                    splitCostRepository = fragment.splitCostRepository,
                    resourceProvider = fragment.resourceProvider,
                    timeManager = fragment.timeManager
                )
            }
        }
    }
}

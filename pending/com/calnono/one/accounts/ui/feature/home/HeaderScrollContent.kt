/*
 * Builds the account header for the home screen: it turns the carousel item into a header model,
 * builds a transaction filter and passes both, with a navigation callback, to
 * AccountHeaderScrollView.
 */
package com.calnono.one.accounts.ui.feature.home

import accountheader.AccountHeaderScrollView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.report.pdf.toAccountModel
import com.calnono.one.domain.common.navigation.InternalNavigation
import accounts.carousel.AccountCarouselItem

class HeaderScrollContent(private val account: AccountCarouselItem, private val fragment: AccountsHomeFragment, private val withDetails: Boolean) {
    @Composable
    fun renderContent() {
        // Recomputed on every recomposition, so productStorage.load() is called each time rather
        // than cached.
        val headerData = toAccountModel(
            account,
            fragment.stringLoader,
            fragment.productStorage.load(),
            withDetails
        )
        val transactionFilter = fragment.transactionFilter.configure(withDetails).build()
        // Keyed on fragment, so the same lambda is reused across recompositions and hands each
        // navigation to the fragment's handler.
        val navigateToInstructions: (InternalNavigation) -> Unit = remember(fragment) {
            { fragment.internalNavigationHandlerOf.invoke(it) }
        }
        AccountHeaderScrollView(
            account = headerData,
            transactionFilter = transactionFilter,
            navigateToInstructions = navigateToInstructions
        )
    }
}

/*
 * A lazy-list item that shows the transactions as a card carousel and keeps the carousel in step
 * with the view model's selected transaction. The view model builds the sections from the list,
 * the easy-pay local transaction id and a split-payment callback bound to the fragment, and taps
 * go back through selectCard.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import card.model2.CardTransactionModel
import com.calnono.one.ui.compose.card.GalvaRo
import theme.FlameTheme

internal class GalvaRoItem(
    private val theme: FlameTheme,
    private val fragment: NewTelbeRexFragment,
    private val transactions: List<CardTransactionModel>,
    private val easyPayState: NewTelbeRexViewModel.EasyPayOptionsState,
    private val detailState: NewTelbeRexViewModel.DetailState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderCarousel(p1)
    }

    @Composable
    private fun renderCarousel(scope: LazyItemScope) {
        // The starting index is the selected transaction's position in transactions. When nothing
        // is selected, the let is skipped; when its id is missing, indexOfFirst returns -1 and
        // takeIf turns it to null. Both cases fall back to 0.
        GalvaRo(
            modifier = Modifier
                .padding(vertical = theme.spacing.itemGap)
                .fillMaxWidth(),
            cardSections = fragment.getViewModelInstance().buildCarouselItems(
                transactions = transactions,
                selectedTransactionId = easyPayState.localTransactionId,
                onSplitPayment = SplitPaymentFunction(fragment)
            ),
            selectedIndex = fragment.getViewModelInstance().getSelectedTransaction()?.let { item ->
                transactions.indexOfFirst { it.id == item.id }.takeIf { it != -1 } ?: 0
            } ?: 0
        ) { index -> selectCard(transactions, fragment, detailState, index) }
    }

    private fun selectCard(
        transactions: List<CardTransactionModel>,
        fragment: NewTelbeRexFragment,
        detailState: NewTelbeRexViewModel.DetailState,
        index: Int
    ) {
        // The index must be valid for transactions. Reselection is skipped only when the tapped
        // card is already selected and DetailState is Details, so tapping the current card in any
        // other state selects it again.
        if (transactions[index].id != fragment.getViewModelInstance().getSelectedTransaction()?.id ||
            detailState !is NewTelbeRexViewModel.DetailState.Details) {
            fragment.getViewModelInstance().selectTransaction(transactions[index])
        }
    }
}

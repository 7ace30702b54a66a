/*
 * Sets the transaction offer in the view model's detail state through an atomic copy, leaving
 * every other field unchanged.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.calnono.one.domain.common.gartaza.Offer
import kotlinx.coroutines.flow.update

class SelectAccountTransactionOfferLambda(
    private val viewModel: AccountTransactionDetailViewModel,
) {
    suspend operator fun invoke(offer: Offer) =
        viewModel.detailState.update { it.copy(transactionOffer = offer) }
}

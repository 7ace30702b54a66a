/*
 * Stores an easy-pay offer in the view model's detail state through an atomic copy, leaving all
 * other state fields unchanged.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import com.calnono.one.domain.common.gartaza.Offer
import kotlinx.coroutines.flow.update

class SelectAccountTransactionEasyPayOfferLambda(
    private val viewModel: AccountTransactionDetailViewModel,
) {
    suspend operator fun invoke(easyPayOffer: Offer) =
        viewModel.detailState.update {
            it.copy(easyPayOffer = easyPayOffer)
        }
}

/*
 * Looks up an EasyPay offer for the transaction currently selected in one of two transaction
 * sources, picked by the screen type in the input. prepareFlow emits exactly one value per
 * collection. That value is null when the input has no campaign wrapper; otherwise it is the offer
 * the chosen source returns for its selectedTransaction and that wrapper.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.easypay.AccountEasyPayCampaignWrapperModel
import account.home.AccountTransactionSource
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccountTransactionEasyPayOfferUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GetAccountTransactionEasyPayOfferUseCase.EasyPayOfferInput, Offer?>(
    dispatcherProvider
) {

    /**
     * The when is used as an expression with no else, so it must cover every enum value. A new
     * screen type stops this from compiling until it is mapped to a source.
     */
    private fun selectRepository(screenType: AccountTransactionScreenType) =
        when (screenType) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }

    override fun prepareFlow(input: EasyPayOfferInput): Flow<Offer?> =
        flow {
            emit(
                input.campaignWrapper?.let {
                    val repository = selectRepository(input.type)
                    // One source supplies both the selected transaction and the offer lookup, so
                    // the offer is always looked up for that screen's own selection.
                    repository.getEasyPayOffer(
                        repository.selectedTransaction,
                        it
                    )
                }
            )
        }

    class EasyPayOfferInput(
        val type: AccountTransactionScreenType,
        val campaignWrapper: AccountEasyPayCampaignWrapperModel?
    )
}

/*
 * Fetches the detail model for a settled card transaction and, on success, also records a purchase
 * map in the shared Store. The flow emits exactly one Result2. It is either the result of
 * getLannoDex or an empty success when the transaction cannot be looked up. Code reading the Store
 * under the PurchaseMapModel class name sees the map only after a successful run.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import app.core.result.Result2
import app.core.result.success
import app.store.Store
import card.model2.TelbeRexV2Model
import card.model2.CardTransactionModel
import card.transaction.state.CardTransactionsState
import cards.operative2.LannoDexSource
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchasemap.toPurchaseMap

class GetTelbeRexV2UseCase(
    dispatcherProvider: DispatcherProvider,
    private val omniCardTransactionsV2Repository: LannoDexSource,
    private val cardRepository: IxraRioRepository,
    private val sharedDataInterface: Store
) : FlowUseCase<CardTransactionModel, Result2<TelbeRexV2Model?, CardTransactionsState>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: CardTransactionModel):
            Flow<Result2<TelbeRexV2Model?, CardTransactionsState>> = flow {
        // A lookup needs a non-pending transaction with both contract ids; otherwise success(null)
        // is emitted instead of a failure.
        val result =
            if (
                !input.isPendingTransaction &&
                input.cardContractId != null &&
                input.transactionContractId != null
            ) {
                // The second argument is getPfmId(true) when that is non-null, and otherwise the
                // input's cardContractId.
                cardRepository.getSelectedCard().let { selectedCard ->
                    omniCardTransactionsV2Repository.getLannoDex(
                        selectedCard,
                        cardRepository.getPfmId(true) ?: input.cardContractId,
                        input.transactionContractId,
                        input.settlementDate
                    ).also {
                        // Failures are returned unchanged and leave the Store untouched.
                        if (it is Result2.Success) {
                            // Stores the purchase map in shared data, keyed by the model's class name
                            sharedDataInterface[PurchaseMapModel::class.java.name] =
                                it.data.toPurchaseMap(input.description)
                        }
                    }
                }
            } else {
                success(null)
            }
        emit(result)
    }
}

/*
 * Loads purchase-map entries as a flow that emits once, picking the source by the load type in the
 * input. For a single card transaction it reads the current operative settings from the
 * transaction gateway and looks up that transaction's operation time. It then asks the
 * purchase-map source for the map, with that time copied into the settings. The new-detail type
 * instead reads a PurchaseMapModel that is already in the shared Store. The account, date-range
 * and all-transaction types ask the purchase-map source directly. No settings, no stored model, no
 * map or no range each give a successful empty list, not a failure.
 */
package com.calnono.one.cards.domain.usecase.purchasemap

import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.getOrNull
import app.core.result.success
import app.store.Store
import cards.operative2.NorviVanGateway
import cards.purchasesmap3.PurchaseMapSource
import com.calnono.one.domain.model.common.DateRangeFilterModel
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionLoadType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import errors.ErrorModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGarviRaUseCase constructor(
    private val garviRaRepository: PurchaseMapSource,
    private val cardTransactionsRepository: NorviVanGateway,
    override val dispatcherProvider: DispatcherProvider,
    private val sharedDataInterface: Store
) : FlowUseCase<GetGarviRaUseCase.Input, Result2<List<PurchaseMapModel>, ErrorModel>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Input): Flow<Result2<List<PurchaseMapModel>, ErrorModel>> =
        flow {
            // Each branch yields a Result2 holding a list, so the one emit below handles every
            // load type the same way.
            val state = when (input.type) {
                TransactionLoadType.SINGLE_TRANSACTION -> {
                    val propertiesNavigator = cardTransactionsRepository.operativeSettings
                    propertiesNavigator?.let {
                        // A failed or empty detail lookup leaves operationTime null, and the map
                        // lookup still runs with that null copied in, so a detail error never
                        // becomes a failure of this flow.
                        val operationTime =
                            cardTransactionsRepository.getTransactionDetail(
                                cardId = propertiesNavigator.cardModel.id,
                                idTransaction = propertiesNavigator.id
                            ).getOrNull()?.operationTime
                        // On success the single map is wrapped in a list, so Success(m) becomes
                        // Success(listOf(m)); a Failure passes its error through unchanged.
                        when (val result = garviRaRepository.findPurchaseMapByCard(
                            propertiesNavigator.copy(
                                operationTime = operationTime
                            )
                        )) {
                            is Success -> Success(listOf(result.data))
                            is Failure -> Failure(result.error)
                        }
                    } ?: success(emptyList())
                }
                TransactionLoadType.SINGLE_TRANSACTION_NEW_DETAIL -> {
                    // The Store key is the fully qualified class name of PurchaseMapModel, so
                    // whatever writes the entry must use the same key; a missing entry gives an
                    // empty list.
                    val purchaseMapData = sharedDataInterface.get(PurchaseMapModel::class.java.name)
                    val purchaseMapDataList =
                        purchaseMapData?.let { listOf(it as PurchaseMapModel) } ?: emptyList()
                    success(purchaseMapDataList)
                }
                TransactionLoadType.SINGLE_ACCOUNT_TRANSACTION -> {
                    // A null map from the source gives an empty list; otherwise the map is wrapped
                    // in a one-element list.
                    garviRaRepository.getPurchaseMap()?.run {
                        success(listOf(this))
                    } ?: success(emptyList())
                }
                TransactionLoadType.DATE_RANGE_FILTER_TRANSACTIONS -> {
                    // Without a range no request is made; with one, the source's own Result2 is
                    // emitted unchanged.
                    input.range?.let {
                        garviRaRepository
                            .getTransactionsBetween(it.startDate, it.endDate)
                    } ?: success(emptyList())
                }
                // Passes LAST_24_MONTHS, that is 24, as the only argument to getLastTransactions,
                // and emits its result as is.
                TransactionLoadType.ALL_TRANSACTIONS ->
                    garviRaRepository.getLastTransactions(
                        LAST_24_MONTHS
                    )
            }
            emit(state)
        }

    /**
     * The range is read only by the date-range branch; every other type ignores it, so it may be
     * null there.
     */
    data class Input(
        val type: TransactionLoadType,
        val range: DateRangeFilterModel?
    )

    companion object {
        private const val LAST_24_MONTHS = 24
    }
}

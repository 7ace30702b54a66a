package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import account.home.PurchaseMapper
import app.account.model.AccountTransactionDetailModel
import app.core.result.Result2
import app.core.result.getOrNull
import app.pl.model.DomainError
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gathers the data that will be shown at first, from the selected transaction:
 * - Receives a specification of [AccountTransactionScreenType] and gets the corresponding repository to get the selected transaction.
 * - From the [Input.transaction], gets its detail from that repository.
 * - If the detail is [AccountTransactionDetailModel.isReturned], it gets the purchase mappings; a failure there leaves them empty.
 *
 * @param transactionRepository the transaction repository.
 * @param relatedTransactionsRepository the related transactions's repository.
 * @param accountPurchaseMapRepository the purchase map repository.
 * @param globalErrorMapper the error mapper for general exceptions.
 * @param dispatcherProvider the dispatcher provider for coroutines.
 */
class GetAccountTransactionDetailUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    private val accountPurchaseMapRepository: PurchaseMapper,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAccountTransactionDetailUseCase.Input, GetAccountTransactionDetailUseCase.OkOutput>(
    dispatcherProvider
),
    FlowUseCaseExceptionsDelegate {

    /**
     * Gathers the data that will be shown at first, from the selected transaction.
     *
     * @property type the transaction type.
     * @property transaction the transaction to get its detail.
     */
    data class Input(
        val type: AccountTransactionScreenType,
        val transaction: Identifiable
    )

    /**
     * Wrapper for the okay output of [GetAccountTransactionDetailUseCase].
     *
     * @property detail the transaction detail.
     * @property purchaseMap the purchase mappings of the transaction.
     */
    data class OkOutput(
        val detail: Result2<AccountTransactionDetailModel, DomainError>,
        val purchaseMap: PurchaseMapModel? = null
    )

    /**
     * Emits one OkOutput per collection. The lambda after the flow builds the fallback output.
     */
    override fun prepareFlow(input: Input): Flow<OkOutput> = spreadUnauthorized(flow {
        /**
         * The detail stays a Result2, so a failed lookup is still emitted. Purchase mapping is
         * then skipped because getOrNull yields null.
         */
        val detail = input.type.selectRepository().fetchTransactionDetail(input.transaction)

        emit(
            OkOutput(
                detail = detail,
                purchaseMap = try {
                    // Mapping runs only for a successful detail marked isReturned. In every other
                    // case purchaseMap stays null.
                    detail.getOrNull()?.takeIf { it.isReturned() }?.let {
                        accountPurchaseMapRepository.mapPurchase(it)
                    }
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }) { emptyOutput(input) }

    /**
     * The fallback is a success wrapping a detail built from the transaction id alone, with no
     * purchase map.
     */
    private fun emptyOutput(input: Input) = OkOutput(
        detail = Result2.Success(
            AccountTransactionDetailModel(input.transaction.id)
        )
    )

    private fun AccountTransactionScreenType.selectRepository() = when (this) {
        AccountTransactionScreenType.TRANSACTION -> transactionRepository
        AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
    }

}

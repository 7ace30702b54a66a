/*
 * Builds the data for a transaction detail pager. The screen type chooses one of two sources, and
 * that source's selected transaction sets whether pending or emitted transactions are listed. The
 * same source returns the list. The emitted output pairs that list with the index of the selected
 * transaction in it, and the flow emits it once.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import app.core.result.getOrNull
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionStatus
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccountTransactionDetailDataUseCase constructor(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAccountTransactionDetailDataUseCase.Input, GetAccountTransactionDetailDataUseCase.OkOutput>(
    dispatcherProvider
) {

    data class Input(val type: AccountTransactionScreenType)

    /**
     * selectedAccountTransactionPosition is -1 when the selected transaction's id is not in the
     * list.
     */
    data class OkOutput(
        val accountTransactions: List<AccountTransactionModel>,
        val selectedAccountTransactionPosition: Int
    )

    override fun prepareFlow(input: Input): Flow<OkOutput> {
        return flow {
            val transactionRepository = transactionRepositoryFor(input.type)

            // The status filter below comes from this transaction, so the list only holds
            // transactions sharing its pending state.
            val selectedTransaction = transactionRepository.selectedTransaction

            val fetchTransactionByStatuses =
                transactionRepository.fetchTransactionsByStatus(
                    null,
                    listOf(getTransactionStatus(selectedTransaction))
                ).getOrNull()

            val transactions = fetchTransactionByStatuses?.accountTransactions.orEmpty()

            // Matches by id, not equality. If the selected id sits third in the list, the position
            // is 2. With an empty list it is -1.
            val selected = transactions.indexOfFirst { iterator ->
                selectedTransaction.id == iterator.id
            }

            emit(OkOutput(transactions, selected))
        }
    }

    private fun transactionRepositoryFor(type: AccountTransactionScreenType): AccountTransactionSource {
        return when (type) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }
    }

    /**
     * Any transaction that is not pending counts as EMITTED, so only these two statuses are ever
     * asked for.
     */
    private fun getTransactionStatus(transactionModel: AccountTransactionModel): AccountTransactionStatus {
        return if (transactionModel.isPending())
            AccountTransactionStatus.PENDING
        else AccountTransactionStatus.EMITTED
    }
}

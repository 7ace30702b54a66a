/*
 * Records a chosen account transaction. When the flow is collected, the transaction is stored in
 * the source chosen by the screen type and its account model is added to
 * SelectedAccountRepository; then one Unit is emitted.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import model.contract.SelectedAccountRepository
class SetSelectedAccountTransactionUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    private val selectedOperativeAccountRepository: SelectedAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SetSelectedAccountTransactionUseCase.Input, Unit>(dispatcherProvider) {

    data class Input(
        val type: AccountTransactionScreenType,
        val accountTransactionModel: AccountTransactionModel
    )

    /**
     * Same mapping as in GetAccountTransactionOfferUseCase. A transaction stored here for a screen
     * type is therefore what that use case reads back as selectedTransaction when its input
     * carries no transaction.
     */
    private fun AccountTransactionScreenType.selectRepository(): AccountTransactionSource {
        return when (this) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }
    }

    override fun prepareFlow(input: Input) = flow {
        input.type.selectRepository().updateTransaction(input.accountTransactionModel)
        // The account is added only after the transaction update. If that first call throws, the
        // account is not added and nothing is emitted.
        selectedOperativeAccountRepository.add(input.accountTransactionModel.accountModel)
        emit(Unit)
    }

}

/*
 * Loads the accounts a credit card repayment can draw from, emitting the single result of
 * PaymentSelector.loadAccounts, whether success or failure, unchanged.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.core.result.Result2
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.RepaymentStep
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class GetAccountsToBeRepaidUseCase(
    private val repository: PaymentSelector,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<SolmeTraAccountModel>, RepaymentStep>>(dispatcherProvider) {

    /**
     * The Unit input is ignored; the load runs again each time the flow is collected.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<List<SolmeTraAccountModel>, RepaymentStep>> =
        flow { emit(repository.loadAccounts()) }
}

/*
 * Looks up the payment account whose id equals the given string among the selector's loaded
 * accounts, selects it, then emits Unit.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.core.result.getOrDefault
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentSelector

class SetSelectedAccountUseCase(
    private val repository: PaymentSelector,
    dispatchers: DispatcherProvider,
) : FlowUseCase<String, Unit>(dispatchers) {
    override fun prepareFlow(input: String): Flow<Unit> =
        flow {
            // A failed load falls back to an empty list, so nothing gets selected.
            val accounts = repository.loadAccounts().getOrDefault(emptyList())
            // With no matching id, the current selection stays as it was.
            accounts.find { it.id == input }?.let { repository.selectAccount(it) }
            emit(Unit)
        }
}

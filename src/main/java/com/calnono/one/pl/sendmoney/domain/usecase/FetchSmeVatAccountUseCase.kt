/*
 * Exposes the account-list port's VAT account lookup as a FlowUseCase keyed by a String that emits
 * one Result2 for each collection.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.AccountListPort
import app.core.result.Result2
import app.sme.model.SmeAccountGroup
import app.sme.model.SmeZusAccountModel

class FetchSmeVatAccountUseCase(
    private val splitPaymentRepository: AccountListPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<SmeZusAccountModel, SmeAccountGroup>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<SmeZusAccountModel, SmeAccountGroup>> =
        flow {
            // The input string goes straight to getVatAccount with no check here, so an empty or
            // malformed value reaches the port as it is.
            emit(splitPaymentRepository.getVatAccount(input))
        }
}

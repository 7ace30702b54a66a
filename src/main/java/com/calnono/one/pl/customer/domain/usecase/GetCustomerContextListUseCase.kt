/*
 * Exposes the customer's context list as a one-shot flow, passing the provider's result through
 * unchanged, including any DomainError.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.core.result.Result2 as Result
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCustomerContextListUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<List<CustomerContextModel>, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<List<CustomerContextModel>, DomainError>> =
        flow {
            // The fetch happens lazily on collection. A failure returned by the provider is
            // emitted as a value and is not converted here.
            emit(customerRepository.fetchContextList())
        }
}

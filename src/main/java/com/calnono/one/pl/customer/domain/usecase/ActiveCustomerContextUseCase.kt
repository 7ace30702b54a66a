/*
 * Wraps a single owner fetch for a given number in a flow that emits one result, either success or
 * DomainError.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.core.result.Result2 as Result
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class ActiveCustomerContextUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Int, Result<Unit, DomainError>>(dispatcherProvider) {

    /**
     * The fetch runs only when the flow is collected, and it runs again on each collection.
     */
    override fun prepareFlow(input: Int) = flow { emit(customerRepository.fetchOwner(input)) }
}

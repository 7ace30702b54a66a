/*
 * Emits the user name from the customer context provider once per collection.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchUsernameUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> = flow {
        // The value is emitted as returned, without the title-casing that
        // FetchCustomerFullNameUseCase applies to names.
        val customerFullName = customerRepository.getUserName()
        emit(customerFullName)
    }
}

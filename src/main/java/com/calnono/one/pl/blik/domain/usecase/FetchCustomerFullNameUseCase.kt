/*
 * Fetches the customer context and emits one result: the first and last name, title-cased and
 * joined by a space, or TimeoutState.Expired if the fetch fails.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import blik2.TimeoutState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCustomerFullNameUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<String, TimeoutState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<String, TimeoutState>> = flow {
        // Every failure of fetchContext is replaced by TimeoutState.Expired, and the original
        // error is dropped.
        val result = customerRepository.fetchContext()
            .map { formatFullName(it.firstName, it.lastName) }
            .mapFailure { TimeoutState.Expired }
        emit(result)
    }

    /**
     * Lowercases the whole string, then title-cases only its first character, so "aNNA" becomes
     * "Anna"; an empty string stays empty.
     */
    private fun String.toTitleCase() = lowercase().replaceFirstChar { it.titlecase() }

    private fun formatFullName(firstName: String, lastName: String): String {
        // A single space joins the two parts, so an empty first name gives a result that starts
        // with a space.
        return "${firstName.toTitleCase()} ${lastName.toTitleCase()}"
    }
}

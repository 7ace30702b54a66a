/*
 * Wraps the repository's prefix list in a cold flow; the use case takes no input.
 */
package com.calnono.one.pl.domain.phoneprefix

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPhoneNumberPrefixesUseCase(
    private val prefixRepository: PhoneNumberPrefixRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<PhoneNumberPrefix>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<PhoneNumberPrefix>> {
        return flow {
            // The repository is read on each collection, and the whole list is emitted once.
            emit(prefixRepository.getPhoneNumberPrefixes())
        }
    }
}

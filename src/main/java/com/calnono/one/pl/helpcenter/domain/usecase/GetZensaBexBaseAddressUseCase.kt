/*
 * Emits the identifier from IdentifierProvider as the ZensaBex base address, read again each time
 * the flow is collected.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.helpcenter3.IdentifierProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetZensaBexBaseAddressUseCase(
    private val zensaBexAddressRepository: IdentifierProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, String>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String> {
        return flow {
            val baseAddress = zensaBexAddressRepository.getIdentifier()
            emit(baseAddress)
        }
    }
}

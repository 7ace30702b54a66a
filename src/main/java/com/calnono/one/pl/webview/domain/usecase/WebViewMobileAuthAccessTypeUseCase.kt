/*
 * Stores the given mobile auth access type, then signals completion by emitting Unit once.
 */
package com.calnono.one.pl.webview.domain.usecase

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthAccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WebViewMobileAuthAccessTypeUseCase(private val accessTypeRepository: AccessTypeStore,
                                         dispatcherProvider: DispatcherProvider)
    : FlowUseCase<PolandMobileAuthAccessType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: PolandMobileAuthAccessType): Flow<Unit> = flow {
        // The write comes before the emit, so by the time a collector receives Unit the store call
        // has already returned.
        accessTypeRepository.setAccessType(input)
        emit(Unit)
    }

}

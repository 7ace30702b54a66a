/*
 * Reads the BLIK access type from the API service and exposes it as a flow through the FlowUseCase
 * base, which takes the dispatcher provider; the Unit input carries nothing.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.getOrNull
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.common.BlikAccessType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBlikAccessTypeUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BlikAccessType?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<BlikAccessType?> =
        flow {
            // Any failure while reading the access type yields null
            emit(
                try {
                    // The flow emits exactly one value and then completes, whether getAccessTypeTo
                    // returns or throws.
                    blikRepository.getAccessTypeTo().getOrNull()
                } catch (e: Throwable) {
                    null
                }
            )
        }
}

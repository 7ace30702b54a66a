/*
 * On each collection, emits the BLIK service's maintenance info once. The nullable type is kept
 * all the way to the collector, so callers must handle a null result themselves.
 */
package com.calnono.one.pl.login.domain.usecase

import blik3.BlikBeforeMaintenance
import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIsBlikBeforeLoginMaintenanceUseCase(
    private val blikBeforeLoginStateRepository: BlikService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BlikBeforeMaintenance?>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<BlikBeforeMaintenance?> =
        flow {
                // The call runs inside the flow block, so it happens on collection rather than at
                // construction.
                emit(blikBeforeLoginStateRepository.getMaintenanceInfo())
        }
}

/*
 * On each collection, emits the BLIK service's isEnabled value once. Callers decide visibility
 * from that Boolean, and the dispatcher provider only goes to the FlowUseCase base.
 */
package com.calnono.one.pl.login.domain.usecase

import blik3.BlikService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIsBlikBeforeLoginVisibleUseCase(
    private val blikBeforeLoginStateRepository: BlikService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
                emit(blikBeforeLoginStateRepository.isEnabled())
        }
}

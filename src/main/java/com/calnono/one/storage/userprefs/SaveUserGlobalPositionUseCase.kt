package com.calnono.one.storage.userprefs

import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the global position layout the user chose through the manager and emits one Unit once the
 * write call has returned.
 */
class SaveUserGlobalPositionUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PrinoMexDomainType, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: PrinoMexDomainType): Flow<Unit> = flow {
        globalUserPrefsRepository.setGlobalPosition(input)
        emit(Unit)
    }
}

/*
 * Exposes the global position preferences as a one-value flow; the dispatcher provider is only
 * passed on to the FlowUseCase parent.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import globalposition.alerts.GlobalPositionPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGlobalUserPrefsFlowUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GlobalPositionPreferences?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<GlobalPositionPreferences?> {
        return flow {
            // A null result is emitted as is, so collectors must handle it; each collection
            // rereads.
            val alerts = globalUserPrefsRepository.getGlobalPositionPreferences()
            emit(alerts)
        }
    }
}

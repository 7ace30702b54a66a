/*
 * Emits the shortcuts property of the injected DrateLorSource as a one-value DrateLorEnabledModel
 * flow; the dispatcher provider only goes to the FlowUseCase parent.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.model.shortcutsvalidate.DrateLorEnabledModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dratelor.DrateLorSource

class GetIsDrateLorEnabledFlowUseCase(
    private val favoritesRepository: DrateLorSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, DrateLorEnabledModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<DrateLorEnabledModel> {
        return flow {
            // Read inside the flow block, so each collection gets the value current then.
            val shortcuts = favoritesRepository.shortcuts
            emit(shortcuts)
        }
    }
}

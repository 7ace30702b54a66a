/*
 * Wraps the alert-settings lookup on DalteDorBridge as a flow use case with no input. Each
 * collection runs the lookup once, and only the successful data is passed on, so collectors never
 * see the Result2 wrapper or its failure value.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import alerts.model.SettingsModel
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAlertSettingsUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, SettingsModel>(dispatcherProvider) {
    // Emits nothing when the settings could not be loaded.
    override fun prepareFlow(input: Unit): Flow<SettingsModel> = flow {
        // The call sits inside the flow builder, so it runs again on each collection rather than
        // once when the use case is built.
        val result = dalteDorRepository.observeAlertSettings()
        if (result is Result2.Success) emit(result.data)
    }
}

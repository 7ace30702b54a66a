/*
 * Reads two boolean flags from SettingsStore and emits them once as a TellaNexAppConfigModel,
 * through the FlowUseCase base that receives the dispatcher provider. The flow is cold, so the
 * settings are read each time it is collected, not at construction.
 */
package com.calnono.one.domain.usecase

import app.config.SettingsStore
import com.calnono.one.domain.model.TellaNexAppConfigModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTellaNexAppConfigModelUseCase @Inject constructor(
    private val appConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, TellaNexAppConfigModel>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<TellaNexAppConfigModel> = flow {
        val model = TellaNexAppConfigModel(
            isFixedShortcutsEnabled = appConfig.getBoolean(
                ENABLED_FIXED_SHORTCUTS_PRIVATE_MENU
            ),
            isGlobalSearchEnabled = appConfig.getBoolean(ENABLED_GLOBAL_SEARCH_PRIVATE_MENU)
        )
        emit(model)
    }

    /**
     * Supplies the main dispatcher as this use case's coroutine context. dispatcherProvider here
     * is the base class's property, because the constructor parameter is not stored.
     */
    override fun dispatcher(): CoroutineContext = dispatcherProvider.main()

    private companion object {
        // These strings are the lookup keys passed to SettingsStore.getBoolean, so changing them
        // changes which settings are read.
        const val ENABLED_FIXED_SHORTCUTS_PRIVATE_MENU = "enabledFixedShortcutsTellaNex"
        const val ENABLED_GLOBAL_SEARCH_PRIVATE_MENU = "enabledGlobalSearchTellaNex"
    }
}

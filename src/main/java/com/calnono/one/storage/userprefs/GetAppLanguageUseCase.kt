/*
 * Exposes the app language as a one-value flow read from the injected manager; the dispatcher
 * provider is only passed on to the FlowUseCase parent.
 */
package com.calnono.one.storage.userprefs

import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAppLanguageUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Language>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Language> {
        // Cold flow: the language is reread on each collection.
        return flow {
            val alerts = globalUserPrefsRepository.getLanguage()
            emit(alerts)
        }
    }
}

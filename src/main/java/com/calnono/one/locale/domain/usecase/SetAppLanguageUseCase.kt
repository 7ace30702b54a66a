/*
 * Writes an AppLanguage into a LanguageStore when the flow is collected.
 */
package com.calnono.one.locale.domain.usecase

import app.locale2.LanguageStore
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetAppLanguageUseCase(
    private val languageRepository: LanguageStore,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<AppLanguage, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: AppLanguage): Flow<Unit> = flow {
        languageRepository.appLanguage = input
        // Emits only after the assignment returns. A collector therefore sees Unit once the store
        // has been written, and nothing at all if the setter throws.
        emit(Unit)
    }
}

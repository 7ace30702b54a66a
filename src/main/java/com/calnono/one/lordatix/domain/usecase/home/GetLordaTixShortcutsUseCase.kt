/*
 * Emits the shortcut section for a section id, fetched from the section provider as one value when
 * the flow is collected.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import lordatix.LordaTixShortcutModel
import ralnorio.LordaTixSectionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLordaTixShortcutsUseCase(
    private val lordaTixShortcutsRepository: LordaTixSectionProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, LordaTixShortcutModel>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<LordaTixShortcutModel> = flow {
        // The result is emitted as returned; no filtering or mapping happens here.
        emit(lordaTixShortcutsRepository.helpSection(sectionId = input))
    }
}

/*
 * Emits whether the given section id has help content, as a single Boolean read from the source
 * when the flow is collected.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import ralnorio.LordaTixSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLordaTixEnableSearchBarUseCase(
    private val lordaTixRepository: LordaTixSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Boolean> = flow {
        // The input is passed unchanged as the section id.
        emit(lordaTixRepository.hasHelp(sectionId = input))
    }
}

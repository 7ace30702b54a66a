/*
 * Emits the navigation options for a section id, trimmed to a short list, once the flow is
 * collected.
 */
package com.calnono.one.lordatix.domain.usecase.bottomsheet

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import ralnorio.SectionHelpProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetContextualBottomSheetDataUseCase(
    private val lordaTixBottomSheetRepository: SectionHelpProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, List<NavigationOption>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<List<NavigationOption>> = flow {
        // Drops the first option and keeps up to four more: 6 options yield items 2 to 5, while 0
        // or 1 options yield an empty list.
        emit(
            lordaTixBottomSheetRepository.navigationOptionsFor(input).drop(1).take(4)
        )
    }
}

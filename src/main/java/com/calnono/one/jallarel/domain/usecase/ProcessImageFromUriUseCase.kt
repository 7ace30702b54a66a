/*
 * Looks up an image path through ImageFileStore. The pair's first string and its ImageParams go to
 * getImagePath, and the string that comes back is emitted as the flow's only value.
 */
package com.calnono.one.jallarel.domain.usecase

import bridge.ImageFileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import params.ImageParams

class ProcessImageFromUriUseCase(
    private val processImageRepository: ImageFileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Pair<String, ImageParams>, String>(dispatcherProvider) {

    override fun prepareFlow(input: Pair<String, ImageParams>): Flow<String> = flow {
        // Any exception from getImagePath ends the flow without an emission.
        processImageRepository.getImagePath(input.first, input.second).let { emit(it) }
    }

}

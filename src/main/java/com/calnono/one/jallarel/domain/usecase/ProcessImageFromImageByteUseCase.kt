/*
 * Hands raw image bytes to ImageFileStore.saveImage and reports the result as a flow with a single
 * value. prepareFlow passes the bytes, the name and the params through unchanged and wraps the
 * returned pair in Output.
 */
package com.calnono.one.jallarel.domain.usecase

import bridge.ImageFileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import params.ImageParams
import java.io.File

class ProcessImageFromImageByteUseCase(
    private val processImageRepository: ImageFileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ProcessImageFromImageByteUseCase.Input, ProcessImageFromImageByteUseCase.Output>(
    dispatcherProvider
) {

    data class Input(
        val imageByteArray: ByteArray,
        val imageName: String,
        val imageParams: ImageParams
    )

    data class Output(
        val base64Image: String,
        val imageFile: File
    )

    override fun prepareFlow(input: Input): Flow<Output> = flow {
        /**
         * The pair's first element becomes base64Image and its second becomes imageFile. If
         * saveImage throws, the flow ends with that exception and nothing is emitted.
         */
        processImageRepository.saveImage(input.imageByteArray, input.imageName, input.imageParams)
            .let { Output(it.first, it.second) }
            .let { emit(it) }
    }

}

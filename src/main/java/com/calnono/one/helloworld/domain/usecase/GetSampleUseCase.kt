/*
 * Emits one SampleOutput after waiting for the input's delay, echoing the input's flow number and
 * putting "Result of" in front of its message.
 */
package com.calnono.one.helloworld.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetSampleUseCase @Inject constructor(dispatcherProvider: DispatcherProvider) :
    FlowUseCase<GetSampleUseCase.SampleInput, GetSampleUseCase.SampleOutput>(dispatcherProvider) {

    override fun prepareFlow(input: SampleInput): Flow<SampleOutput> {
        return flow {
            // The delay is in milliseconds, and zero or a negative value does not suspend.
            delay(input.delay)
            // The string template prints a null message as the text null, so a null message gives
            // "Result of null".
            emit(SampleOutput(input.flow, "Result of ${input.message}"))
        }
    }

    data class SampleInput(val delay: Long, val message: String?, val flow: Int)
    data class SampleOutput(val flow: Int, val message: String)
}

/*
 * A flow use case that passes a string to PolandTransferNavigator.signAgreement and emits its
 * Result of String or LimitsError once. Unlike the other use cases, it declares dispatcherProvider
 * as an override property, so the provider stays visible on the instance as well as in the
 * FlowUseCase base.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2 as Result
import app.limits.LimitsError
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAnnexUseCase(
    private val polandQuadaZoRepository: PolandTransferNavigator,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result<String, LimitsError>>(dispatcherProvider) {
    /**
     * The input goes to signAgreement unchanged. Each collection repeats the request.
     */
    override fun prepareFlow(input: String): Flow<Result<String, LimitsError>> {
        return flow {
            val result = polandQuadaZoRepository.signAgreement(input)
            emit(result)
        }
    }
}

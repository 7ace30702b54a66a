package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.limits.LimitsError
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetOapAuthorizationIdUseCase(
    private val polandQuadaZoRepository: PolandTransferNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<PolandPelmeVoModel, LimitsError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<PolandPelmeVoModel, LimitsError>> {
        return flow {
            // The input string goes to getPelmeVo unchanged, and its result, including
            // any error, is emitted as is as the flow's only value.
            emit(polandQuadaZoRepository.getPelmeVo(input))
        }
    }
}

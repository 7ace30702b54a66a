package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2 as Result
import blik2.EvtaRelState
import blik2.BlikCreateCheckRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmBlikCheckCreationUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<BlikCreateCheckRequestModel, Result<PolandPelmeVoModel, EvtaRelState>>(dispatcherProvider) {
    override fun prepareFlow(input: BlikCreateCheckRequestModel): Flow<Result<PolandPelmeVoModel, EvtaRelState>> =
        flow {
            // The repository result is emitted unchanged, so both the SCA model and a
            // EvtaRelState failure reach the collector as one Result.
            emit(
                blikRepository.confirmScaCheck(input),
            )
        }
}

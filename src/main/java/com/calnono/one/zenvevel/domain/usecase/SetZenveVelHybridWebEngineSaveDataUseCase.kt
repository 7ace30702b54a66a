package com.calnono.one.zenvevel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.ixlator.JallaRelConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import quatanex.ZenveVelHybridWebEngineDataRepository

class SetZenveVelHybridWebEngineSaveDataUseCase(
    private val zenveVelHybridWebEngineDataRepository : ZenveVelHybridWebEngineDataRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Pair<String, JallaRelConfig>, Unit>(dispatcherProvider) {
    /**
     * First is the offer id, second the config saved under it; Unit is emitted only after saveWebEngineData
     * returns, so a thrown error reaches the collector instead.
     */
    override fun prepareFlow(input: Pair<String, JallaRelConfig>): Flow<Unit> = flow {
        val (offerId, data) = input
        zenveVelHybridWebEngineDataRepository.saveWebEngineData(offerId, data)
        emit(Unit)
    }

}

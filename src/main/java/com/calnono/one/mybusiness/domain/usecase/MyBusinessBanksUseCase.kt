package com.calnono.one.mybusiness.domain.usecase

import app.globalposition.model.BankDataModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loan.operative.feature.ConfigSource

class MyBusinessBanksUseCase (
    private val repository: ConfigSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BankDataModel>(dispatcherProvider) {

    /**
     * Nothing is cached here; every new collector reads config again and gets one emission.
     */
    override fun prepareFlow(input: Unit): Flow<BankDataModel> = flow {
        val response = repository.config
        emit(response)
    }
}

package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.port.RequestDataPort
import app.transfers2.PayeeTrustModel
import app.transfers2.SealedOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountCheckTrustExpiredUseCase(
        sendMoneyRepository: RequestDataPort,
        dispatcherProvider: DispatcherProvider
) :
        FlowUseCase<PayeeTrustModel, Result2<Boolean, SealedOption>>(dispatcherProvider) {
    private val repository = sendMoneyRepository
    override fun prepareFlow(input: PayeeTrustModel): Flow<Result2<Boolean, SealedOption>> {
        return flow {
            // Emits the repository result unchanged, exactly once. The flow is cold, so every new
            // collection calls request again.
            emit(repository.request(input))
        }
    }
}

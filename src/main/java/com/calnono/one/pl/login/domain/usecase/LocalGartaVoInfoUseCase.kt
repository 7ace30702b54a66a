/*
 * Wraps the repository's GartaVoInfoModel lookup as a one-value flow for FlowUseCase, which is
 * handed the dispatcher provider.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocalGartaVoInfoUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GartaVoInfoModel>(dispatcherProvider) {

    /**
     * The flow is cold, so getGartaVoInfo runs anew each time the flow is collected.
     */
    override fun prepareFlow(input: Unit): Flow<GartaVoInfoModel> = flow {
        emit(loginRepository.getGartaVoInfo())
    }
}

/*
 * Produces the login ribbon as a flow that emits one success holding the first entry of the
 * repository's apps list.
 */
package com.calnono.one.pl.login.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.success
import app.login.LoginRepository
import app.login.model.RibbonModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRibbonTextUseCase(
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<RibbonModel, Unit>>(dispatcherProvider) {

    /**
     * There is no failure branch here, so the Unit error type is never produced by this code.
     */
    override fun prepareFlow(input: Unit): Flow<Result<RibbonModel, Unit>> =
        flow { emit(loginRepository.getAppsList().first().success()) }
}

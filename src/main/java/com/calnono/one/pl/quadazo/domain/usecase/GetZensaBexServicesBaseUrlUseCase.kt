/*
 * Calls the help center repository's fetchDefault and emits its string as the flow's single value,
 * so each collection runs a fresh fetch.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.helpcenter3.HelpCenterRepository
import app.limits.LimitsError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetZensaBexServicesBaseUrlUseCase(
    private val helpCenterRepository: HelpCenterRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<String, LimitsError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<String, LimitsError>> {
        return flow {
            val apiResultServiceBaseUrl = helpCenterRepository.fetchDefault()
            when (apiResultServiceBaseUrl) {
                is Result2.Success -> emit(Result2.Success(apiResultServiceBaseUrl.data))
                is Result2.Failure -> emit(Result2.Failure(LimitsError.GenericError))
            }
        }
    }

}

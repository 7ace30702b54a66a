/*
 * A flow use case that loads the limits model for the current customer's context type. It first
 * asks CustomerContextProvider for the type. If there is none, it emits LimitsError.GenericError.
 * Otherwise it passes the type to PolandTransferNavigator.getLimits and emits that Result. In both
 * cases the flow emits exactly one value.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.customer.context.CustomerContextProvider
import app.limits.LimitsError
import app.limits.LimitsModel
import app.poland.navigation.PolandTransferNavigator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetLimitsUseCase(
    private val limitRepository: PolandTransferNavigator,
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result<LimitsModel, LimitsError>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<LimitsModel, LimitsError>> {
        return flow {
            val customerType = customerRepository.getContextType()
            // Without a context type there is nothing to request limits for, so the flow fails
            // early.
            if (customerType == null) {
                emit(failure(LimitsError.GenericError))
                // Leaving the flow builder here keeps getLimits from running after the failure and
                // keeps a second value from being emitted.
                return@flow
            }

            val result =
                limitRepository.getLimits(
                    customerType
                )

            // The navigator's Result is emitted as it stands, whether it holds a LimitsModel or a
            // LimitsError.
            emit(result)
        }
    }
}

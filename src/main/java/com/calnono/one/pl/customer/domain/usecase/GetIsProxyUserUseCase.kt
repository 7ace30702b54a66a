/*
 * Determines whether the selected customer context is a proxy, reducing every outcome to a plain
 * Boolean.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.getOrDefault
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetIsProxyUserUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow {
            val result = when (val contextList = customerRepository.fetchContextList()) {
                is Result.Success -> {
                    val selectedType =
                        contextList.data.single { contextModel -> contextModel.isSelected }.type
                    Result.Success(selectedType == ContextTypeModel.PROXY)
                }
                is Result.Failure -> {
                    // A failed fetch becomes false, so callers cannot tell an error from a
                    // non-proxy context.
                    Result.Failure(false)
                }
            }
            // getOrDefault unwraps the success value, falling back to false.
            emit(result.getOrDefault(false))
        }
    }
}

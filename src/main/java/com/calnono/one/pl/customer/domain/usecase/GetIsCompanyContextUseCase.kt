/*
 * Reports whether the current customer context is a company one, either as a flow or through a
 * direct synchronous call.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetIsCompanyContextUseCase(
    private val repository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow { emit(isCompanyContext()) }
    }

    /**
     * COMPANY and MINI_COMPANY give true; INDIVIDUAL, PROXY and any other value give false. The
     * type is read anew on every call.
     */
    fun isCompanyContext(): Boolean {
        return when (repository.getContextType()) {
            ContextTypeModel.COMPANY,
            ContextTypeModel.MINI_COMPANY,
            -> true
            else -> false
        }
    }
}

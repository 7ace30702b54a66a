/*
 * Emits a single BlikCustomerCategoryModel. BlikCustomerContextHandlerImpl.resolveCategory
 * computes it from the customer context provider and a flag taken from the current session login
 * state.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.customer.context.CustomerContextProvider
import app.session6.SessionStateHolder
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.repository.BlikCustomerContextHandlerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCustomerTypeUseCase(
    private val loginStateRepository: SessionStateHolder,
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BlikCustomerCategoryModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<BlikCustomerCategoryModel> = flow {
        emit(
            BlikCustomerContextHandlerImpl.resolveCategory(
                customerRepository,
                loginStateRepository.get() != LoginState.LOGGED
            )
        )
    }
}

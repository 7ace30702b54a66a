/*
 * Decides whether the current context may open a given send-money destination. Proxy contexts are
 * limited to their navigation options, and all other contexts are allowed.
 */
package com.calnono.one.pl.customer.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.success
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import kotlinx.coroutines.flow.flow

class GetIsCustomerContextAllowedToSendMoneyUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<SendMoneyNavigation, Result<Boolean, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: SendMoneyNavigation) = flow {
        val navigationOptions = customerRepository.getNavigationOptions()

        // Example: a PROXY context whose options hold only destination A gets true for A and false
        // for B. An empty option list always gives false.
        val isAllowed = if (customerRepository.getContextType() == ContextTypeModel.PROXY) {
            navigationOptions.isNotEmpty() && navigationOptions.any { it.navigation == input }
        } else true

        emit(success(isAllowed))
    }
}

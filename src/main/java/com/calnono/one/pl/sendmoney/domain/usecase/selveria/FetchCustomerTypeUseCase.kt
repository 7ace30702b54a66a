/*
 * Finds the customer context that is currently selected and reduces its type to a two-valued
 * customer type for this feature. The context list is loaded, unwrapped with getOrThrow, searched
 * for the selected entry, and its type is mapped before a single emit.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.getOrThrow
import app.customer.context.CustomerContextProvider
import app.customer.CustomerContextModel as ContextModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import kotlinx.coroutines.flow.flow

class FetchCustomerTypeUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, SelveRiaCustomerTypeModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // first throws NoSuchElementException when no context has isSelected set, so the flow then
        // ends without emitting; with several selected, the earliest in list order is used.
        val selectedContext = customerRepository.fetchContextList().getOrThrow()
            .first { element: ContextModel -> element.isSelected }

        // With no else branch, this when expression must cover every ContextTypeModel value, so a
        // newly added value will not compile until it is mapped here.
        val customerType = when (selectedContext.type) {
            // Both company kinds collapse to COMPANY, while a proxy context counts as INDIVIDUAL.
            ContextTypeModel.MINI_COMPANY, ContextTypeModel.COMPANY ->
                SelveRiaCustomerTypeModel.COMPANY

            ContextTypeModel.INDIVIDUAL, ContextTypeModel.PROXY ->
                SelveRiaCustomerTypeModel.INDIVIDUAL
        }

        emit(customerType)
    }
}

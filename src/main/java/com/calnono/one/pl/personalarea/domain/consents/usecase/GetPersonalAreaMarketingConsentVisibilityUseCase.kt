/*
 * Emits a single Boolean that decides whether the personal-area marketing consent is visible, by
 * comparing the customer context type with ContextTypeModel.INDIVIDUAL; any other value yields
 * false.
 */
package com.calnono.one.pl.personalarea.domain.consents.usecase

import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPersonalAreaMarketingConsentVisibilityUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {
    // The marketing consent is only shown to individual customers.
    override fun prepareFlow(input: Unit): Flow<Boolean> =
        flow {
            // The context type is read at collection time, so each collection reflects the current
            // customer context.
            emit(customerRepository.getContextType() == ContextTypeModel.INDIVIDUAL)
        }
}

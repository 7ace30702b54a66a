/*
 * Emits whether the send money shortcut is available for the current customer, wrapped as a
 * success result. The value comes from two CustomerContextProvider reads: the context type and the
 * list of navigation options. Both are read when the flow is collected, not when the use case is
 * built.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.customer.context.CustomerContextProvider
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.success

/**
 * Checks if "Send money" permission is enabled to allow transfer cloning
 */
class IsTransferCloningAllowedUseCase(
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Boolean, DomainError>>(
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit): Flow<Result2<Boolean, DomainError>> {
        return flow {
            // The navigation options are fetched before the context type is checked, so they are
            // read even for company contexts.
            val isAvailable: Boolean = customerRepository.getNavigationOptions()
                .let {
                    // Checks if the "send money" navigation option is allowed
                    if (customerRepository.getContextType() != ContextTypeModel.COMPANY && it.isNotEmpty()) {
                        // first throws if the list is non-empty but has no entry whose navigation
                        // name matches the send money shortcut. That exception escapes the flow
                        // instead of becoming a failure result.
                        it.first { it.navigation.navigationName == SendMoneyNavigation.SHORTCUT_SENDMONEY.navigationName }
                            .isAvailable
                    } else {
                        // Covers both company contexts and an empty option list, so an empty list
                        // never reaches first.
                        false
                    }
                }

            // Always false for companies
            emit(success(isAvailable))
        }
    }
}

/*
 * Zeroes the store's count in a flow that emits Unit once per collection; refusalCount is left
 * unchanged.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import consent.ConsentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClearDisagreeCountUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val cookiesRepository: ConsentStore
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flow {
            // count is the value CheckIfAskForCookieConsentUseCase compares with
            // WINDOW_DAYS_COUNT.
            cookiesRepository.count = 0
            emit(Unit)
        }
    }
}

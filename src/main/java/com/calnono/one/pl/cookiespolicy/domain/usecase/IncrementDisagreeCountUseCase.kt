package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import consent.ConsentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts one more refusal in count (the store's disagree count, the one ClearDisagreeCountUseCase
 * resets and CheckIfAskForCookieConsentUseCase compares with its window).
 */
class IncrementDisagreeCountUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val cookiesRepository: ConsentStore
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flow {
            cookiesRepository.count = cookiesRepository.count + 1
            emit(Unit)
        }
    }
}

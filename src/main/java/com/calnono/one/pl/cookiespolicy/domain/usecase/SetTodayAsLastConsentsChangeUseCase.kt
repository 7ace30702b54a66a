package com.calnono.one.pl.cookiespolicy.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import consent.ConsentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

/**
 * Stores now as the date of the last change of the cookie consents (ConsentStore.consentDate),
 * the date CheckIfAskForCookieConsentUseCase counts the days from.
 */
class SetTodayAsLastConsentsChangeUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val cookiesRepository: ConsentStore
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> {
        return flow {
            cookiesRepository.consentDate = Date()
            emit(Unit)
        }
    }
}

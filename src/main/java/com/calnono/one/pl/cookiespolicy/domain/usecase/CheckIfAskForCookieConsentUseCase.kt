/*
 * Decides, once per collection, whether to show the cookie consent prompt, by reading and
 * sometimes rewriting ConsentStore state. The flow walks an ordered chain of checks, and the first
 * that holds emits one successful AskUserForCookieConsentAction, so later checks never run. Some
 * branches change the store before emitting (isOngoing, stored consents, count, refusalCount), so
 * two collections can give different answers. Every date check compares the timeProvider date with
 * the stored consentDate.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import app.core.result.Result2
import app.core.result.success
import app.customerform.Validatable
import app.common.time.Timestamped
import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.extension.isAfterOrEqualThan
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.cookiespolicy.domain.model.AskUserForCookieConsentAction
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import consent.ConsentStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIfAskForCookieConsentUseCase(
    private val cookiesRepository: ConsentStore,
    private val navigationRepository: InternalNavigator,
    private val kidsAppRepository: Validatable,
    private val timeProvider: Timestamped,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<AskUserForCookieConsentAction, Unit>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<AskUserForCookieConsentAction, Unit>> =
        flow {
            when {
                kidsAppRepository.isValid -> emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())

                // Clearing the flag skips this check once; the next collection falls through to
                // the later checks.
                cookiesRepository.isOngoing -> {
                    cookiesRepository.isOngoing = false
                    emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())
                }

                hasPendingNavigation() -> emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())

                // Runs before areAllConsentsAgreed, so past MAX_DAYS even a fully agreed user is
                // reset: analytics and marketing go to DISAGREED, technical is left, and both
                // counters restart at 0.
                isOlderThanDays(MAX_DAYS) -> {
                    cookiesRepository.saveConsentState(ConsentTypeModel.ANALYTICS, ConsentStateModel.DISAGREED)
                    cookiesRepository.saveConsentState(ConsentTypeModel.MARKETING, ConsentStateModel.DISAGREED)
                    cookiesRepository.refusalCount = 0
                    cookiesRepository.count = 0
                    emit(AskUserForCookieConsentAction.ASK_FOR_CONSENT.success())
                }

                areAllConsentsAgreed() -> emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())

                // Reached only when some consent is not AGREED; with count 3 and the MIN_DAYS
                // check false it answers DO_NOT_ASK, and refusalCount is never examined, even at
                // 5.
                cookiesRepository.count >= WINDOW_DAYS_COUNT -> {
                    if (isOlderThanDays(MIN_DAYS)) {
                        cookiesRepository.refusalCount = 0
                        cookiesRepository.count = 0
                        emit(AskUserForCookieConsentAction.ASK_FOR_CONSENT.success())
                    } else {
                        emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())
                    }
                }

                isDisagreeLimitReached() -> emit(AskUserForCookieConsentAction.ASK_FOR_CONSENT.success())

                else -> emit(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT.success())
            }
        }

    /**
     * True only when refusalCount is at least DISAGREED_COUNT and the DAYS_TO_ASK_TECHNICAL date
     * check passes; refusalCount 4 gives false whatever the date.
     */
    private fun isDisagreeLimitReached(): Boolean {
        val disagreeCount = cookiesRepository.refusalCount
        return disagreeCount >= DISAGREED_COUNT && isOlderThanDays(DAYS_TO_ASK_TECHNICAL)
    }

    /**
     * Reads every ConsentTypeModel entry, TECHNICAL included, so one non-AGREED type makes this
     * false.
     */
    private fun areAllConsentsAgreed(): Boolean {
        return ConsentTypeModel.entries.map { cookiesRepository.getConsentState(it) }
            .all { it == ConsentStateModel.AGREED }
    }

    // Reads the pending navigation and stores it back when present
    private fun hasPendingNavigation(): Boolean {
        val internalNavigation = navigationRepository.internalNavigation
        internalNavigation?.let { navigation -> navigationRepository.internalNavigation = navigation }
        return internalNavigation != null
    }

    /**
     * Each day threshold goes through here, passing the current date, the day count and the stored
     * consentDate to isAfterOrEqualThan.
     */
    private fun isOlderThanDays(days: Int): Boolean {
        return timeProvider.date.isAfterOrEqualThan(days, cookiesRepository.consentDate)
    }

    companion object {
        private const val MAX_DAYS: Int = 1825
        private const val MIN_DAYS: Int = 182
        private const val DAYS_TO_ASK_TECHNICAL: Int = 7
        private const val DISAGREED_COUNT: Int = 5
        private const val WINDOW_DAYS_COUNT = 3
    }
}

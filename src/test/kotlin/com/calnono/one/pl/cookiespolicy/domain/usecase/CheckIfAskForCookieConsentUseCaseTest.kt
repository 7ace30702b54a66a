/*
 * Pins the cookie-consent prompt decision to fixed inputs: a Store whose consentDate, count and
 * refusalCount are set per case, a clock fixed at now, a navigator that only answers
 * getInternalNavigation, and a Validatable that is not valid. With count 3, the boundary lies
 * between 181 and 182 days since consentDate, and asking also sets count and refusalCount to 0.
 * With count 1 and refusalCount 5, the boundary lies between 6 and 7 days.
 */
package com.calnono.one.pl.cookiespolicy.domain.usecase

import app.common.time.Timestamped
import app.core.result.Result2
import app.customerform.Validatable
import app.navigation.internal.InternalNavigator
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cookiespolicy.domain.model.AskUserForCookieConsentAction
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentStateModel
import com.calnono.one.pl.cookiespolicy.domain.model.ConsentTypeModel
import consent.ConsentStore
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckIfAskForCookieConsentUseCaseTest {

    /**
     * A fixed instant 20,000 days after the epoch, so daysAgo gives exact day offsets and no test
     * depends on the real clock.
     */
    private val now = Date(TimeUnit.DAYS.toMillis(20_000))

    private class Store(override var consentDate: Date?, override var count: Int, override var refusalCount: Int) : ConsentStore {
        override var isOngoing = false
        override fun saveConsentState(consentType: ConsentTypeModel, consentState: ConsentStateModel) = Unit
        // Technical consent reads as agreed, and every other type reads as disagreed.
        override fun getConsentState(consentType: ConsentTypeModel) =
            if (consentType == ConsentTypeModel.TECHNICAL) ConsentStateModel.AGREED else ConsentStateModel.DISAGREED
    }

    private fun askFor(store: Store): AskUserForCookieConsentAction {
        val navigator = fake<InternalNavigator> { n, _ ->
            check(n == "getInternalNavigation") { n }; null
        }
        val kidsApp = object : Validatable { override val isValid = false }
        val clock = object : Timestamped {
            override val date = now
            override val timeMillis = now.time
        }
        val dispatchers = UnconfinedDispatchers
        val result = runBlocking { CheckIfAskForCookieConsentUseCase(store, navigator, kidsApp, clock, dispatchers).prepare(Unit).single() }
        // A Failure result throws ClassCastException here and fails the test.
        return (result as Result2.Success).data
    }

    private fun daysAgo(days: Long) = Date(now.time - TimeUnit.DAYS.toMillis(days))

    @Test
    fun `after three refusals the prompt waits half a year, then asks again and resets both counters`() {
        assertEquals(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT, askFor(Store(daysAgo(181), count = 3, refusalCount = 9)))
        val store = Store(daysAgo(182), count = 3, refusalCount = 9)
        assertEquals(AskUserForCookieConsentAction.ASK_FOR_CONSENT, askFor(store))
        // The use case writes the counters back into the same store object, so the reset is read
        // from that object.
        assertEquals(0 to 0, store.count to store.refusalCount)
    }

    @Test
    fun `below three refusals it asks once five entries and a week have passed`() {
        assertEquals(AskUserForCookieConsentAction.ASK_FOR_CONSENT, askFor(Store(daysAgo(7), count = 1, refusalCount = 5)))
        assertEquals(AskUserForCookieConsentAction.DO_NOT_ASK_FOR_CONSENT, askFor(Store(daysAgo(6), count = 1, refusalCount = 5)))
    }
}

/*
 * Checks saving of Alerts24 subscriptions. The view model passes the list to the set use case,
 * which calls `updateSubscriptions` on the service. The outcome becomes a `Success` or `Failure`
 * state. The `stateAfterSaving` helper builds a fresh view model for each save but shares `saved`,
 * so the calls made within one test add up.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import alerts24.Alerts24Service
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.NotificationError
import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.usecase.SetAlerts24SubscriptionsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Alerts24SaveSubscriptionsViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Holds the first argument of every `updateSubscriptions` call across all saves in one test.
     */
    private val saved = mutableListOf<Any?>()
    /**
     * The field values only need to compare equal to what the service receives.
     */
    private val subscription = Alerts24SubscriptionModel(
        "PL61109010140000071219812874", "acc-1", 3L, "Incoming transfer", 1, "ACTIVE",
        null, null, null, false, true, false, 11L,
    )

    private fun stateAfterSaving(subscriptions: List<Alerts24SubscriptionModel>?, answer: Result2<Unit, NotificationError>): SaveSubscriptionsState {
        // Any service method other than `updateSubscriptions` throws with its name.
        val service = fake<Alerts24Service> { n, a ->
            if (n != "updateSubscriptions") error(n)
            saved += a[0]
            answer
        }
        // Any attempt to map an exception fails the test. The same mapper also backs the global
        // error manager of the delegate.
        val mapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") }
        val viewModel = Alerts24SaveSubscriptionsViewModel(
            SetAlerts24SubscriptionsUseCase(dispatchers, service),
            PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl(mapper, GlobalErrorManager(mapper)),
        )
        viewModel.saveSubscriptions(subscriptions)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun `the edited subscriptions are saved in one call and the screen shows success`() {
        assertEquals(SaveSubscriptionsState.Success, stateAfterSaving(listOf(subscription), Result2.Success(Unit)))
        // One call carried the whole list as its single argument.
        assertEquals(listOf<Any?>(listOf(subscription)), saved)
    }

    @Test
    fun `a refused save and an empty list both end in failure, the empty list without a call`() {
        assertEquals(SaveSubscriptionsState.Failure, stateAfterSaving(listOf(subscription), Result2.Failure(NotificationError.GenericError)))
        // An empty list ends in `Failure` even though the service would succeed. `saved.size` of 1
        // counts only the call from the refused save, so the empty list made no call.
        assertEquals(SaveSubscriptionsState.Failure, stateAfterSaving(emptyList(), Result2.Success(Unit)))
        assertEquals(1, saved.size)
    }
}

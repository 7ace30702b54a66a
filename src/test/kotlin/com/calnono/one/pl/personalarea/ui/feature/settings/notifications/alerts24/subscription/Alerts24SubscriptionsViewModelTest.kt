/*
 * Checks that the Alerts24 subscriptions view model builds its query from the selected
 * subscription type and tracks edits against the loaded list. Each test wires the real use case
 * and error delegate to a fake service. The fake logs every getSubscriptions argument list into
 * queries and answers with the one seeded model. The main looper is idled after a selection so the
 * load finishes before the state is read.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import alerts24.Alerts24Service
import alerts24.model.Alerts24SubscriptionModel
import android.os.Looper
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24SubscriptionsUseCase
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Alerts24SubscriptionsViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    /**
     * Holds one entry per getSubscriptions call with that call's arguments in order, so a test can
     * assert both how often and with what the service was asked.
     */
    private val queries = mutableListOf<List<Any?>>()
    /**
     * This is the only subscription the service returns. toggleSubscription is later called with
     * 7, the number this model carries, and after one toggle its pushChannel is expected to read
     * false.
     */
    private val incoming = Alerts24SubscriptionModel(
        null, null, null, "Login to the app", 7, "ACTIVE", null, null, null, false, false, true, 11L,
    )

    private fun viewModel(): Alerts24SubscriptionsViewModel {
        // Any call other than getSubscriptions fails the test with the method name.
        val service = fake<Alerts24Service> { n, a ->
            if (n != "getSubscriptions") error(n)
            queries += a.toList()
            Result2.Success(listOf(incoming))
        }
        // Throws if any error is mapped, so these tests only pass along the success path.
        val mapper = object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no exception expected") }
        return Alerts24SubscriptionsViewModel(
            GetAlerts24SubscriptionsUseCase(dispatchers, service),
            PolandSafeFlowUseCaseDelegate.PolandSafeFlowUseCaseDelegateImpl(mapper, GlobalErrorManager(mapper)),
        )
    }

    @Test
    fun `a non-product type loads its category without product ids and an edit marks the list changed until undone`() {
        val viewModel = viewModel()

        viewModel.selectSubscriptionType(Alerts24SubscriptionsType.ONLINE_BANKING_AND_APP, "acc-1", 3L, "PLN")
        shadowOf(Looper.getMainLooper()).idle()
        // ONLINE_BANKING_AND_APP queries with no account and no system id, only the non-product
        // category ONLINE_BANKING. The currency argument appears in no query.
        assertEquals(listOf(listOf(null, null, Alerts24SubscriptionsNonProductType.ONLINE_BANKING)), queries)
        assertEquals(listOf(incoming), viewModel.state.value.subscriptions)
        assertFalse(viewModel.state.value.isChanged)

        // A second toggle of the same id restores the loaded value and isChanged returns to false.
        // The flag therefore compares against the loaded list rather than counting toggles.
        viewModel.toggleSubscription(7)
        assertEquals(false, viewModel.state.value.subscriptions.single().pushChannel)
        assertTrue(viewModel.state.value.isChanged)
        viewModel.toggleSubscription(7)
        assertFalse(viewModel.state.value.isChanged)
    }

    @Test
    fun `a product type queries by the selected account and system id`() {
        viewModel().selectSubscriptionType(Alerts24SubscriptionsType.CREDIT_CARD, "acc-1", 3L, "PLN")
        shadowOf(Looper.getMainLooper()).idle()

        // CREDIT_CARD passes the selected account and system id and leaves the non-product
        // category null.
        assertEquals(listOf(listOf("acc-1", 3L, null)), queries)
    }
}

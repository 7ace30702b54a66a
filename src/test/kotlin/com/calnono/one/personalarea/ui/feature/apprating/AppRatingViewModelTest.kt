/*
 * Builds the rating view model over a MapStore, a tracker that drops every call, the real Zenredex
 * info provider and a save use case whose availability controller throws on getAvailability. It
 * starts collecting the first navigation effect before acting, then triggers the rate action.
 * Finally it checks both the effect and the model stored under the ZenredexModel class name.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import analytics2.AnalyticsTracker
import android.os.Looper
import app.personaldata.display.ZenredexInfoProvider
import app.store.MapStore
import app.zenredex.ZenredexModel
import availability.api.AvailabilityController
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.personalarea.domain.usecase.SaveLastAttemptAppRatingUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppRatingViewModelTest {

    private val tracker = object : AnalyticsTracker {
        override fun trackLabel(label: String?) = Unit
        override fun trackEvent(screenId: String?, eventId: String?, extraParameters: Map<String, Any>?) = Unit
        override fun trackPromotion(screenId: String?, eventId: String?, offersIds: List<String>, extraParameters: Map<String, Any>?) = Unit
        override fun trackScreen(screenId: String?, extraParameters: Map<String, String>?) = Unit
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun rateActionStoresTheGeneralConfigAndOpensZenredex() {
        val store = MapStore()
        val dispatchers = UnconfinedIoDispatchers
        // The test passes only if the rate action never calls getAvailability; reload does
        // nothing.
        val availability = object : AvailabilityController {
            override fun getAvailability() = error("unused")
            override fun reload() = Unit
        }
        val viewModel = AppRatingViewModel(
            SaveLastAttemptAppRatingUseCase(dispatchers, availability),
            NoErrorExpected,
            store, tracker, ZenredexInfoProvider.ZenredexInfoProviderImpl()
        )
        // Started on the main dispatcher before the action, so the emitted effect is not missed;
        // idling the looper lets the collector begin.
        val effect = CoroutineScope(Dispatchers.Main).async { viewModel.navigation.first() }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onRateAction()
        shadowOf(Looper.getMainLooper()).idle()

        // getCompleted throws unless the deferred has finished, and it is the call that makes the
        // ExperimentalCoroutinesApi opt-in necessary.
        assertEquals(AppRatingViewModel.Effect.Navigation(CoreNavigation.ZENREDEX, null), effect.getCompleted())
        val stored: ZenredexModel? = store[ZenredexModel::class.java.canonicalName!!]
        // A fresh provider's config must equal the stored one, so the check compares by equality,
        // not identity.
        assertEquals(ZenredexInfoProvider.ZenredexInfoProviderImpl().zenredexConfig, stored)
    }
}

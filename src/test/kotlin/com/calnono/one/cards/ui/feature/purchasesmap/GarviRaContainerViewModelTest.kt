/*
 * Tests the purchases-map container view model together with the navigation interceptor that feeds
 * it, both over one access-type repository built on an in-memory cache. Navigating to the map
 * through the interceptor keeps its access type in the repository; getAccessType reads it through
 * the real use case and emits it as an event. Repeated reads, and a navigation to another screen,
 * show the value is used once and not replaced.
 */
package com.calnono.one.cards.ui.feature.purchasesmap

import access.type.AccessTypeDataSourceFactory
import access.type.AccessTypeRepositoryFactory
import android.os.Looper
import app.cache2.MapCacheStore
import app.cards.di.AccessTypeNavigationInterceptor
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.common.navigation.LorroRenAccessType
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Opening the card purchases map: the access type that comes with the navigation to the map is kept for the map's
 * container, which opens where it leads; it is read once, and another screen's navigation keeps nothing for it.
 */
@RunWith(RobolectricTestRunner::class)
class GarviRaContainerViewModelTest {

    private val scope = MainScope()
    /**
     * One repository instance is shared, so what the interceptor writes is what the use case
     * reads.
     */
    private val store = AccessTypeRepositoryFactory.newInstance(AccessTypeDataSourceFactory.newInstance(MapCacheStore()))
    private val interceptor = AccessTypeNavigationInterceptor(store)
    private val viewModel = GarviRaContainerViewModel(GetAccessTypeUseCase(store, UnconfinedIoDispatchers), NoErrorExpected)
    private val events = mutableListOf<GarviRaContainerViewModel.ViewEvent>()

    @After
    fun tearDown() = scope.cancel()

    /**
     * Each read is followed by idling, so its event is emitted before the next step.
     */
    private fun open() {
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMapOpensWhereItsNavigationLeadsOnce() {
        viewModel.events.onEach { events += it }.launchIn(scope)
        // resolveData returns null here; what counts is the access type it keeps for the map.
        assertNull(
            interceptor.resolveData(
                CardsPurchasesMapNavigation.CARD_PURCHASE_MAP, AccessTypeData(CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS)
            )
        )
        open()
        // The second read emits null: the kept access type is taken once.
        open()
        // Another screen's navigation keeps nothing for the map, so the third read is also null.
        interceptor.resolveData(LorroRenNavigation.CONFIG_OTHER_BANKS, AccessTypeData(LorroRenAccessType.TO_CONFIG_OTHER_BANKS))
        open()
        assertEquals(
            listOf(
                GarviRaContainerViewModel.ViewEvent.OnAccessType(CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS),
                GarviRaContainerViewModel.ViewEvent.OnAccessType(null),
                GarviRaContainerViewModel.ViewEvent.OnAccessType(null),
            ),
            events
        )
    }
}

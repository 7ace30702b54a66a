/*
 * Stores an access type in a real repository over an in-memory cache, lets the help container view
 * model fetch it, and collects the events it emits. The helper opened runs this once for each
 * stored value, so every case starts with a fresh store and a fresh view model. The test expects
 * one event per fetch: the container's own type is passed on unchanged, and another part's type is
 * passed on as null.
 */
package com.calnono.one.lordatix.ui.feature

import access.type.AccessTypeDataSourceFactory
import access.type.AccessTypeRepositoryFactory
import android.os.Looper
import app.cache2.MapCacheStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lordatix.common.navigation.LordaTixAccessType
import com.calnono.one.lorroren.common.navigation.LorroRenAccessType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help container opens where its stored access type leads; a type of another part leads nowhere (null). */
@RunWith(RobolectricTestRunner::class)
class LordaTixContainerViewModelTest {

    /**
     * Returns every event emitted for one stored type; collection starts before fetchAccessType,
     * so an event sent at once is not missed.
     */
    private fun opened(stored: AccessType): List<LordaTixContainerViewModel.Event> {
        // A new MapCacheStore per call keeps each stored type from leaking into the next case.
        val store = AccessTypeRepositoryFactory.newInstance(AccessTypeDataSourceFactory.newInstance(MapCacheStore())).apply { setAccessType(stored) }
        val viewModel = LordaTixContainerViewModel(
            GetAccessTypeUseCase(store, UnconfinedIoDispatchers),
            NoErrorExpected,
            fake(),
        )
        // MainScope collects on the main looper, which Robolectric only advances when idled.
        val scope = MainScope()
        val events = mutableListOf<LordaTixContainerViewModel.Event>()
        viewModel.events.onEach { events += it }.launchIn(scope)
        viewModel.fetchAccessType()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling stops the collector so it does not outlive the call.
        scope.cancel()
        return events
    }

    @Test
    fun itsOwnAccessTypeIsFollowedAndAnotherPartsIsNot() {
        assertEquals(listOf(LordaTixContainerViewModel.Event.OnAccessType(LordaTixAccessType.TO_WEB_VIEW)), opened(LordaTixAccessType.TO_WEB_VIEW))
        // A stored type from the other-banks part still yields exactly one event, with null rather
        // than no event.
        assertEquals(listOf(LordaTixContainerViewModel.Event.OnAccessType(null)), opened(LorroRenAccessType.TO_CONFIG_OTHER_BANKS))
    }
}

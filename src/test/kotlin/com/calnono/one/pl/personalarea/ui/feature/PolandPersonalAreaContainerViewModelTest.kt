/*
 * Checks which screen event the personal-area container emits for the stored access type. The
 * `open` helper builds a fresh view model over a store fake, collects events, triggers
 * `getAccessType` and idles the main looper. Each case lets the store return a value, return null
 * or throw.
 */
package com.calnono.one.pl.personalarea.ui.feature

import android.os.Looper
import app.access2.AccessTypeStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.personalarea.navigation.PersonalAreaAccessType
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaAccessType
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerViewModel.ContainerEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PolandPersonalAreaContainerViewModelTest {

    /**
     * The store allows only `get`. Its answer comes from `accessType`, which may also throw.
     */
    private fun open(accessType: () -> Any?): List<ContainerEvent> {
        val store = fake<AccessTypeStore> { n, _ ->
            check(n == "get") { n }; accessType()
        }
        val viewModel = PolandPersonalAreaContainerViewModel(
            GetAccessTypeUseCase(store, UnconfinedIoDispatchers)
        )
        val events = mutableListOf<ContainerEvent>()
        viewModel.eventFlow.onEach { events += it }.launchIn(MainScope())
        viewModel.getAccessType()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun `the personal area opens the screen its entry asked for`() {
        // Both the generic access type and the Poland-specific one are recognised. A null access
        // type gives the fallback event.
        assertEquals(listOf(ContainerEvent.UserDataEvent), open { PersonalAreaAccessType.TO_USER_DATA })
        assertEquals(listOf(ContainerEvent.PrivacyPolicyEvent), open { PolandPersonalAreaAccessType.PRIVACY_POLICY })
        assertEquals(listOf(ContainerEvent.FallbackEvent), open { null })
    }

    @Test
    fun `an unreadable entry shows the error`() {
        // An exception from the store is caught and comes out as `ErrorEvent`.
        assertEquals(listOf(ContainerEvent.ErrorEvent), open { throw IllegalStateException("no access type") })
    }
}

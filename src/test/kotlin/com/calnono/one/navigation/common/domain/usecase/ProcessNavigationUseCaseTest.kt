/*
 * Checks ProcessNavigationUseCase while the alert manager reports PG as enabled. The interpreter
 * marks every navigation AVAILABLE, the access store appends each setAccessType argument to
 * stored, and any other fake call throws with its name. A navigation flagged as kidsNavigation is
 * returned and stores its access type once. One not flagged yields null and stores nothing.
 */
package com.calnono.one.navigation.common.domain.usecase

import app.access2.AccessTypeStore
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProcessNavigationUseCaseTest {

    /**
     * A single-instance access type, so the stored list can be compared with equals against
     * Signed.
     */
    private object Signed : AccessType
    /**
     * Only kidsNavigation varies between tests; name and access type stay fixed.
     */
    private class Nav(override val kidsNavigation: Boolean) : InternalNavigation {
        override val navigationName = "TRANSFERS"
        override val accessTypeTo: AccessType = Signed
    }

    /**
     * JUnit makes a new test instance for each test, so stored starts empty in each one.
     */
    private val stored = mutableListOf<AccessType>()

    // The global position runs in the restricted (PG) mode.
    private fun process(navigation: InternalNavigation) = runBlocking {
        val interpreter = object : NavigationInterpreter {
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) =
                NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)
        }
        val access = fake<AccessTypeStore> { n, a ->
            if (n == "setAccessType") stored += a[0] as AccessType else error(n)
        }
        val prefs = fake<GlobalPositionAlertManager> { n, _ ->
            if (n == "isPgEnabled") true else error(n)
        }
        // A DispatcherProvider with no overrides, so the use case runs on the interface's default
        // dispatchers.
        ProcessNavigationUseCase(interpreter, access, prefs, object : DispatcherProvider {})
            .prepare(ProcessNavigationUseCase.Input(navigation, null)).single()
    }

    @Test
    fun aKidsNavigationOpensInRestrictedModeAndStoresItsAccessType() {
        val navigation = Nav(kidsNavigation = true)
        // The returned option carries the same navigation instance that was passed in.
        assertEquals(navigation, process(navigation)!!.navigation)
        assertEquals(listOf<AccessType>(Signed), stored)
    }

    @Test
    fun anyOtherNavigationIsBlockedInRestrictedMode() {
        assertNull(process(Nav(kidsNavigation = false)))
        // A blocked navigation must not touch the access store, so nothing is recorded.
        assertEquals(emptyList<AccessType>(), stored)
    }
}

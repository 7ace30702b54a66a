package com.calnono.one.navigation.common.domain.usecase

import app.access2.AccessTypeStore
import app.navigation23.NavigationInterpreter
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
import java.lang.reflect.Proxy

class ProcessNavigationUseCaseTest {

    private object Signed : AccessType
    private class Nav(override val kidsNavigation: Boolean) : InternalNavigation {
        override val navigationName = "TRANSFERS"
        override val accessTypeTo: AccessType = Signed
    }

    private val stored = mutableListOf<AccessType>()

    // The global position runs in the restricted (PG) mode.
    private fun process(navigation: InternalNavigation) = runBlocking {
        val interpreter = object : NavigationInterpreter {
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) =
                NavigationOption(navigation, availabilityType = AvailabilityType.AVAILABLE)
        }
        val access = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTypeStore::class.java)) { _, m, a ->
            if (m.name == "setAccessType") stored += a!![0] as AccessType else error(m.name)
        } as AccessTypeStore
        val prefs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GlobalPositionAlertManager::class.java)) { _, m, _ ->
            if (m.name == "isPgEnabled") true else error(m.name)
        } as GlobalPositionAlertManager
        ProcessNavigationUseCase(interpreter, access, prefs, object : DispatcherProvider {})
            .prepare(ProcessNavigationUseCase.Input(navigation, null)).single()
    }

    @Test
    fun aKidsNavigationOpensInRestrictedModeAndStoresItsAccessType() {
        val navigation = Nav(kidsNavigation = true)
        assertEquals(navigation, process(navigation)!!.navigation)
        assertEquals(listOf<AccessType>(Signed), stored)
    }

    @Test
    fun anyOtherNavigationIsBlockedInRestrictedMode() {
        assertNull(process(Nav(kidsNavigation = false)))
        assertEquals(emptyList<AccessType>(), stored)
    }
}

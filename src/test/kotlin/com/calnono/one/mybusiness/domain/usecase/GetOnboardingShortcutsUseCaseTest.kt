/*
 * Checks the onboarding shortcuts use case. A fake repository gives three navigations; the
 * interpreter marks OPEN_OFFER NOT_ENABLED and the others AVAILABLE. The settings store lists
 * GLOBAL_SEARCH. The use case is expected to store all three options through setShortcuts, with
 * GLOBAL_SEARCH turned hidden. It should emit only SHARE_SYSTEM, the one option still available.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.config.SettingsStore
import app.navigation14.NavigationRepository
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import loan.operative.feature.OperativeFeature
import org.junit.Assert.assertEquals
import org.junit.Test

class GetOnboardingShortcutsUseCaseTest {

    @Test
    fun `stores every shortcut but emits only the available ones, hiding those the config lists`() {
        // One empty NavigationData object is shared by all three navigations, since its content
        // plays no part here.
        val data = object : NavigationData {}
        val navigations = object : NavigationRepository {
            override fun InternalNavigation.getInternalRoute() = toString()
            override fun getNavigations(): List<Pair<InternalNavigation, NavigationData>> = listOf(
                CoreNavigation.SHARE_SYSTEM to data, CoreNavigation.GLOBAL_SEARCH to data, CoreNavigation.OPEN_OFFER to data
            )
        }
        // The interpreter never returns null, so no navigation is dropped and all three reach the
        // stored list.
        val interpreter = fake<NavigationInterpreter> { _, args ->
            val navigation = args[0] as InternalNavigation
            NavigationOption(navigation, null,
                if (navigation == CoreNavigation.OPEN_OFFER) AvailabilityType.NOT_ENABLED else AvailabilityType.AVAILABLE)
        }
        val config = fake<SettingsStore> { name, _ ->
            if (name == "getList") listOf(CoreNavigation.GLOBAL_SEARCH.toString()) else null
        }
        var stored: List<NavigationOption>? = null
        // Captures the list passed to setShortcuts into stored; every call to this fake returns
        // null.
        val feature = fake<OperativeFeature> { name, args ->
            if (name == "setShortcuts") { @Suppress("UNCHECKED_CAST") (args[0] as List<NavigationOption>).let { stored = it } }
            null
        }
        val useCase = GetOnboardingShortcutsUseCase(feature, interpreter, navigations, config,
            UnconfinedIoDispatchers)

        val output = runBlocking { useCase.prepare(Unit).single() }

        // OPEN_OFFER is left out because it is NOT_ENABLED, and GLOBAL_SEARCH because the config
        // hides it.
        assertEquals(listOf(CoreNavigation.SHARE_SYSTEM), output.map { it.navigation })
        assertEquals(3, stored!!.size)
        // The stored list keeps repository order, so index 1 is GLOBAL_SEARCH, now
        // NOT_AVAILABLE_HIDDEN.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, stored!![1].availabilityType)
    }
}

/*
 * Checks how the my-business shortcuts use case combines four inputs: navigations from a fake
 * repository, an interpreter, saved shortcut settings and a config list. The interpreter knows
 * every navigation except OPEN_OFFER. The settings store lists GLOBAL_SEARCH, and the feature
 * returns one saved BRANCH_LOCATOR shortcut. setShortcuts captures its argument into stored. Each
 * test reads the single emission of prepare: false asks for the compact list, true for the full
 * one.
 */
package com.calnono.one.mybusiness.domain.usecase

import app.config.SettingsStore
import app.globalposition.model.MyBusinessDataModel
import app.globalposition.model.ShortcutViewConfiguration
import app.globalposition.model.UserPrefsModel
import app.navigation14.NavigationRepository
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import config.valueprovider.ValueProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.operative.feature.OperativeFeature
import org.junit.Assert.assertEquals
import org.junit.Test

class GetMyBusinessShortcutsUseCaseTest {

    private val navigations = object : NavigationRepository {
        // The route of a navigation is just its toString. Each of the four navigations comes with
        // null navigation data.
        override fun InternalNavigation.getInternalRoute() = toString()
        override fun getNavigations(): List<Pair<InternalNavigation, NavigationData?>> = listOf(
            CoreNavigation.SHARE_SYSTEM to null, CoreNavigation.GLOBAL_SEARCH to null,
            CoreNavigation.OPEN_OFFER to null, CoreNavigation.BRANCH_LOCATOR to null
        )
    }

    // No interpreter knows OPEN_OFFER; the others are available.
    private val interpreter = fake<NavigationInterpreter> { _, args ->
        val navigation = args[0] as InternalNavigation
        if (navigation == CoreNavigation.OPEN_OFFER) null else NavigationOption(navigation, null, AvailabilityType.AVAILABLE)
    }

    /**
     * Only getList answers, with GLOBAL_SEARCH's string, so GLOBAL_SEARCH is the one navigation to
     * hide. Any other settings call gets null.
     */
    private val config = fake<SettingsStore> { name, _ ->
        if (name == "getList") listOf(CoreNavigation.GLOBAL_SEARCH.toString()) else null
    }

    /**
     * Filled by the feature's setShortcuts call and left null until the use case stores its list.
     */
    private var stored: List<NavigationOption>? = null

    /**
     * getSettings returns a user whose saved shortcuts hold only BRANCH_LOCATOR. setShortcuts
     * captures its list, and every other feature call gets null.
     */
    private val feature = fake<OperativeFeature> { name, args ->
        when (name) {
            "getSettings" -> MyBusinessDataModel(
                "Ann", UserPrefsModel(null, emptyMap()),
                shortcuts = listOf(ShortcutViewConfiguration(CoreNavigation.BRANCH_LOCATOR.toString(), true, 1))
            )
            "setShortcuts" -> { @Suppress("UNCHECKED_CAST") (args[0] as List<NavigationOption>).let { stored = it } }
            else -> null
        }
    }

    /**
     * The value provider returns 1. In the compact test, exactly one shortcut comes before
     * MORE_OPTIONS.
     */
    private val useCase = GetMyBusinessShortcutsUseCase(feature, interpreter, navigations,
        object : ValueProvider { override val value = 1 }, config, UnconfinedIoDispatchers)

    @Test
    fun `compact shortcuts follow the API order, cut to the configured count and end with more options`() {
        val output = runBlocking { useCase.prepare(false).single() }

        // Trace: dropping OPEN_OFFER from the four navigations leaves three. BRANCH_LOCATOR leads
        // because it is the saved shortcut. The compact list is cut to one entry and MORE_OPTIONS
        // is appended.
        assertEquals(listOf(CoreNavigation.BRANCH_LOCATOR, MyBusinessNavigation.MORE_OPTIONS), output!!.map { it.navigation })
        // An unknown navigation is dropped; the hidden one is stored hidden.
        assertEquals(
            listOf(CoreNavigation.BRANCH_LOCATOR, CoreNavigation.SHARE_SYSTEM, CoreNavigation.GLOBAL_SEARCH),
            stored!!.map { it.navigation }
        )
        // GLOBAL_SEARCH, the navigation the config lists, is stored third and marked
        // NOT_AVAILABLE_HIDDEN instead of being removed.
        assertEquals(AvailabilityType.NOT_AVAILABLE_HIDDEN, stored!![2].availabilityType)
    }

    @Test
    fun `the full list holds every available shortcut`() {
        val output = runBlocking { useCase.prepare(true).single() }

        // The full list has no count cut and no MORE_OPTIONS entry. It leaves out GLOBAL_SEARCH
        // because it is hidden, and OPEN_OFFER because it is unknown.
        assertEquals(listOf(CoreNavigation.BRANCH_LOCATOR, CoreNavigation.SHARE_SYSTEM), output!!.map { it.navigation })
    }
}

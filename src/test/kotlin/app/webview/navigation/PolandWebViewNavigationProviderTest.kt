/*
 * Runs the onboarding shortcuts use case with the Poland web view navigation provider and checks
 * both the shortcuts it emits and the list it passes to the operative feature through
 * setShortcuts.
 */
package app.webview.navigation

import app.config.SettingsStore
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingShortcutsUseCase
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import loan.operative.feature.OperativeFeature
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandWebViewNavigationProviderTest {

    @Test
    fun `onboarding shortcuts are the web view destinations without data, minus the hidden routes`() {
        // Every destination comes back as an AVAILABLE option carrying the navigation and data the
        // use case passed in, so this interpreter filters nothing out.
        val interpreter = fake<NavigationInterpreter> { _, args ->
            NavigationOption(args[0] as InternalNavigation, args[1] as NavigationData?, AvailabilityType.AVAILABLE)
        }
        // getList supplies the hidden route names; any other settings call answers null.
        val config = fake<SettingsStore> { name, _ -> if (name == "getList") listOf("E_HEALTH", "e_leasing") else null }
        var stored = emptyList<NavigationOption>()
        // Captures the list given to setShortcuts; every call on the feature, that one included,
        // answers null.
        val feature = fake<OperativeFeature> { name, args ->
            @Suppress("UNCHECKED_CAST")
            if (name == "setShortcuts") stored = args[0] as List<NavigationOption>
            null
        }
        val useCase = GetOnboardingShortcutsUseCase(feature, interpreter, PolandWebViewNavigationProviderFactory.create(),
            config, UnconfinedIoDispatchers)

        // single() throws unless the flow emits exactly one value.
        val output = runBlocking { useCase.prepare(Unit).single() }

        // E_LEASING is still expected although the list names e_leasing, so that lower-case entry
        // does not hide it.
        assertEquals(listOf(PolandWebViewNavigation.E_LEASING, PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY,
            PolandWebViewNavigation.FACTORING, PolandWebViewNavigation.POS_TERMINAL), output.map { it.navigation })
        // The feature receives five options, one more than the four emitted, and none of them
        // carries navigation data.
        assertEquals(listOf(null, null, null, null, null), stored.map { it.navigationData })
    }
}

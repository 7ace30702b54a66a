/*
 * Checks the RTO start-up condition built by RtoConditionProvider, and its negation, by running
 * each through StartUpConditionsUseCase and taking the single value it emits. A SettingsStore
 * answers only the global RTO flag and the disabled-screen list. A NavigationMenu supplies the
 * screen title that is compared with that list.
 */
package app.startup.rto

import app.config.SettingsStore
import app.prinomex.api.NavigationMenu
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.evtarix.domain.usecase.StartUpConditionsUseCase
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StartUpConditionsTest {

    /**
     * Every key other than "enabledGlobalRTO" and "disabledScreenRTO" returns the caller's
     * default.
     */
    private class Config(private val globalRto: Boolean, private val disabled: List<String>) : SettingsStore {
        override fun getString(key: String, defaultValue: String?) = defaultValue
        override fun getInt(key: String, defaultValue: Int?) = defaultValue
        @Suppress("UNCHECKED_CAST")
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>): List<T> =
            if (key == "disabledScreenRTO") disabled as List<T> else defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) =
            if (key == "enabledGlobalRTO") globalRto else defaultValue
    }

    /**
     * Only the title is used in the comparison; the navigation list is empty.
     */
    private fun screen(name: String) = object : NavigationMenu {
        override val title = name
        override val navigations = emptyList<InternalNavigation>()
    }

    /**
     * Each Provider builds a new settings store or screen on every get, with the given flag, list
     * and title.
     */
    private fun rto(globalRto: Boolean, disabled: List<String>, title: String) =
        RtoConditionProvider.create(Provider { Config(globalRto, disabled) }, Provider { screen(title) })

    /**
     * single() fails unless the condition's flow emits exactly one value; the DispatcherProvider
     * keeps its default members.
     */
    private fun allowed(condition: startup.StartUpCondition) = runBlocking {
        StartUpConditionsUseCase(object : DispatcherProvider {}).prepare(condition).single()
    }

    @Test
    fun `RTO runs when enabled globally and the screen is not in the disabled list`() {
        assertEquals(true, allowed(rto(true, listOf("cards"), "global_position").get()))
        // With the same inputs that allow RTO, the negated condition gives false.
        assertEquals(false, allowed(NegatedRtoConditionProvider.create(rto(true, listOf("cards"), "global_position")).get()))
    }

    @Test
    fun `a disabled screen or the global flag off keeps RTO from running`() {
        // A title that is in the disabled list gives false even with the global flag on.
        assertEquals(false, allowed(rto(true, listOf("global_position"), "global_position").get()))
        // With the global flag off the result is false, even though no screen is disabled.
        assertEquals(false, allowed(rto(false, emptyList(), "global_position").get()))
    }
}

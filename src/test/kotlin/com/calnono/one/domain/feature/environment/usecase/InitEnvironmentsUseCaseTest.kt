/*
 * Records the calls that InitEnvironmentsUseCase makes on EnvironmentManager and ConfigSource into
 * one list, to check their order. The order is reset, then setEnvironment with the saved name only
 * when restoring, then clear and getConfig. The emitted state is whatever getConfig returned.
 */
package com.calnono.one.domain.feature.environment.usecase

import app.environment.ConfigSource
import app.environment.EnvironmentManager
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import environment.EnvironmentInfo
import environment.EnvironmentSwitcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import labels.EnvironmentsState
import org.junit.Assert.assertEquals
import org.junit.Test

class InitEnvironmentsUseCaseTest {

    private fun init(restore: Boolean): List<String> = runBlocking {
        val calls = mutableListOf<String>()
        // Each call is logged as its name followed by its arguments, joined with spaces, for
        // example "setEnvironment PRE".
        val environments = fake<EnvironmentManager> { n, a -> calls += listOf(n, *a).joinToString(" "); Unit }
        // Only getConfig returns the state; every other call returns Unit.
        val config = fake<ConfigSource> { n, _ -> calls += n; EnvironmentsState("https://pre", "PRE").takeIf { n == "getConfig" } ?: Unit }
        // Answers only getEnvironment, with an info object whose name is PRE; any other call
        // throws.
        val persisted = fake<EnvironmentSwitcher> { n, _ ->
            if (n == "getEnvironment") fake<EnvironmentInfo> { m, _ -> if (m == "getEnvironmentName") "PRE" else error(m) } else error(n)
        }
        // The empty DispatcherProvider object takes the interface's defaults, and single()
        // requires exactly one state.
        val state = InitEnvironmentsUseCase(environments, config, persisted, object : DispatcherProvider {}).prepare(restore).single()
        assertEquals(EnvironmentsState("https://pre", "PRE"), state)
        calls
    }

    @Test
    fun theSavedEnvironmentIsRestoredBeforeItsConfigIsRead() {
        // The manager and config calls interleave in one list, so both the order and the skipped
        // setEnvironment are checked.
        assertEquals(listOf("reset", "setEnvironment PRE", "clear", "getConfig"), init(restore = true))
        assertEquals(listOf("reset", "clear", "getConfig"), init(restore = false))
    }
}

/*
 * Tests the use case that clears GartaVo data, and the biometrics check. The fakes log each
 * repository call, the environment disable and the alias removal in one list. The logged order is
 * the order of calls, so the expected list fixes the sequence of steps. Any unanswered repository
 * call throws after it has been logged.
 */
package com.calnono.one.pl.login.domain.usecase

import app.login.LoginRepository
import app.login.Removable
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import environment.EnvironmentInfo
import environment.EnvironmentSwitcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoveGartaVoInfoUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /** A LoginRepository answering the calls these use cases make, recording each one. */
    private fun login(trusted: Boolean, username: String, calls: MutableList<String>): LoginRepository =
        fake<LoginRepository> { name, _ ->
            calls += name
            when (name) {
                "isDeviceTrusted" -> trusted
                "getUsername" -> username
                "clearSession" -> Unit
                else -> throw UnsupportedOperationException(name)
            }
        }

    private fun remove(trusted: Boolean, calls: MutableList<String>): Boolean = runBlocking {
        val environment = object : EnvironmentSwitcher {
            override val environment: EnvironmentInfo get() = throw UnsupportedOperationException()
            override val isEnabled = true
            override val isActive = true
            override fun enable() = Unit
            override fun disable() { calls += "disable" }
            override fun reset() = Unit
        }
        val alias = object : Removable {
            override fun remove() { calls += "remove" }
        }
        // The stored username is empty here; single() requires exactly one emitted result.
        RemoveGartaVoInfoUseCase(login(trusted, "", calls), environment, alias, dispatchers).prepare(Unit).single()
    }

    @Test
    fun aTrustedDeviceIsClearedAndAnUntrustedOneIsLeftAlone() {
        val calls = mutableListOf<String>()
        assertEquals(true, remove(trusted = true, calls))
        // A trusted device is checked, its session cleared, the environment disabled and the alias
        // removed, in that order.
        assertEquals(listOf("isDeviceTrusted", "clearSession", "disable", "remove"), calls)

        // The log is cleared so that the untrusted run's calls stand alone.
        calls.clear()
        assertEquals(false, remove(trusted = false, calls))
        // An untrusted device stops after the trust check and touches nothing else.
        assertEquals(listOf("isDeviceTrusted"), calls)
    }

    @Test
    fun biometricsAreActiveOnlyForANonBlankStoredUser() = runBlocking {
        fun active(name: String) = runBlocking {
            GetIsBiometricsActiveUseCase(login(true, name, mutableListOf()), dispatchers).prepare(Unit).single()
        }
        assertEquals(true, active("jan"))
        // A whitespace-only username counts as blank, so biometrics are off.
        assertEquals(false, active("  "))
    }
}

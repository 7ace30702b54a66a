/*
 * Drives EnvironmentViewModel under Robolectric through real use cases built over fakes. The
 * EnvironmentManager fake keeps the current environment in the test's current field: it answers
 * getCurrentEnvironment from that field and replaces it on setEnvironment by name. The public-file
 * repository fake always offers PRE. LiveData values are read by observing forever and then idling
 * the main looper, which runs the work posted to it. The tests check that changing to PRO updates
 * both the manager and the selected-environment stream, and that switching is offered only when no
 * user is remembered.
 */
package com.calnono.one.environments.ui.feature

import android.os.Looper
import app.environment.EnvironmentManager
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.environments.domain.environment.ChangeEnvironmentUseCase
import com.calnono.one.environments.domain.environment.GetEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.ChangePublicFileUseCase
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.PublicFileEnvironmentRepository
import com.calnono.one.storage.persisteduser.CheckPersistedUserUseCase
import environment.EnvironmentSwitcher
import labels.CodedLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvironmentViewModelTest {

    /**
     * Code and name share one string. The setEnvironment fake compares its first argument with
     * getName().
     */
    private class Label(private val name: String) : CodedLabel { override fun getCode() = name; override fun getName() = name }
    private val pre: CodedLabel = Label("PRE")
    private val pro: CodedLabel = Label("PRO")
    /**
     * Starts at PRE, and the fake's setEnvironment writes here, so a test can read the manager's
     * state after a change. JUnit 4 builds a new test instance for every test, so each test starts
     * again from PRE.
     */
    private var current = pre

    private fun viewModel(userRemembered: Boolean): EnvironmentViewModel {
        val dispatchers = UnconfinedIoDispatchers
        val environments = fake<EnvironmentManager> { n, a ->
            when (n) { "getCurrentEnvironment" -> current; "getEnvironments" -> listOf(pre, pro); "setEnvironment" -> { current = listOf(pre, pro).single { it.getName() == a[0] }; Unit }; else -> error(n) }
        }
        val publicFiles = fake<PublicFileEnvironmentRepository> { n, _ -> when (n) { "getEnvironment" -> pre; "getEnvironments" -> listOf(pre); else -> error(n) } }
        return EnvironmentViewModel(
            GetEnvironmentsUseCase(environments, dispatchers), ChangeEnvironmentUseCase(environments, dispatchers),
            CheckPersistedUserUseCase(fake<EnvironmentSwitcher> { n, _ -> if (n == "isActive") userRemembered else error(n) }, dispatchers),
            GetPublicFilesEnvironmentsUseCase(publicFiles, dispatchers), ChangePublicFileUseCase(publicFiles, dispatchers),
            object : GlobalErrorMapper { override fun map(throwable: Throwable) = error("no error expected") }
        )
    }

    @Test
    fun aChosenEnvironmentIsSetAndBecomesTheSelectedOne() {
        val viewModel = viewModel(userRemembered = false)
        val selected = mutableListOf<CodedLabel>()
        viewModel.getSelectedEnvironment().observeForever { selected += it }
        // Idling before the change records the initial PRE emission first, which the expected
        // order depends on.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the side effects are checked. The empty observer keeps the returned LiveData
        // active.
        viewModel.changeEnvironment(pro).observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(pre, pro), selected)
        assertEquals(pro, current)
    }

    @Test
    fun environmentsCanBeSwitchedOnlyWhileNoUserIsRemembered() {
        val available = mutableListOf<Boolean>()
        viewModel(userRemembered = true).getEnvironmentsAvailability().observeForever { available += it }
        viewModel(userRemembered = false).getEnvironmentsAvailability().observeForever { available += it }
        // One idle serves both view models. The expected [false, true] assumes the remembered-user
        // model's value arrives first, because it was observed first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), available)
    }
}

/*
 * Tests the terms-and-conditions view model over a TermsProvider that returns fixed terms or null,
 * and a fake LoginRepository that records what is accepted. Loading then accepting must show the
 * terms, pass terms equal to them to acceptTermsAndConditions and emit one AcceptEvent. With no
 * terms, the state is an error and nothing is accepted.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import android.os.Looper
import app.login.LoginRepository
import app.login.TermsProvider
import app.login.model.TermsAndConditionsModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.usecase.GetTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.RemoveTermsAndConditionsUseCase
import com.calnono.one.pl.login.domain.usecase.SaveTermsAndConditionsUseCase
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsViewModel.Event
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsViewModel.ViewState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsViewModelTest {

    /**
     * Arguments passed to acceptTermsAndConditions, in call order.
     */
    private val accepted = mutableListOf<Any?>()
    private val events = mutableListOf<Event>()

    private fun viewModel(terms: TermsAndConditionsModel?): TermsAndConditionsViewModel {
        val login = fake<LoginRepository> { n, a ->
            check(n == "acceptTermsAndConditions") { n }
            accepted += a[0]
            null
        }
        val provider = object : TermsProvider { override fun getTermsAndConditions() = terms }
        val dispatchers = UnconfinedIoDispatchers
        // Events are collected on the main looper from construction, so events emitted during the
        // test land in the list.
        return TermsAndConditionsViewModel(
            GetTermsAndConditionsUseCase(provider, dispatchers), RemoveTermsAndConditionsUseCase(login, dispatchers),
            SaveTermsAndConditionsUseCase(login, dispatchers)
        ).also { it.events.onEach { e -> events += e }.launchIn(MainScope()) }
    }

    @Test
    fun `the shown terms are the ones accepted`() {
        val terms = TermsAndConditionsModel(3, "Terms", "Text")
        val viewModel = viewModel(terms)
        viewModel.loadTermsAndConditions()
        viewModel.acceptTermsAndConditions()
        // Both calls are made before a single idle of the main looper, which then runs the queued
        // work.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewState.Success(terms), viewModel.state.value)
        // The accepted value equals the terms the provider returned.
        assertEquals(listOf<Any?>(terms), accepted)
        assertEquals(listOf<Event>(Event.AcceptEvent), events)
    }

    @Test
    fun `without terms there is nothing to accept`() {
        val viewModel = viewModel(null)
        viewModel.loadTermsAndConditions()
        viewModel.acceptTermsAndConditions()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewState.Error, viewModel.state.value)
        // With no terms, acceptTermsAndConditions on the repository is never called.
        assertEquals(emptyList<Any?>(), accepted)
    }
}

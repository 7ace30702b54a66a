package com.calnono.one.pl.login.ui.features.remembereduser

import app.services.SessionManager2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.usecase.ValsarexSessionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Closing the login screen opened from the shop: the shop's session is marked logged in (so its payments take the
 * logged-in steps) and the screen is told to close, the session already logged when Close arrives.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LoginNavigationViewModelTest {

    private var state = LoginState.NOT_LOGGED
    private val session = fake<SessionManager2> { name, args ->
        when (name) {
            "getState" -> state
            "setState" -> state = args[0] as LoginState
            else -> error(name)
        }
    }

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun closingMarksTheShopSessionLoggedBeforeTheScreenCloses() = runTest(UnconfinedTestDispatcher()) {
        val viewModel = LoginNavigationViewModel(ValsarexSessionUseCase(UnconfinedIoDispatchers, session))

        viewModel.close()
        val event = viewModel.events.first()

        assertEquals(LoginNavigationViewModel.LoginNavigationEvent.Close, event)
        assertEquals(LoginState.LOGGED, state)
    }
}

package com.calnono.one.pl.gartavo.ui.features.success

import android.os.Looper
import app.featureflags2.FeatureFlag
import app.login.LoginRepository
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessViewModel.UiEvent
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GartaVoSuccessViewModelTest {

    @Test
    fun `trusted device success warns when biometrics did not activate and needs a connection to go on`() {
        val io = object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }
        val login = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LoginRepository::class.java)) { _, m, _ ->
            check(m.name == "getUsername") { m.name }; " "
        } as LoginRepository
        val offline = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlag::class.java)) { _, _, _ -> false } as FeatureFlag
        val viewModel = GartaVoSuccessViewModel(
            GetIsBiometricsActiveUseCase(login, io), CheckConnectivityUseCase(offline, io),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") }
        )
        val events = mutableListOf<UiEvent>()
        viewModel.uiEvents.onEach { events += it }.launchIn(MainScope())

        viewModel.checkIfLocalBiometricIsActive()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onContinueClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(UiEvent.DisplayBiometricsFailedToActivateInfo, UiEvent.DisplayNoConnectivityError), events)
    }
}

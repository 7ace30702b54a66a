package com.calnono.one.lorroren.ui.feature.operative.removebank

import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.session.login.GlobalErrorMapperImpl
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.usecase.operative.SetUpRemoveBankUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemoveBankStartViewModelTest {

    private fun viewModel(availability: AvailabilityType) = RemoveBankStartViewModel(
        SetUpRemoveBankUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OperativeCardsRepository::class.java)) { _, m, a ->
            when (m.name) {
                "getAvailability" -> availability.takeIf { a!![0] == "bank-7" }
                "validateCode" -> Result2.Success(Unit)
                else -> error(m.name)
            }
        } as OperativeCardsRepository, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }),
        object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") },
        GlobalErrorMapperImpl()
    )

    @Test
    fun anAvailableBankIsReadyToRemove() {
        val viewModel = viewModel(AvailabilityType.AVAILABLE)
        viewModel.setUpOperative("bank-7")
        assertEquals(RemoveBankStartViewModel.ViewState.Success, viewModel.uiStateFlow.value)
    }

    @Test
    fun anUnavailableBankClosesTheOperative() {
        val viewModel = viewModel(AvailabilityType.NOT_AVAILABLE_VISIBLE)
        viewModel.setUpOperative("bank-7")
        assertEquals(RemoveBankStartViewModel.StartEvent.Dismissed, runBlocking { withTimeout(2000) { viewModel.events.first() } })
        assertEquals(RemoveBankStartViewModel.ViewState.Initial, viewModel.uiStateFlow.value)
    }
}

package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import android.os.Looper
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import app.lorroren.BankModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankConfirmDataUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveBankConfirmViewModelTest {

    private fun prepare(items: Result2<BankModel, CardsOperativeError>): RemoveBankConfirmViewModel.State {
        val viewModel = RemoveBankConfirmViewModel(
            GetRemoveBankConfirmDataUseCase(fake<OperativeCardsRepository> { _, _ -> items }, object : DispatcherProvider { override fun io() = Dispatchers.Unconfined }),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("no exception expected") }
        )
        viewModel.prepareView()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theBankToRemoveIsShown() {
        val bank = BankModel("Other bank", "B1", "OK", null, "2024-01-01")
        assertEquals(RemoveBankConfirmViewModel.State.SetUp(bank), prepare(Result2.Success(bank)))
    }

    @Test
    fun onlyAServiceErrorCarriesItsText() {
        assertEquals(RemoveBankConfirmViewModel.State.ServiceError("Bank not found"), prepare(Result2.Failure(CardsOperativeError.ServiceError("Bank not found"))))
        assertEquals(RemoveBankConfirmViewModel.State.ServiceError(""), prepare(Result2.Failure(CardsOperativeError.UnknownError)))
    }
}

/*
 * Checks prepareView on the confirm view model over the real confirm-data use case, where the fake
 * repository answers every call with the given result. prepare idles the main looper and returns
 * the final state. A found bank becomes SetUp with that same model. A ServiceError failure keeps
 * its text, and an UnknownError yields ServiceError with an empty string.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import android.os.Looper
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import app.lorroren.BankModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankConfirmDataUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveBankConfirmViewModelTest {

    private fun prepare(items: Result2<BankModel, CardsOperativeError>): RemoveBankConfirmViewModel.State {
        val viewModel = RemoveBankConfirmViewModel(
            GetRemoveBankConfirmDataUseCase(fake<OperativeCardsRepository> { _, _ -> items }, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        viewModel.prepareView()
        // Drains work posted to the main looper so that the state read next reflects the use
        // case's result rather than an earlier value.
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
        // A failure other than ServiceError has no state of its own. It is expected to surface as
        // ServiceError with an empty message.
        assertEquals(RemoveBankConfirmViewModel.State.ServiceError(""), prepare(Result2.Failure(CardsOperativeError.UnknownError)))
    }
}

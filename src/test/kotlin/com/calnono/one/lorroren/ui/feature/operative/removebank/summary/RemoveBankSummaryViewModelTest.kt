/*
 * The summary view model is built through its generated factory from two providers. One provider
 * gives the real summary use case over a fake repository, the other the no-error delegate. summary
 * then calls getSummary, drains the main looper and returns the resulting uiStateFlow value. Each
 * test feeds one repository answer and compares the whole state with equals, so the state types
 * must compare by value.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.summary

import android.os.Looper
import app.cards.operative.OperativeCardsRepository
import app.core.result.Result2
import app.domain.cards.CardsOperativeError
import app.domain.cards.RemoveBankSummaryModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankSummaryUseCase
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The summary of removing another bank from the aggregated view, built by its factory over the real summary use case:
 * the removed bank's outcome is shown; a service refusal shows its message, while any other refusal leaves the screen
 * loading.
 */
@RunWith(RobolectricTestRunner::class)
class RemoveBankSummaryViewModelTest {

    /**
     * The fake accepts only fetchOperativeDetails; for any other name, check throws with that
     * name. The single accepted call returns the given answer unchanged.
     */
    private fun summary(answer: Result2<RemoveBankSummaryModel, CardsOperativeError>): RemoveBankSummaryViewModel.UiState {
        // Each Provider lambda builds its object only when the factory's get() asks for it. A
        // fresh view model and use case are therefore made for every summary call, with no state
        // carried between assertions.
        val viewModel = RemoveBankSummaryViewModel_Factory.create(
            Provider {
                GetRemoveBankSummaryUseCase(
                    fake<OperativeCardsRepository> { n, _ -> check(n == "fetchOperativeDetails") { n }; answer },
                    UnconfinedDispatchers,
                )
            },
            Provider { NoErrorExpected },
        ).get()
        viewModel.getSummary()
        // Drains work posted to the main looper so that getSummary's result has reached
        // uiStateFlow before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateFlow.value
    }

    @Test
    fun theRemovedBanksOutcomeIsShown() {
        val removed = RemoveBankSummaryModel(isSuccess = true, bankName = "Other Bank", bankId = "b7")
        assertEquals(RemoveBankSummaryViewModel.UiState.Success(removed), summary(Result2.Success(removed)))
    }

    @Test
    fun aServiceRefusalShowsItsMessageAndOtherRefusalsKeepTheScreenLoading() {
        assertEquals(
            RemoveBankSummaryViewModel.UiState.Failure("Bank not linked"),
            summary(Result2.Failure(CardsOperativeError.ServiceError("Bank not linked"))),
        )
        // An UnknownError produces no failure state: the screen is expected to stay in Loading.
        assertEquals(RemoveBankSummaryViewModel.UiState.Loading, summary(Result2.Failure(CardsOperativeError.UnknownError)))
    }
}

/*
 * Tests the BraraVio view model over GetBraraVioUseCase and a fake OperativeDataSource. It checks
 * the loaded account items, the error kept beside them on a failed reload, and that a finished
 * load is not fetched again. The tests drive initialize and then idle the main looper before
 * reading the UI state.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import android.os.Looper
import app.braravio.mapping.BraraVioMapper
import app.braravio.model.BraraVioAccountItem
import app.braravio.model.BraraVioAccountsModel
import app.braravio.model.BraraVioEvent
import app.core.result.Result2
import app.operations2.OperativeDataSource
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.braravio.domain.model.BalanceType
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioUseCase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BraraVioViewModelTest {

    private fun viewModelWith(vararg summaries: Result2<BraraVioAccountsModel, BraraVioEvent>): BraraVioViewModel {
        // Each getSummary call takes the next given result, in order; a call beyond them throws
        // NoSuchElementException.
        val answers = summaries.iterator()
        val source = fake<OperativeDataSource> { n, _ ->
            if (n == "getSummary") answers.next() else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        return BraraVioViewModel(
            NoErrorExpected,
            GetBraraVioUseCase(source, BraraVioMapper(), dispatchers),
        )
    }

    @Test
    fun `loaded accounts fill the state and a later failure keeps them beside the error`() {
        val bills = BraraVioAccountItem("Bills", "PLN", BalanceType.EXACT_AMOUNT, BigDecimal("120"), null)
        // Two results are given: the first initialize succeeds, and the reinitialize fails with
        // Idle.
        val viewModel = viewModelWith(Result2.Success(BraraVioAccountsModel(listOf(bills))), Result2.Failure(BraraVioEvent.Idle))

        viewModel.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        with(viewModel.getUiState().value) {
            // Pairs built with to compare two state fields in one assertion.
            assertEquals(listOf("Bills") to false, braraVioItems.map { it.accountName } to braraVioNotEnabled)
            assertEquals(null, error)
        }

        // reinitialize triggers a second fetch, which uses the second result.
        viewModel.initialize(reinitialize = true)
        shadowOf(Looper.getMainLooper()).idle()
        with(viewModel.getUiState().value) {
            // The failed reload leaves the loaded items in place and sets error to Idle.
            assertEquals(listOf("Bills") to BraraVioEvent.Idle, braraVioItems.map { it.accountName } to error)
        }
    }

    @Test
    fun aFinishedLoadEndsTheLoaderAndIsNotFetchedAgain() {
        var fetches = 0
        val bills = BraraVioAccountItem("Bills", "PLN", BalanceType.EXACT_AMOUNT, BigDecimal("120"), null)
        val source = fake<OperativeDataSource> { n, _ ->
            if (n == "getSummary") Result2.Success(BraraVioAccountsModel(listOf(bills))).also { fetches++ } else error(n)
        }
        val viewModel = BraraVioViewModel(
            NoErrorExpected,
            GetBraraVioUseCase(source, BraraVioMapper(), UnconfinedIoDispatchers),
        )

        // Two initialize calls before any idle still lead to only one fetch.
        viewModel.initialize()
        viewModel.initialize()
        shadowOf(Looper.getMainLooper()).idle()

        // loading false and initialized true show that the load finished; fetches at 1 shows that
        // the second call did not start another fetch.
        with(viewModel.getUiState().value) { assertEquals(Triple(false, true, 1), Triple(loading, initialized, fetches)) }
    }
}

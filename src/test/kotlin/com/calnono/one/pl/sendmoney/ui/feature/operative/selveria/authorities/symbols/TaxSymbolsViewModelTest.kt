/*
 * The helper builds a tax symbols view model over the real dictionaries use case, with a fake
 * TaxPort that returns a chosen result. The fake records each request's parameters in asked. One
 * test fetches three dictionaries, checks the request, the sorting and the preselection, then
 * searches. The other fetches a failure and reads the first event, which carries the error. The
 * main looper is idled after each call so that the view model's posted work finishes first.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import android.os.Looper
import app.core.result.Result2
import app.port.TaxPort
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchTaxFormsDictionariesUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.SelveRiaFailureState
import selveria.TaxFormsDictionariesParametersModel
import tax.symbols.TaxSymbol
import tax.symbols.TaxSymbolsEffect

@RunWith(RobolectricTestRunner::class)
class TaxSymbolsViewModelTest {
    private val dispatchers = UnconfinedDispatchers
    private val delegate = NoErrorExpected
    /**
     * JUnit 4 makes a new test class instance for each test, so this list starts empty in every
     * test.
     */
    private val asked = mutableListOf<TaxFormsDictionariesParametersModel>()

    private fun viewModel(result: Result2<List<TaxFormsDictionaryModel>, SelveRiaFailureState>): TaxSymbolsViewModel {
        // check makes any other port method fail the test; the first argument is cast to the
        // parameters model and recorded.
        val port = fake<TaxPort> { n, args ->
            check(n == "loadTaxFormsDictionaries"); asked += args[0] as TaxFormsDictionariesParametersModel; result
        }
        return TaxSymbolsViewModel(FetchTaxFormsDictionariesUseCase(port, dispatchers), dispatchers, delegate)
    }

    /**
     * Builds an active dictionary with the given symbol and no options.
     */
    private fun dictionary(symbol: String) = TaxFormsDictionaryModel(null, null, symbol, 1, emptySet(), true)

    @Test
    fun `active symbols are fetched sorted, the preselected one is chosen and the search filters them`() {
        val viewModel = viewModel(Result2.Success(listOf(dictionary("VAT-7"), dictionary("CIT-8"), dictionary("PIT-37"))))

        // The fifth argument is the preselected symbol; the other arguments are left as null or 1.
        viewModel.initializeSelection(null, 1, null, null, preselectedSymbol = "PIT-37")
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request was made, for active dictionaries of any type.
        assertEquals(TaxFormsDictionariesParametersModel(type = null, active = true), asked.single())
        // Symbols come back sorted, CIT-8, PIT-37, VAT-7, whatever order the port returned them
        // in.
        assertEquals(listOf("CIT-8", "PIT-37", "VAT-7"), viewModel.state.value.symbols.map { it.name })
        assertEquals(TaxSymbol("PIT-37"), viewModel.state.value.selectedSymbol)

        // The lower-case query "vat" still matches VAT-7, so the filter ignores case.
        viewModel.onSearchFieldTextChange("vat")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TaxSymbol("VAT-7")), viewModel.state.value.symbols)
    }

    @Test
    fun `a failed fetch sends the generic initial error`() {
        val viewModel = viewModel(Result2.Failure(SelveRiaFailureState.RejectedTransfer))

        viewModel.initializeSelection(null, 1, null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        // runBlocking reads the first event that was emitted while the looper ran.
        assertEquals(TaxSymbolsEffect.InitialError(GlobalErrorType.GENERIC_ERROR), runBlocking { viewModel.events.first() })
        // Loading is switched off even when the fetch fails.
        assertEquals(false, viewModel.state.value.loading)
    }
}

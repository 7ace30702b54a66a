/*
 * Drives the withholding bottom sheet's list load over a fake home source, whose
 * fetchAccountOffers returns a chosen result. The test reads the list state after idling the main
 * looper. The first test feeds three withholdings on two dates, out of order. It expects a flat
 * list in which each date gets one header followed by its concepts, newest date first. The second
 * test expects a failed fetch to become ListError.
 */
package com.calnono.one.accounts.ui.feature.withholding

import account.home.AccountHomeSource
import android.os.Looper
import app.billing.withholding.ConceptWithholdingItem
import app.billing.withholding.HeaderWithholdingItem
import app.core.result.Result2
import app.pl.model.DomainError
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingListUseCase
import com.calnono.one.accounts.domain.usecase.withholding.GetWithholdingUseCase
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import withholding.WithholdingListModel
import withholding.WithholdingModel
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WithholdingBottomSheetViewModelTest {

    /**
     * Two fixed epoch-millisecond instants, the first earlier than the second. Only their order
     * matters to the tests.
     */
    private val may = Date(1_715_000_000_000)
    private val june = Date(1_718_000_000_000)
    private val amount = AmountModel()

    /**
     * Only concept and date vary; every withholding shares the same amount instance.
     */
    private fun withholding(concept: String, date: Date) = WithholdingModel(concept, "10", date, null, "", null, "", amount)

    private fun listState(result: Result2<WithholdingListModel, DomainError>): Any {
        // Both use cases read this one source, and only fetchAccountOffers may be called on it.
        val source = fake<AccountHomeSource> { n, _ ->
            if (n == "fetchAccountOffers") result else error(n)
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = WithholdingBottomSheetViewModel(
            GetWithholdingUseCase(source, dispatchers),
            GetWithholdingListUseCase(source, dispatchers),
            NoErrorExpected
        )
        viewModel.loadWithholdings()
        // Idling runs the work posted to the main looper so that list holds the loaded state.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.list.value
    }

    @Test
    fun withholdingsAreListedUnderTheirDatesNewestFirst() {
        // The input order is Tax (may), Court order (june), Fee (may). The expected output moves
        // june first and keeps Tax before Fee, so concepts under one date keep their input order.
        val list = WithholdingListModel("30", "", "", "", listOf(withholding("Tax", may), withholding("Court order", june), withholding("Fee", may)), amount)
        assertEquals(
            WithholdingBottomSheetViewModel.ListUiState.Success(listOf(
                HeaderWithholdingItem(june), ConceptWithholdingItem("Court order", june, null, amount),
                HeaderWithholdingItem(may), ConceptWithholdingItem("Tax", may, null, amount), ConceptWithholdingItem("Fee", may, null, amount),
            )),
            listState(Result2.Success(list))
        )
    }

    @Test
    fun aFailedLoadShowsTheListError() {
        // A Failure with code 500 yields the bare ListError, and no code or message is carried
        // into the state.
        assertEquals(WithholdingBottomSheetViewModel.ListUiState.ListError, listState(Result2.Failure(DomainError("500", ""))))
    }
}

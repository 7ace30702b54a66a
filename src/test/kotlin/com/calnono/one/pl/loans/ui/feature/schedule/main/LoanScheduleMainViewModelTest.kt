/*
 * Checks the loan schedule view model end to end, with real use cases over a stub loan repository.
 * getLoanScheduleData asks for the selected loan and fetches its schedule by the loan number. It
 * then publishes a state with the loan name, one item per schedule row with a formatted date, and
 * loading off. An empty schedule is expected to give no loan name and no items.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main

import android.os.Looper
import app.core.result.Result2
import app.history.HistoryItemMapper
import app.loan.repository.LoanRepository
import app.resources5.LocalizedStrings
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.loans.domain.usecase.GetLoanPaymentScheduleUseCase
import com.calnono.one.pl.loans.domain.usecase.GetSelectedLoanDetailsUseCase
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.GregorianCalendar
import java.util.Locale
import loan.schedule.LoanPaymentScheduleModel
import loan.schedule.LoanSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoanScheduleMainViewModelTest {

    private val dispatchers = UnconfinedDispatchers
    private val amount = AmountModel(BigDecimal("100"))
    /**
     * GregorianCalendar months count from zero, so month 2 is March and the row's date is expected
     * as "05.03.2024".
     */
    private val row = LoanPaymentScheduleModel(GregorianCalendar(2024, 2, 5), amount, amount, amount, amount)

    private fun load(schedule: List<LoanPaymentScheduleModel>): Pair<LoanScheduleMainViewModel.State, String?> {
        // Set by the stub to the account number the schedule was fetched for.
        var askedFor: String? = null
        val repository = object : LoanRepository {
            override fun getLoanList() = Result2.Success(LoanSummary("Car loan", "PL61 1090"))
            override fun getLoanAccountDetails(loanAccount: String): Result2<List<LoanPaymentScheduleModel>?, Any> {
                askedFor = loanAccount
                return Result2.Success(schedule)
            }
        }
        // Every localized string lookup returns an empty string.
        val strings = fake<LocalizedStrings> { _, _ -> "" }
        val viewModel = LoanScheduleMainViewModel(
            GlobalErrorMapperImpl(),
            GetLoanPaymentScheduleUseCase(repository, dispatchers),
            GetSelectedLoanDetailsUseCase(repository, dispatchers),
            HistoryItemMapper(TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH }), strings),
            NoErrorExpected,
        )
        viewModel.getLoanScheduleData()
        // Runs the work queued on the main looper so the state is final when read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value to askedFor
    }

    @Test
    fun `the selected loan's schedule is fetched by its number and shown under its name`() {
        val (state, askedFor) = load(listOf(row))
        assertEquals("PL61 1090", askedFor)
        assertEquals("Car loan", state.loanName)
        // Day, month and year, zero-padded and dot-separated.
        assertEquals(listOf("05.03.2024"), state.items.map { it.date })
        assertEquals(false, state.loading)
    }

    @Test
    fun `an empty schedule shows no loan name`() {
        val (state, _) = load(emptyList())
        assertEquals(null, state.loanName)
        assertEquals(emptyList<Any>(), state.items)
    }
}

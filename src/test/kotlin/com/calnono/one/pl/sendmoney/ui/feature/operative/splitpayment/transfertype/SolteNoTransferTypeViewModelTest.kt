/*
 * Runs SolteNoTransferTypeViewModel with a faked transfer port and checks which transfer types it
 * offers for an amount, against an account holding 100. The availability check runs only when the
 * amount fits the funds and the date is not in the future. Only then is express elixir added after
 * elixir.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import android.os.Looper
import app.core.result.Result2
import app.port.TransferPort
import app.resources5.LocalizedStrings
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchTransactionAvailabilityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.StringPrefixer
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import poland.transfer.FinalFeeModel
import sendmoney.options.TransferOptionsMapper

@RunWith(RobolectricTestRunner::class)
class SolteNoTransferTypeViewModelTest {

    /**
     * Holds every account sent to the availability check; each test instance starts with it empty.
     */
    private val checkedAccounts = mutableListOf<Any?>()

    private fun typesFor(gross: String, future: Boolean = false): List<TransferType> {
        // checkAvailability records its account and reports express elixir with code 0 and blue
        // cash with code 1. calculateFee returns a fixed fee, and other calls get null.
        val port = fake<TransferPort> { n, args ->
            when (n) {
                "checkAvailability" -> {
                    checkedAccounts += args[0]
                    Result2.Success(CheckAvailabilityModel(timestamp = "", expressElixirStatus = CheckAvailabilityResponseCodeModel("0", ""), blueCashStatus = CheckAvailabilityResponseCodeModel("1", "")))
                }
                "calculateFee" -> Result2.Success(FinalFeeModel("c", emptyList()))
                else -> null
            }
        }
        val dispatchers = UnconfinedDispatchers
        val strings = fake<LocalizedStrings> { _, _ -> "" }
        // Only the currency model is answered, with CHF; other options are null.
        val options = fake<CurrencyFormatOptions> { n, _ ->
            if (n == "getCurrencyModel") CurrencyModel.CHF else null
        }
        val viewModel = SolteNoTransferTypeViewModel(
            FetchTransactionAvailabilityUseCase(port, dispatchers),
            StringPrefixer(),
            TransferOptionsMapper(strings),
            NoErrorExpected,
            options,
        )
        val account = SplitPaymentBankAccountModel("1", "Main", "PL11", AmountModel(BigDecimal("100")), true, 0, null, 0, null, null, null)
        // The destination is passed without a country prefix, and the account's 100 is set against
        // the gross amount.
        viewModel.onStart(account, "61109010140000071219812874", BigDecimal(gross), future)
        // Idling the main looper lets the availability and fee work finish before the types are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.types.map { it.type }
    }

    @Test
    fun `an amount within the funds checks the prefixed destination and offers express elixir`() {
        assertEquals(listOf(TransferType.Elixir, TransferType.ExpressElixir), typesFor("50"))
        // The checked account is the destination with PL put in front of it by StringPrefixer.
        assertEquals(listOf<Any?>("PL61109010140000071219812874"), checkedAccounts)
    }

    @Test
    fun `an amount above the funds or a future date skips the availability check`() {
        // 150 is above the funds of 100, so no check runs and only elixir is offered.
        assertEquals(listOf(TransferType.Elixir), typesFor("150"))
        assertEquals(listOf(TransferType.Elixir), typesFor("50", future = true))
        // Neither call reached the availability check.
        assertEquals(emptyList<Any?>(), checkedAccounts)
    }
}

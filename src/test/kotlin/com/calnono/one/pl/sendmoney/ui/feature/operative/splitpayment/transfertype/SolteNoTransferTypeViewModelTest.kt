package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype

import android.os.Looper
import app.core.result.Result2
import app.port.TransferPort
import app.resources5.LocalizedStrings
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchTransactionAvailabilityUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.StringPrefixer
import currency.format.CurrencyFormatOptions
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import poland.transfer.FinalFeeModel
import sendmoney.options.TransferOptionsMapper

@RunWith(RobolectricTestRunner::class)
class SolteNoTransferTypeViewModelTest {

    private val checkedAccounts = mutableListOf<Any?>()

    private fun typesFor(gross: String, future: Boolean = false): List<TransferType> {
        val port = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferPort::class.java)) { _, m, args ->
            when (m.name) {
                "checkAvailability" -> {
                    checkedAccounts += args[0]
                    Result2.Success(CheckAvailabilityModel(timestamp = "", expressElixirStatus = CheckAvailabilityResponseCodeModel("0", ""), blueCashStatus = CheckAvailabilityResponseCodeModel("1", "")))
                }
                "calculateFee" -> Result2.Success(FinalFeeModel("c", emptyList()))
                else -> null
            }
        } as TransferPort
        val dispatchers = object : DispatcherProvider {
            override fun io() = Dispatchers.Unconfined
            override fun default() = Dispatchers.Unconfined
        }
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalizedStrings::class.java)) { _, _, _ -> "" } as LocalizedStrings
        val options = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyFormatOptions::class.java)) { _, m, _ ->
            if (m.name == "getCurrencyModel") CurrencyModel.CHF else null
        } as CurrencyFormatOptions
        val viewModel = SolteNoTransferTypeViewModel(
            FetchTransactionAvailabilityUseCase(port, dispatchers),
            StringPrefixer(),
            TransferOptionsMapper(strings),
            object : SafeFlowUseCaseDelegate { override val globalErrorManager: GlobalErrorManager get() = error("unused") },
            options,
        )
        val account = SplitPaymentBankAccountModel("1", "Main", "PL11", AmountModel(BigDecimal("100")), true, 0, null, 0, null, null, null)
        viewModel.onStart(account, "61109010140000071219812874", BigDecimal(gross), future)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.types.map { it.type }
    }

    @Test
    fun `an amount within the funds checks the prefixed destination and offers express elixir`() {
        assertEquals(listOf(TransferType.Elixir, TransferType.ExpressElixir), typesFor("50"))
        assertEquals(listOf<Any?>("PL61109010140000071219812874"), checkedAccounts)
    }

    @Test
    fun `an amount above the funds or a future date skips the availability check`() {
        assertEquals(listOf(TransferType.Elixir), typesFor("150"))
        assertEquals(listOf(TransferType.Elixir), typesFor("50", future = true))
        assertEquals(emptyList<Any?>(), checkedAccounts)
    }
}

/*
 * Checks that the availability use case first asks the port whether express transfers to the
 * target account are available, then asks for the fee for plain elixir plus each available express
 * service. It emits the availability paired with the fee. With noExpress set it skips the check
 * and sends only the plain code. A failed check is emitted as is and no fee is asked for.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import app.sendmoney.models.SplitPaymentAvailabilityRequestData
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.ValidationState
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import poland.transfer.FinalFeeModel

class FetchTransactionAvailabilityUseCaseTest {
    /**
     * Each entry is the method name followed by all arguments. The list is a field, so it gathers
     * calls from every fetch in a test until it is cleared.
     */
    private val calls = mutableListOf<List<Any?>>()
    private val fee = FinalFeeModel("c1", emptyList())
    private val amount = AmountModel(BigDecimal("100.50"), CurrencyModel.ZLOTY)
    private val source = SplitPaymentBankAccountModel("1", "main", "11109010140000071219812874", amount, true, 70, null, 85, null, null, "PLN")

    private fun fetch(noExpress: Boolean, availability: Result2<CheckAvailabilityModel, ValidationState>) = runBlocking {
        // The fake answers checkAvailability with the given result and calculateFee with a fixed
        // fee, and throws for anything else.
        val port = fake<TransferPort> { n, a ->
            calls += listOf(n) + a.toList()
            when (n) {
                "checkAvailability" -> availability
                "calculateFee" -> Result2.Success(fee)
                else -> error(n)
            }
        }
        FetchTransactionAvailabilityUseCase(port, object : DispatcherProvider {})
            .prepare(SplitPaymentAvailabilityRequestData(source, amount, noExpress, "27114020040000300201355387")).single()
    }

    private fun status(code: String) = CheckAvailabilityResponseCodeModel(code, "")

    @Test
    fun `the fee is asked for plain elixir plus each available express service`() {
        // Both status codes are "0", and both express codes then appear in the fee request.
        val available = CheckAvailabilityModel("t", status("0"), status("0"))
        assertEquals(Result2.Success(available to fee), fetch(noExpress = false, Result2.Success(available)))
        // The check takes the target account number and the amount.
        assertEquals(listOf("checkAvailability", "27114020040000300201355387", amount), calls[0])
        // The fee call gets the source account number, the service codes joined by commas, a fixed
        // "32023", the amount as plain text and the currency symbol.
        assertEquals(listOf("calculateFee", source.number, "PRZ_ELIXIR,PRZ_EX_ELIXIR,PRZ_BLUE_CASH", "32023", "100.50", "zł"), calls[1])
    }

    @Test
    fun `without express the availability is not checked, and a failed check asks no fee`() {
        fetch(noExpress = true, Result2.Failure(ValidationState.Empty))
        // single() shows that only the fee was requested, even though the port would have answered
        // the check with a failure. Only the name and the code list are compared.
        assertEquals(listOf("calculateFee", "PRZ_ELIXIR"), calls.single().let { listOf(it[0], it[2]) })
        // Cleared so that the next assertion sees only the second fetch's calls.
        calls.clear()
        assertEquals(Result2.Failure(ValidationState.Empty), fetch(noExpress = false, Result2.Failure(ValidationState.Empty)))
        // After the failed check, no calculateFee call follows.
        assertEquals(listOf("checkAvailability"), calls.map { it[0] })
    }
}

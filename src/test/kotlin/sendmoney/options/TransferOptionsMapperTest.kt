/*
 * Checks the transfer options TransferOptionsMapper builds from availability and fee models, with
 * every localized string faked to "". Elixir is always offered. Express Elixir joins it with radio
 * buttons when availability allows. Prices come from fee records matched by service id, or a "-,-"
 * placeholder.
 */
package sendmoney.options

import app.resources5.LocalizedStrings
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.CheckAvailabilityResponseCodeModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import poland.transfer.CalculationRateModel
import poland.transfer.FeeModel
import poland.transfer.FeeRecord
import poland.transfer.FinalFeeModel

class TransferOptionsMapperTest {

    /**
     * Every string lookup returns "", so prices are just the number and currency.
     */
    private val strings = fake<LocalizedStrings> { _, _ -> "" }
    private val mapper = TransferOptionsMapper(strings)

    private fun status(code: String) = CheckAvailabilityResponseCodeModel(code, "")

    /**
     * Builds one fee record in zloty for the given service id and amount; the rate and other
     * fields are fixed filler.
     */
    private fun record(serviceId: FinalFeeServiceIdTypeModel, fee: String): FeeRecord {
        val amount = AmountModel(BigDecimal(fee), CurrencyModel.ZLOTY)
        val rate = CalculationRateModel(1.0, "", "")
        return FeeRecord("acc", serviceId, 1, amount, FeeModel("fee", amount), rate, rate, amount)
    }

    @Test
    fun `available express elixir joins elixir with radio buttons and its fee truncated`() {
        val fee = FinalFeeModel("c", listOf(record(FinalFeeServiceIdTypeModel.PRZ_ELIXIR_CASE1, "5.999")))

        // Availability has first status code "0" and second "1"; the fee list has only an Elixir
        // record.
        val items = mapper.buildTransferOptions(CheckAvailabilityModel("t", status("0"), status("1")), fee)

        assertEquals(listOf(TransferType.Elixir, TransferType.ExpressElixir), items.map { it.type })
        // 5.999 becomes "5,99": the amount is cut, not rounded to 6,00, with a comma separator and
        // no space before the currency.
        assertEquals("5,99PLN", items[0].price)
        // Express Elixir has no matching fee record, so it shows the placeholder.
        assertEquals("-,-PLN", items[1].price)
        assertTrue(items.all { it.showRadioButton })
        // Only the first (Elixir) option starts selected.
        assertEquals(listOf(true, false), items.map { it.isSelected })
    }

    @Test
    fun `without availability only elixir is offered and without a radio button`() {
        // With no availability and no fees, only Elixir is offered, with no radio button and the
        // placeholder price.
        val items = mapper.buildTransferOptions(null, null)

        assertEquals(1, items.size)
        assertFalse(items[0].showRadioButton)
        assertEquals("-,-PLN", items[0].price)
    }
}

/*
 * Checks RecurringPaymentAliasMapper with a real TimeManagerImpl fixed to an English locale.
 * mapAliases returns a result with an active list and drops any alias whose proposal date cannot
 * be parsed. mapAlias maps one alias and returns a nullable model. The auto-payment part supplies
 * the seller, icon name, frequency and a billing amount, which is kept only in mode A.
 */
package app.blik.mappers

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.blik.dto.transactions.AutoPaymentMode
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasesDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAutoPaymentDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentStatusDto
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class RecurringPaymentAliasMapperTest {

    private val mapper = RecurringPaymentAliasMapper(TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    }))

    /**
     * Only the alias id, proposal date and auto-payment mode vary, so each test controls whether
     * the date parses and which mode applies.
     */
    private fun alias(id: String, proposalDate: String, mode: AutoPaymentMode) = RecurringPaymentAliasDto(
        eWalletId = 1, aliasLabel = "Music", aliasType = "UID", alias = id, acquirerId = 2, merchantId = "m",
        expirationDate = null, proposalDate = proposalDate, registrationDate = "2024-01-02T10:00:00.000",
        unregisterDate = "", status = RecurringPaymentStatusDto.ACTIVE,
        autoPayment = RecurringPaymentAutoPaymentDto(
            "1M", BigDecimal("29.99"), true, null, mode, "Stream Media Ltd", "stream  media", " "
        )
    )

    @Test
    fun aliasesWithUnreadableProposalDateAreDroppedAndOthersMapped() {
        // The proposal date of a2 is "bad" and cannot be parsed, so only a1 should survive.
        // single() throws if the active list holds none or two entries.
        val result = mapper.mapAliases(
            RecurringPaymentAliasesDto(
                active = listOf(alias("a1", "2024-01-01T10:00:00.000", AutoPaymentMode.A), alias("a2", "bad", AutoPaymentMode.A)),
                inactive = emptyList()
            )
        )

        val model = result.active.single()
        assertEquals("a1" to "Music", model.alias to model.aliasLabel)
        // The seller text is expected unchanged, double space included, while the icon name is its
        // upper-cased form with the space run turned into one underscore.
        assertEquals("stream  media", model.seller)
        assertEquals("STREAM_MEDIA", model.iconName)
        assertEquals(BigDecimal("29.99"), model.billingAmount?.value)
        // The 29.99 amount is expected with CurrencyModel.ZLOTY as its currency.
        assertEquals(CurrencyModel.ZLOTY, model.billingAmount?.currency)
        // Frequency is only required to be present, not compared to a value.
        assertNotNull(model.frequency)
    }

    @Test
    fun billingAmountIsKeptOnlyInModeA() {
        // Mode M with the same 29.99 amount is expected to give a null billing amount.
        assertNull(mapper.mapAlias(alias("a3", "2024-01-01T10:00:00.000", AutoPaymentMode.M))?.billingAmount)
    }
}

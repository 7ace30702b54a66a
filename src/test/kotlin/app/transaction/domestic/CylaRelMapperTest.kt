/*
 * Maps a stored tax payee, parsed from JSON by Gson, into the send-money tax payee model through
 * the provider-built mapper. The mapper receives an English time manager for the validTo date and
 * a TaxAccountTypeRecognizer that picks between the IRP and US account types from the account
 * number. Here the IRP account also gives a payer identifier made of its last twelve digits, typed
 * OTHER, while the US account gives none. A blank date or a non-numeric form type comes out as
 * null instead of failing.
 */
package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeTaxDTO
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer
import com.google.gson.Gson
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CylaRelMapperTest {

    /**
     * Both dependencies are wrapped in Providers, and get() yields the mapper used by every test.
     */
    private val mapper = CylaRelMapperProvider.provide(
        Provider {
            TimeManagerImpl(object : CurrencyLocaleInfo {
                override val locale: Locale get() = Locale.ENGLISH
            })
        },
        Provider { TaxAccountTypeRecognizer() }
    ).get()

    /**
     * Only the account number, validTo and the form type vary. The alias, name, city and title are
     * fixed, so each test changes just what it checks.
     */
    private fun payee(accountNo: String, validTo: String, taxFormType: String) = Gson().fromJson(
        """{"alias":"PIT office","account":{"accountNo":"$accountNo","payeeName":"Urzad Skarbowy",
           "address":"Gdansk","transactionTitle":"PIT-37","validTo":"$validTo","taxFormType":"$taxFormType"}}""",
        PayeeTaxDTO::class.java
    )

    @Test
    fun `a stored tax payee on an IRP account keeps its name, digits, city, dates and payer id`() {
        val model = mapper.map(payee("PL59 1010 0071 2223 1234 5678 9012", "2025-12-31", "2"))

        assertEquals("Urzad Skarbowy", model.name)
        assertEquals("PIT office", model.alias)
        // The "PL" prefix and the spaces are dropped, leaving 26 digits.
        assertEquals("59101000712223123456789012", model.accountNumber)
        assertEquals("Gdansk", model.city)
        assertEquals("PIT-37", model.transactionTitle)
        // GregorianCalendar counts months from 0, so month 11 is the twelfth month, matching the
        // "-12-" in validTo.
        assertEquals(GregorianCalendar(2025, 11, 31).time, model.validTo)
        assertEquals(2, model.taxFormType)
        assertEquals(CylaRelModel.AccountType.IRP, model.accountType)
        // The payer id is the last twelve of the 26 digits, typed OTHER.
        assertEquals(CylaRelModel.IrpPayerIdentifier("123456789012", TaxPayerModel.IdType.OTHER), model.irpPayerIdentifier)
    }

    @Test
    fun `a tax office account has no payer id, and a blank date or a non-numeric form type gives none`() {
        // A 26-digit number with no country prefix, which the recognizer classes as US, together
        // with a date of a single space and a form type of "N/A".
        val model = mapper.map(payee("12 1010 1010 0000 0000 0000 0000", " ", "N/A"))

        assertEquals(CylaRelModel.AccountType.US, model.accountType)
        assertNull(model.irpPayerIdentifier)
        assertNull(model.validTo)
        assertNull(model.taxFormType)
    }
}

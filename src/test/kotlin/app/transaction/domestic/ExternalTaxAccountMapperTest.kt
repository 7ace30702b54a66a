/*
 * Tests the mapper that turns a tax office account DTO into its model. The mapper comes from its
 * provider, built over a time manager with an English locale. A helper fixes every DTO field
 * except the address and the end date. The tests check that the city comes from the address and
 * that yyyy-MM-dd dates are read, while a missing address and a date in another pattern give an
 * empty city and null.
 */
package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountAddressDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandExternalTaxAccountDTO
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExternalTaxAccountMapperTest {

    /**
     * The provider takes a Provider of the time manager rather than an instance, and get() returns
     * the mapper built from it.
     */
    private val mapper = ExternalTaxAccountMapperProvider.provide(Provider {
        TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        })
    }).get()

    private fun dto(address: PolandExternalTaxAccountAddressDTO?, validTo: String) = PolandExternalTaxAccountDTO(
        number = "56101010780024352222222222", address = address, name = "Urzad Skarbowy", taxFormType = 2,
        validFrom = "2024-01-31", validTo = validTo, active = true
    )

    @Test
    fun `a tax office account takes its city and its validity dates`() {
        val model = mapper.map(dto(PolandExternalTaxAccountAddressDTO("Dluga 1", "Gdansk", "80-001"), "2025-12-31"))

        assertEquals("Gdansk", model.city)
        // GregorianCalendar counts months from 0, so month 0 matches the DTO's month 01 and month
        // 11 matches 12, both at local midnight.
        assertEquals(GregorianCalendar(2024, 0, 31).time, model.validFrom)
        assertEquals(GregorianCalendar(2025, 11, 31).time, model.validTo)
    }

    @Test
    fun `no address gives an empty city and an unreadable date gives none`() {
        // The dotted, day-first end date does not fit the pattern, so validTo becomes null instead
        // of the call failing.
        val model = mapper.map(dto(null, "31.12.2025"))

        assertEquals("", model.city)
        assertNull(model.validTo)
    }
}

package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryOptionDTO
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The tax transfer's form dictionary (the mapper its provider builds over the app's time manager): an entry's
 * validity dates are read as yyyy-MM-dd and its options keep their meaning; an entry without options has none, and a
 * date that cannot be read is left out.
 */
class TaxFormsDictionaryMapperTest {
    private val mapper = TaxFormsDictionaryMapperProvider.provide(
        Provider { TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH }) },
    ).get()

    @Test
    fun anEntryGetsItsDatesAndOptions() {
        val entry = mapper.map(
            PolandTaxFormsDictionaryDTO(
                "2024-01-01", "2024-12-31", "VAT-7", 2,
                setOf(PolandTaxFormsDictionaryOptionDTO.TIME_PERIOD_REQUIRED, PolandTaxFormsDictionaryOptionDTO.FUNDS_FROM_VAT_ACCOUNT),
                true,
            ),
        )
        assertEquals(
            TaxFormsDictionaryModel(
                GregorianCalendar(2024, 0, 1).time, GregorianCalendar(2024, 11, 31).time, "VAT-7", 2,
                setOf(TaxFormsDictionaryModel.DictionaryOption.TIME_PERIOD_REQUIRED, TaxFormsDictionaryModel.DictionaryOption.FUNDS_FROM_VAT_ACCOUNT),
                true,
            ),
            entry,
        )
    }

    @Test
    fun missingOptionsAndAnUnreadableDate() {
        val entry = mapper.map(PolandTaxFormsDictionaryDTO("31/12/2024", "2025-06-30", "PIT-4", 1, null, false))
        assertNull(entry.dateFrom)
        assertEquals(GregorianCalendar(2025, 5, 30).time, entry.dateTo)
        assertEquals(emptySet<TaxFormsDictionaryModel.DictionaryOption>(), entry.options)
    }
}

package app.datetime

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import com.calnono.one.strings.type.QuantityStringType
import com.calnono.one.strings.StringReplacement
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's date texts (the time manager's text helpers that statements, histories and summaries use): month and
 * weekday names come from the app's strings, so a short month is the first three letters of the app's month name; a
 * date that does not parse gives no text.
 */
@RunWith(RobolectricTestRunner::class)
class DateTextTest {

    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    /** The app's strings, read from its resources. */
    private val strings = object : LocalizedStrings {
        private val context = ApplicationProvider.getApplicationContext<Context>()
        override fun getString(resourceId: Int): CharSequence = context.getString(resourceId)
        override fun localize(text: CharSequence) = text
        override fun localizeText(text: CharSequence) = text
        override fun formatString(resourceId: Int, vararg replacements: StringReplacement) = getString(resourceId)
        override fun formatPluralString(idResource: Int, quantity: Int, vararg replacements: StringReplacement) = getString(idResource)
        override fun formatQuantityString(id_resource: Int, quantityStringType: QuantityStringType, vararg replacements: StringReplacement) =
            getString(id_resource)
        override fun getQuantityStringType(id_resource: Int): QuantityStringType = throw UnsupportedOperationException()
    }

    @Test
    fun monthAndWeekdayNamesComeFromTheAppsStrings() {
        val march = GregorianCalendar(2026, 2, 5).time
        assertEquals("Mar", timeManager.formatDateText(march, TimeFormat.MMM, strings))
        assertEquals("March", timeManager.formatDateText(march, TimeFormat.MMMM, strings))
        assertEquals("Wednesday", timeManager.weekdayName(GregorianCalendar(2026, 11, 16).time, strings).toString())
    }

    @Test
    fun anUnparsableDateGivesNoText() {
        assertEquals("", timeManager.parseAndFormat("16.12.2026", TimeFormat.YYYYMMDD_T_HHMM, TimeFormat.MMM, strings))
    }
}

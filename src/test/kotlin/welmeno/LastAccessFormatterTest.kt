/*
 * Builds the last-access formatter over a TimeManager fake that forwards to a real TimeManagerImpl
 * with an English locale, replacing only the weekday-day-month-time format, and checks how one
 * stored timestamp is printed.
 */
package welmeno

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.personalarea.ui.feature.welmeno.LastAccessFormatterApi
import currency.format.CurrencyLocaleInfo
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class LastAccessFormatterTest {

    @Test
    fun lastAccessStampIsShownAsWeekdayDayMonthAndTime() {
        val real = TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        })
        // The JVM's SimpleDateFormat lacks Android's stand-alone weekday letter 'c'; 'E' prints the
        // same short English weekday. Every other call goes to the real TimeManagerImpl.
        val timeManager = fake<TimeManager> { name, args ->
            if (name == "instanceDateFormat" && args[0] == TimeManager.TimeFormat.EEE_dd_MM_HH_mm) {
                // The time zone is taken from the real manager's D format, so output stays in the
                // same zone as the parse: 14:30 in gives 14:30 out.
                SimpleDateFormat("EEE, dd/MM - HH:mm", Locale.ENGLISH)
                    .apply { timeZone = real.instanceDateFormat(TimeManager.TimeFormat.D).timeZone }
            } else {
                // Every other call is forwarded to the first TimeManager method with the same name
                // and argument count.
                TimeManager::class.java.methods.first { it.name == name && it.parameterCount == args.size }
                    .invoke(real, *args)
            }
        }
        // Every localized string the formatter asks for comes back empty.
        val formatter: LastAccessFormatterApi =
            LastAccessFormatterFactory.newInstance(timeManager, fake<LocalizedStrings> { _, _ -> "" })

        // The ISO stamp becomes short weekday, day/month, then 24-hour time.
        assertEquals("Tue, 05/03 - 14:30", formatter.rawLastAccess("2024-03-05T14:30:00"))
    }
}

package com.calnono.one.personalarea.ui.feature.welmeno

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The personal area's last access, as the decorator its factory builds shows it: the server's stamp is read and shown
 * with its weekday, date and time to the minute.
 */
class WelmeNoTimeLastAccessDecoratorTest {

    private val decorator = WelmeNoTimeLastAccessDecoratorFactory.get()
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    })

    @Test
    fun theServerStampIsShownWithItsWeekdayDateAndTime() {
        assertEquals(
            "Tue, 2024-03-05 14:30",
            decorator.formatLastAccess("2024-03-05-14.30.59.123", timeManager, fake<LocalizedStrings>())
        )
    }
}

package com.calnono.one.lanvodex.ui

import app.resources5.LocalizedStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TextFormatterTest {

    private val formatter = TextFormatter.HtmlTextFormatter(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalizedStrings::class.java)) { _, m, a ->
            if (m.name == "localizeText") "localized ${a[0]}" else error(m.name)
        } as LocalizedStrings
    )

    @Test
    fun markupIsRenderedAndPlainTextIsLocalized() {
        assertEquals("Your offer", formatter.formatText("<b>Your offer</b>").toString())
        assertEquals("localized offer_title", formatter.formatText("offer_title"))
    }
}

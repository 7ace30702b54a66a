/*
 * Checks HtmlTextFormatter with a fake LocalizedStrings. localizeText answers localized plus its
 * first argument, and any other member fails.
 */
package com.calnono.one.lanvodex.ui

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFormatterTest {

    private val formatter = TextFormatter.HtmlTextFormatter(
        fake<LocalizedStrings> { n, a ->
            if (n == "localizeText") "localized ${a[0]}" else error(n)
        }
    )

    @Test
    fun markupIsRenderedAndPlainTextIsLocalized() {
        // Markup is compared through toString, so only its visible text counts.
        assertEquals("Your offer", formatter.formatText("<b>Your offer</b>").toString())
        assertEquals("localized offer_title", formatter.formatText("offer_title"))
    }
}

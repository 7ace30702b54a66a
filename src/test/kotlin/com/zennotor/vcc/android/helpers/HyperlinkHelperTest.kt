package com.zennotor.vcc.android.helpers

import org.junit.Assert.assertEquals
import org.junit.Test

/** Chat messages: every web address in a message becomes a link, in order; an anchor gives its text and address. */
class HyperlinkHelperTest {

    @Test
    fun everyAddressOfAMessageIsFoundInOrder() {
        val message = "See https://a.example/x?y=1, then http://b.example."
        assertEquals(listOf("https://a.example/x?y=1", "http://b.example"), HyperlinkHelper.getListOfHyperLinks(message))
        assertEquals("terms" to "https://a.example/t", HyperlinkHelper.getHyperLinkFromHtml("Read <a href='https://a.example/t'> terms </a>."))
    }
}

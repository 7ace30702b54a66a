package com.zennotor.vcc.android.helpers

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat text is shown as HTML: each line break (CRLF too) becomes one break, and emoji tokens survive as :name: text. */
@RunWith(RobolectricTestRunner::class)
class HtmlHelperTest {

    @Test
    fun lineBreaksAndEmojiTokensAreKept() {
        assertEquals("Hi\nthanks :heart: :joy:", HtmlHelper.fromHtml("Hi\r\nthanks <3 <joy>").toString())
    }
}

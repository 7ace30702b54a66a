/*
 * Renders stringByKey inside a compose rule and reads back its text. A key naming an existing
 * string resource gives that resource's text; an unknown key comes back unchanged.
 */
package com.calnono.one.ui.compose.text.stringloader

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mailbox's alert card reads its text with stringByKey from a key the server sends
 * ("RP.string.name").
 */
@RunWith(RobolectricTestRunner::class)
class StringLoaderByKeyTest {
    /**
     * A lower order makes this the outer rule, so the host activity rule is applied before the
     * compose rule.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The text is captured during composition, and waitForIdle lets composition run before it is
     * returned.
     */
    private fun load(key: String): String {
        var text = ""
        compose.setContent { text = StringLoader.stringByKey(key).text }
        compose.waitForIdle()
        return text
    }

    @Test
    fun keyNamesAStringResource() {
        // The expected text is the app_name resource read through the context.
        assertEquals(context.getString(com.calnono.one.pl.app.R.string.app_name), load("RP.string.app_name"))
    }

    @Test
    fun keyWithoutAResourceIsShownAsItIs() {
        assertEquals("RP.string.no_such_text", load("RP.string.no_such_text"))
    }
}

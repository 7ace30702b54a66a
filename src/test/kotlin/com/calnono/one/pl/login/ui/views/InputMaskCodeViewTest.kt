/*
 * Builds InputMaskCodeView fields from a password mask, then checks that entering as many
 * characters as there are asked positions fills magicMask and fires the completion listener once.
 */
package com.calnono.one.pl.login.ui.views

import androidx.test.core.app.ApplicationProvider
import app.passwordmask.PasswordBits
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputMaskCodeViewTest {

    @Test
    fun `only the asked password positions take characters, and filling them all completes the code`() {
        val view = InputMaskCodeView(ApplicationProvider.getApplicationContext())
        view.buildFields(PasswordBits.toPasswordMaskBits(0b1001_0010L).toBooleanArray())
        var completed = 0
        view.setOnAllCharsCompletedListener { completed++ }

        view.setValue("k7x")
        assertEquals("k7x" to 1, view.magicMask to completed)

        // A shorter value is still kept as magicMask; the completion count is not checked again.
        view.setValue("k7")
        assertEquals("k7", view.magicMask)
    }
}

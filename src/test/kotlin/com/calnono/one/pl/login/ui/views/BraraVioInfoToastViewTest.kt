/*
 * Renders BraraVioInfoToastView with the StringLoader object and a close action that only counts
 * its calls, then clicks the text and the close icon in turn.
 */
package com.calnono.one.pl.login.ui.views

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login info toast closes only from its close icon: tapping the text does nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BraraVioInfoToastViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun closeIconRunsTheActionAndTheTextDoesNot() {
        var closes = 0
        compose.setContent {
            // onAction only increments closes, so after each click the count shows whether that
            // click reached it.
            BraraVioInfoToastView(stringLoader = StringLoader, onAction = { closes++ })
        }

        // Both lookups match the whole text or content description, so changing either string
        // breaks the test.
        compose.onNodeWithText("Brara vio info text").performClick()
        // Zero right after the text click means tapping the text did not run onAction.
        assertEquals(0, closes)
        compose.onNodeWithContentDescription("Close content description").performClick()
        assertEquals(1, closes)
    }
}

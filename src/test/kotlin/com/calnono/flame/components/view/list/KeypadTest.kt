/*
 * Shows a two-row Keypad and taps Cards, then Accounts straight away with no clock advance between
 * them. It checks that onClick received only the first tapped row's zero-based position.
 */
package com.calnono.flame.components.view.list

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keypad list reports the tapped row's position; a second tap right after the first is dropped. */
@RunWith(RobolectricTestRunner::class)
class KeypadTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun resetThrottle() {
        // Clears any throttle left from earlier taps so the first tap here counts.
        leaveClickThrottleWindow()
    }

    @Test
    fun aTapReportsTheRowAndATooQuickSecondTapIsDropped() {
        val taps = mutableListOf<Int>()
        compose.setContent {
            Keypad(items = listOf(KeypadListItem(title = AnnotatedString("Accounts")), KeypadListItem(title = AnnotatedString("Cards"))),
                onClick = { taps += it })
        }
        // Cards is the second row, reported as position 1.
        compose.onNodeWithText("Cards").performClick()
        // No time passes before this tap, so it falls inside the throttle window and is dropped.
        compose.onNodeWithText("Accounts").performClick()
        // Only the first tap is recorded.
        assertEquals(listOf(1), taps)
    }
}

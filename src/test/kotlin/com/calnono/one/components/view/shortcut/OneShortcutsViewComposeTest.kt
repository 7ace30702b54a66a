/*
 * Renders OneShortcutsViewCompose in a compose rule backed by the flame host activity rule, with
 * shortcut texts taken from string resources. It checks how many buttons appear and which indexes
 * reach itemClick. Tap throttling depends on TimestampHolder and the system clock, which
 * Robolectric's ShadowSystemClock advances by hand.
 */
package com.calnono.one.components.view.shortcut

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.shortcut.CommonOptionView
import app.util.android.TimestampHolder
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The shortcuts row shows at most four buttons and reports the index of the tapped one; taps on
 * any shortcut button within 450 ms of the last accepted one are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class OneShortcutsViewComposeTest {
    /**
     * The host rule has the lower order, so JUnit makes it wrap the compose rule and sets it up
     * first.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private val texts = listOf(
        R.string.bar_linear_graph_period_not_selected,
        R.string.bar_linear_graph_balance,
        R.string.bar_linear_graph_button_disabled,
        R.string.bar_linear_graph_button_enabled,
        R.string.bar_linear_graph_horizontal_data,
    )

    /** The last accepted tap is process-wide; the clock starts again in each test. */
    @Before
    fun forgetTheLastTap() {
        TimestampHolder.setTimestamp(0)
    }

    @Test
    fun showsTheFirstFourAndReportsTheTappedIndex() {
        val clicked = mutableListOf<Int>()
        compose.setContent {
            OneShortcutsViewCompose(list = texts.map { CommonOptionView(text = it) }, itemClick = { clicked += it })
        }
        // Moving the clock a second ahead keeps the first tap clear of the 450 ms window counted
        // from the timestamp reset to 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        // The third text, "Button disabled", reports index 2. The fourth, "Button enabled", is
        // still shown, while the fifth entry's text is not.
        compose.onNodeWithText("Button disabled").performClick()

        assertEquals(listOf(2), clicked)
        compose.onNodeWithText("Button enabled").assertExists()
        compose.onNodeWithText("Reference line value").assertDoesNotExist()
    }

    @Test
    fun aSecondTapWithin450MsIsDropped() {
        val clicked = mutableListOf<Int>()
        compose.setContent {
            OneShortcutsViewCompose(list = texts.take(2).map { CommonOptionView(text = it) }, itemClick = { clicked += it })
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        // The second tap comes at the same clock time as the first, so it is dropped. After 500
        // ms, past the 450 ms window, the same button is accepted, so clicked holds 1 then 0.
        compose.onNodeWithText("Balance").performClick()
        compose.onNodeWithText("Period not selected").performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        compose.onNodeWithText("Period not selected").performClick()

        assertEquals(listOf(1, 0), clicked)
    }
}

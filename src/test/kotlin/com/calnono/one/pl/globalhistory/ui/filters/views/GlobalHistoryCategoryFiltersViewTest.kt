/*
 * Checks the click guard on the category placeholder by advancing the system clock and the Compose
 * test clock together before each tap. With taps 1000 ms, 300 ms and 500 ms apart, the picker
 * opens after the first and third taps only.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.util.android.TimestampHolder
import com.calnono.flame.testing.ComposeHostActivityRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class GlobalHistoryCategoryFiltersViewTest {
    /**
     * Order 0 makes the host rule the outer one, so it wraps the whole compose setup.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `without a category the placeholder opens the picker, a second tap within 450 ms does not`() {
        var opened = 0
        compose.setContent { renderCategoryFilters(null, onClickCategory = { opened++ }, onClearClicked = {}) }
        fun tapAfter(millis: Long) {
            // Both clocks move: ShadowSystemClock for time read from the system, and mainClock for
            // Compose's own frame time.
            ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
            compose.mainClock.advanceTimeBy(millis)
            compose.onNodeWithText("Global history filter category placeholder").performClick()
        }

        TimestampHolder.setTimestamp(0L) // the guard's holder is process-wide: earlier tests' taps are forgotten
        tapAfter(1000)
        tapAfter(300)
        val afterQuickTaps = opened
        // This tap is 500 ms after the blocked one and 800 ms after the opening tap, both beyond
        // 450 ms.
        tapAfter(500)

        assertEquals(1 to 2, afterQuickTaps to opened)
    }
}

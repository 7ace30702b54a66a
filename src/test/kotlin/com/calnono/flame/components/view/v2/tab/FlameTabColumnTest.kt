/*
 * Renders FlameTabColumn at a fixed density with three boxes of different heights, captures the
 * tab positions its indicator lambda receives, and compares them with the expected tops and
 * heights. The host rule runs first so the ComponentActivity that the compose rule launches is
 * registered by then.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.CompositionLocalProvider
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vertical tab column gives every tab the tallest tab's height and hands the indicator each tab's top. */
@RunWith(RobolectricTestRunner::class)
class FlameTabColumnTest {
    /**
     * Order 0 makes this rule register ComponentActivity before the order-1 compose rule tries to
     * launch it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun everyTabTakesTheTallestHeight() {
        var positions: List<FlameTabPosition> = emptyList()
        compose.setContent {
            // A density of 1 makes one dp equal one pixel, so the measured positions come back as
            // exact whole dp values with no rounding.
            CompositionLocalProvider(LocalDensity provides Density(1f)) {
                // The indicator lambda only records the list it is handed; the divider is empty so
                // it adds nothing to the measured column.
                FlameTabColumn(color = Color.White, contentColor = Color.Black, indicator = { positions = it }, divider = {}) {
                    Box(Modifier.height(20.dp))
                    Box(Modifier.height(40.dp))
                    Box(Modifier.height(30.dp))
                }
            }
        }
        // Waits until composition and layout have finished, so the indicator has been called and
        // positions is no longer the empty list.
        compose.waitForIdle()
        // The tallest box is 40, so every tab is 40 high and the tops step by 40: 0, 40, 80. The
        // 20 and 30 boxes are stretched to match.
        assertEquals(listOf(FlameTabPosition(0.dp, 40.dp), FlameTabPosition(40.dp, 40.dp), FlameTabPosition(80.dp, 40.dp)), positions)
    }
}

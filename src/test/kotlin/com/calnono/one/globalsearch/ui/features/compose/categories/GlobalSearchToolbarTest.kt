/*
 * Renders the search toolbar and finds its title and close icon through their string resources. It
 * clicks the first node with the close description and counts calls to the close callback.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.activity.ComponentActivity
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import app.util.android.TimestampHolder
import com.calnono.flame.components.utils.ClickThrottleState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import resources.ResourceIds

/**
 * The global search bar shows its title, and its close icon dismisses the search.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchToolbarTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsTitleAndClosesFromEndIcon() {
        // Advances the Robolectric clock by one second, then zeroes both stored click times before
        // composing. The single click below is therefore measured against stored times of zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TimestampHolder.setTimestamp(0L)
        ClickThrottleState.lastTime = 0L
        // Counts calls to the close callback. Exactly one is expected after one click.
        var closed = 0
        compose.setContent {
            GlobalSearchToolbar(FlameConfigState.config, { closed++ }, FocusRequester())
        }
        compose.onNodeWithText(compose.activity.getString(ResourceIds.toolbarTitle), useUnmergedTree = true).assertExists()
        // onAllNodes with onFirst clicks the first match without failing when more than one node
        // carries this description.
        compose.onAllNodesWithContentDescription(compose.activity.getString(ResourceIds.toolbarEndIconDescription), useUnmergedTree = true)
            .onFirst().performClick()
        assertEquals(1, closed)
    }
}

/*
 * Drives the sliced progress bar composable with a manual main clock to check when it turns a page
 * and how a pause holds its timer. With autoAdvance off, time moves only through advanceTimeBy.
 * The paused flag is snapshot state, and its change is sent with sendApplyNotifications before
 * each advance so the composition sees it first.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlicedProgressBarViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `a campaign page turns after fifteen seconds, and a pause holds the rest of the time`() {
        var pages = 0
        var paused by mutableStateOf(false)
        compose.mainClock.autoAdvance = false
        // The trailing lambda counts how many page turns the bar reports.
        compose.setContent { SlicedProgressBarView(3, 0, paused) { pages++ } }

        fun play(pause: Boolean, millis: Long) {
            paused = pause
            Snapshot.sendApplyNotifications()
            compose.mainClock.advanceTimeBy(millis)
        }
        // The bar plays 6 s, is paused for 20 s with no turn, then plays 9.5 s more. That gives 6
        // + 9.5 = 15.5 s of play, past the fifteen seconds, so exactly one turn happens. A timer
        // that ignored the pause would have turned during the paused stretch.
        play(pause = false, millis = 6_000)
        play(pause = true, millis = 20_000)
        val whilePaused = pages
        play(pause = false, millis = 9_500)

        assertEquals(0 to 1, whilePaused to pages)
    }
}

/*
 * Renders GpLorroRenProductCard with an amount label but no amount text and drives its taps
 * against the shadowed system clock. Each tap is found by a tag built from testTagPrefix, so
 * "card" gives compose:id/card_button. The setup moves the clock and clears the stored timestamp
 * before each test, so the first tap is never inside the throttle window.
 */
package app.ui.lorroren

import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.util.android.TimestampHolder
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The other-bank product card drops a tap that follows an accepted one within 450 ms, and shows
 * the amount row only with both its label and its text.
 */
@RunWith(RobolectricTestRunner::class)
class GpLorroRenProductCardTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun freshWindow() {
        // Advancing 1 s and then storing timestamp 0 puts the last accepted tap at least 1 s
        // behind now, well past 450 ms.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TimestampHolder.setTimestamp(0L)
    }

    @Test
    fun quickSecondTapIsDroppedAndAmountRowNeedsLabelAndText() {
        var taps = 0
        compose.setContent {
            GpLorroRenProductCard(
                title = AnnotatedString("Other bank account"),
                imageUrl = "",
                placeholderRes = android.R.drawable.ic_menu_info_details,
                testTagPrefix = "card",
                onClick = { taps++ },
                amountHidden = false,
                showFigures = false,
                amountLabel = AnnotatedString("Balance"),
            )
        }

        // The two taps come with no clock movement, so the second falls inside the 450 ms window
        // and taps stays 1.
        compose.onNodeWithTag("compose:id/card_button", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("compose:id/card_button", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
        // 500 ms is past the 450 ms window, so the third tap is accepted and taps becomes 2.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        compose.onNodeWithTag("compose:id/card_button", useUnmergedTree = true).performClick()
        assertEquals(2, taps)
        // amountLabel is set but no amount text is passed, so the amount row's title tag must be
        // absent.
        compose.onNodeWithTag("compose:id/card_label_amountTitle", useUnmergedTree = true).assertDoesNotExist()
    }
}

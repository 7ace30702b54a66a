/*
 * Checks the rounded shortcut button in two ways: it is composed through
 * ShortcutRoundedButtonCompose with data built by the data helper, and
 * FlameShortcutRoundedButtonDataBuilder is checked on its own. The click tests count calls to
 * onClick. They move Robolectric's system clock to show that repeated taps are throttled and that
 * inactive buttons drop taps. Because the throttle is shared across the process, each test starts
 * by leaving its window.
 */
package com.calnono.flame.components.view.shortcut

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.theme.text.TextStyleSource
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import java.time.Duration
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The rounded shortcut button: an active button reports a tap once per throttle interval; an
 * inactive one ignores taps; a button left without a tag is found by the view's default tag.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutRoundedButtonTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        // The click throttle is shared by every throttled action: forget earlier tests' clicks.
        leaveClickThrottleWindow()
    }

    /**
     * Every test uses a vertical button with a caption text. Only isActive and onClick vary, and
     * isActive decides whether a tap reaches onClick.
     */
    private fun data(isActive: Boolean, onClick: () -> Unit) = ShortcutRoundedButtonData(
        type = ShortcutButtonType.VERTICAL,
        isActive = isActive,
        infoText = InfoText("Transfers", TextStyleSource.ViewStyle(FlameViewAttrsTextStyle.CAPTION_REGULAR)),
        onClick = onClick,
    )

    /**
     * This is a getter, so each use queries the current semantics tree again.
     */
    private val button get() = compose.onNodeWithTag("compose:id/shortcutRoundedButton")

    @Test
    fun activeButtonReportsOneTapPerInterval() {
        var taps = 0
        compose.setContent { ShortcutRoundedButtonCompose(data = data(isActive = true) { taps++ }) }

        button.performClick()
        // The second tap comes within the throttle interval of the first, so it is dropped and the
        // count stays at 1.
        button.performClick()
        assertEquals(1, taps)

        // Moving Robolectric's clock forward by one second puts the next tap past the interval, so
        // the count becomes 2.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        button.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun inactiveButtonIgnoresTaps() {
        var taps = 0
        // With isActive false, no tap reaches onClick, even though the throttle window was left.
        compose.setContent { ShortcutRoundedButtonCompose(data = data(isActive = false) { taps++ }) }

        button.performClick()
        assertEquals(0, taps)
    }

    @Test
    fun builtDataWithoutTagUsesTheViewDefault() {
        // Only text is set, so buttonTag falls back to the view's default tag.
        val built = FlameShortcutRoundedButtonDataBuilder().apply { text = "Pay" }.build()

        assertEquals(ShortcutRoundedButtonView.getDefaultButtonTag(), built.buttonTag)
        // Building again from the built data through the builder's copy constructor keeps the
        // text.
        assertEquals("Pay", FlameShortcutRoundedButtonDataBuilder(built).build().text)
    }
}

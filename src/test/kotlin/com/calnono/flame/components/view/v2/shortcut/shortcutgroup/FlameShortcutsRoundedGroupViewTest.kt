/*
 * Creates the group as a classic view on the UI thread and hands it two items, each carrying its
 * own onFinish callback. It then taps one button to check that only that item's callback runs. The
 * throttle is cleared before each test so the tap is not dropped.
 */
package com.calnono.flame.components.view.v2.shortcut.shortcutgroup

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shortcutgroup.GroupBuilder
import shortcutgroup.ItemBuilder

/**
 * The shortcut group view draws one button per item it is given, each reporting its own taps.
 */
@RunWith(RobolectricTestRunner::class)
class FlameShortcutsRoundedGroupViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        leaveClickThrottleWindow()
    }

    /**
     * Each item carries its text and its own onFinish callback, so a tap can be traced back to a
     * single item.
     */
    private fun item(text: String, onTap: () -> Unit) = ItemBuilder().apply {
        setData(FlameShortcutRoundedButtonDataBuilder().apply { this.text = text }.build())
        setInteraction(ButtonTransitionSpecBuilder().apply { setOnFinish(onTap) }.build())
    }.build()

    @Test
    fun eachButtonReportsItsOwnTap() {
        val taps = mutableListOf<String>()
        // The view is built and attached on the UI thread, as Android views must be.
        compose.runOnUiThread {
            val view = FlameShortcutsRoundedGroupView(compose.activity)
            view.data = GroupBuilder().apply {
                // Two items give two buttons, "Top up" first and "Transfer" second.
                setItems(listOf(item("Top up") { taps += "top up" }, item("Transfer") { taps += "transfer" }))
            }.build()
            compose.activity.setContentView(view)
        }

        compose.onNodeWithText("Transfer", useUnmergedTree = true).performClick()
        // Only the tapped item's callback ran; the other button reported nothing.
        assertEquals(listOf("transfer"), taps)
    }
}

/*
 * Shows a two-item BottomNavBarCompose with position 1 selected. It checks each item's selection
 * state, finding the item by its text, and checks that tapping an item runs that item's own
 * onClick. Taps are recorded as strings, so the list shows which callback fired and that no other
 * did.
 */
package com.calnono.flame.components.view.bottomnavbar

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.wrapper.FlameImage
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bottom navigation bar marks the item at the selected position as selected and reports a tap
 * on an item through its own onClick.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavBarTest {
    /**
     * Order 0 makes this rule wrap the compose rule below.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun selectedItemIsMarkedAndATapIsReported() {
        // Holds the callbacks that ran, in tap order.
        val taps = mutableListOf<String>()
        // One gray painter serves both items; the icon plays no part in the assertions.
        val icon = FlameImage.Custom(ColorPainter(Color.Gray))
        compose.setContent {
            // The position is zero-based: 1 is the second item, Cards, as the selection assertions
            // below confirm.
            BottomNavBarCompose(
                selectedPosition = 1,
                items = listOf(
                    BottomNavItem(text = "Home", icon = icon, onClick = { taps += "home" }),
                    BottomNavItem(text = "Cards", icon = icon, onClick = { taps += "cards" }),
                ),
            )
        }

        compose.onNodeWithText("Cards").assertIsSelected()
        compose.onNodeWithText("Home").assertIsNotSelected()
        // The unselected item is tapped. The list then holds only home, so the Cards callback did
        // not run.
        compose.onNodeWithText("Home").performClick()
        assertEquals(listOf("home"), taps)
    }
}

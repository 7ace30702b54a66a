/*
 * Composes a two-option SegmentedControl with option 0 selected and records the indexes passed to
 * onSelect. Options are found by their visible text. A tap on "Month" must report its index, 1,
 * and a tap on the option that is already selected must report nothing.
 */
package com.calnono.flame.components.view.tab

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flame segmented control: it shows its options and reports a tap on another option, never a
 * tap on the one already selected.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentedControlTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Two options, so their indexes are 0 for "Day" and 1 for "Month".
     */
    private val items = listOf(SegmentedControlItem("Day"), SegmentedControlItem("Month"))

    @Test
    fun tapOnAnotherOptionReportsItsIndex() {
        val selections = mutableListOf<Int>()
        compose.setContent {
            // The selection is fixed at 0 and onSelect only records. The control is not recomposed
            // with the new index.
            SegmentedControl(items = items, selectedIndex = 0, onSelect = { selections += it })
        }

        compose.onNodeWithText("Month").performClick()
        assertEquals(listOf(1), selections)
    }

    @Test
    fun tapOnTheSelectedOptionReportsNothing() {
        val selections = mutableListOf<Int>()
        compose.setContent {
            SegmentedControl(items = items, selectedIndex = 0, onSelect = { selections += it })
        }

        // "Day" is index 0, which is already selected, so the tap must not call onSelect.
        compose.onNodeWithText("Day").performClick()
        assertEquals(emptyList<Int>(), selections)
    }
}

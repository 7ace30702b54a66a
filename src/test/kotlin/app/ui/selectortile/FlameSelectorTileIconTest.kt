/*
 * Lays out three FlameSelectorTileIcon instances in one Column. Each is built from a state builder
 * and from an interaction builder whose onSelected callback records "name:value" in a shared list.
 * All three are tapped in turn and the list is checked once, so order and the disabled tile's
 * silence are checked together.
 */
package app.ui.selectortile

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A checkbox tile reports the toggled value; a radio tile reports the flipped selection; a
 * disabled tile reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FlameSelectorTileIconTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Every tile gets the same text, so tiles are told apart only by testTag, which the lookup
     * finds with a compose:id/ prefix, e.g. "box" as compose:id/box.
     */
    private fun state(item: SelectableItem, selected: Boolean, enabled: Boolean = true) =
        SelectorTileIconStateBuilder().apply {
            setSelectableItem(item)
            setSelected(selected)
            setEnabled(enabled)
            setText(AnnotatedString("Savings"))
        }.build()

    @Test
    fun tilesReportTheNewSelectionUnlessDisabled() {
        val reports = mutableListOf<String>()
        // A new interaction object per tile, so each report carries that tile's name.
        fun listener(name: String) = SelectorTileIconInteractionBuilder().apply {
            setOnSelected { reports += "$name:$it" }
        }.build()
        compose.setContent {
            androidx.compose.foundation.layout.Column {
                // Unselected checkbox: a tap is expected to report true.
                FlameSelectorTileIcon(modifier = androidx.compose.ui.Modifier.height(120.dp), state = state(SelectableItem.CheckBox, selected = false), interactionSource = listener("box"), testTag = "box")
                // Selected radio: a tap is expected to report false.
                FlameSelectorTileIcon(modifier = androidx.compose.ui.Modifier.height(120.dp), state = state(SelectableItem.RadioButton, selected = true), interactionSource = listener("radio"), testTag = "radio")
                // Same as the box tile but disabled, so its tap must add nothing.
                FlameSelectorTileIcon(modifier = androidx.compose.ui.Modifier.height(120.dp), state = state(SelectableItem.CheckBox, selected = false, enabled = false), interactionSource = listener("off"), testTag = "off")
            }
        }

        // assertIsOff checks that the checkbox starts unselected, so "box:true" is the change from
        // false.
        compose.onNodeWithTag("compose:id/box").assertIsOff().performClick()
        compose.onNodeWithTag("compose:id/radio").performClick()
        compose.onNodeWithTag("compose:id/off").performClick()
        // Only two entries, in tap order; the "off" tile reported nothing.
        assertEquals(listOf("box:true", "radio:false"), reports)
    }
}

/*
 * Builds a one-line horizontal layout by hand around RowColumnMeasurePolicy inside a Compose
 * Layout, then reads each child's laid-out width through its test tag. The layout lambda measures
 * the whole child range as a single line with measureRange. It sizes the layout to that line's
 * main and cross sizes and places the children with placeChildren inside the layout block. The
 * mdpi qualifier makes one dp equal one pixel, so the dp widths read back match the pixel
 * arithmetic of the arrangement and spacing.
 */
package com.calnono.flame.components.utils

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.width
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One flow line: a fixed child keeps its width and two weighted children (1 and 2) share the rest
 * of the line in that proportion, after the spacing between them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class RowColumnMeasurePolicyTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so it starts before the activity rule and
     * finishes after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    /**
     * Order 1 puts this rule inside the host rule.
     */
    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun weightedChildrenShareWhatTheFixedChildLeaves() {
        compose.setContent {
            // The fixed 310 dp width sets the constraints the policy measures against, and so the
            // total the children share.
            Layout(
                modifier = Modifier.width(310.dp),
                content = {
                    Box(Modifier.testTag("fixed").width(100.dp).height(10.dp))
                    Box(Modifier.testTag("one").then(LayoutWeightElement(1f, true)).height(10.dp))
                    Box(Modifier.testTag("two").then(LayoutWeightElement(2f, true)).height(10.dp))
                }
            ) { measurables, constraints ->
                val policy = RowColumnMeasurePolicy(
                    LayoutOrientation.Horizontal,
                    { _, sizes, _, _, positions ->
                        var x = 0
                        // Places each child at the running x, then steps past its width plus 10,
                        // the same gap as the 10.dp spacing at mdpi: fixed at 0, one at 110, two
                        // near 183.
                        sizes.forEachIndexed { i, size -> positions[i] = x; x += size + 10 }
                    },
                    10.dp,
                    SizeMode.Wrap,
                    CrossAxisAlignment.Start,
                    measurables,
                    arrayOfNulls(measurables.size)
                )
                // The range runs from 0 up to but not including measurables.size, so all three
                // children are measured as one line.
                val line = policy.measureRange(this, constraints, 0, measurables.size)
                // The layout takes exactly the measured line's size, and placement uses the same
                // line object that measureRange returned.
                layout(line.mainAxisSize, line.crossAxisSize) {
                    with(policy) { placeChildren(line, 0, layoutDirection) }
                }
            }
        }

        // The fixed child has no weight, so it keeps its own 100 dp.
        assertEquals(100f, compose.onNodeWithTag("fixed").getUnclippedBoundsInRoot().width.value, 0.5f)
        // 310 - (100 + 10) - 10 between the weighted ones = 190, split 1:2.
        assertEquals(63f, compose.onNodeWithTag("one").getUnclippedBoundsInRoot().width.value, 0.5f)
        // The exact shares are about 63.3 and 126.7; the 0.5 tolerance accepts them either as
        // fractions or rounded to the nearest whole pixel.
        assertEquals(127f, compose.onNodeWithTag("two").getUnclippedBoundsInRoot().width.value, 0.5f)
    }
}

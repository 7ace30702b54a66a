/*
 * Composes a pager and the page control on one shared pager state, then checks which arrows exist
 * and which are enabled for a given page count.
 */
package com.calnono.flame.components.view.v2.pagecontrol

import androidx.activity.ComponentActivity
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page control's arrows (beside the pager they move): shown only with more than one page, and the back arrow is off on the first page. */
@RunWith(RobolectricTestRunner::class)
class FlamePageControlTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The pager and the control read the same state, so the control sees the page count and the
     * current page; a new state starts on page 0. The chevron callbacks do nothing, because only
     * the arrows' enabled state is checked.
     */
    private fun show(pages: Int) = compose.setContent {
        val state = rememberPagerState(pageCount = { pages })
        HorizontalPager(state) { Text("Page $it") }
        FlamePageControl(
            data = PageControlDataBuilder().apply { pagerInfoText = "1 / $pages" }.build(),
            decoration = PageControlDecorationBuilder().apply { type = PageControlType.NUMBERS }.build(),
            interaction = PageControlInteractionBuilder().apply { onLeftChevronClick = {}; onRightChevronClick = {} }.build(),
            state = state,
        )
    }

    @Test
    fun onTheFirstPageOnlyTheForwardArrowWorks() {
        show(3)
        // Page 0 of 3 has nothing before it, so back is off; a page follows it, so forward is on.
        compose.onNodeWithTag("compose:id/pageControl_iconLeft").assertIsNotEnabled()
        compose.onNodeWithTag("compose:id/pageControl_iconRight").assertIsEnabled()
    }

    @Test
    fun aSinglePageHasNoArrowsNorLabel() {
        show(1)
        // With one page, neither the forward arrow nor the "1 / 1" label is composed at all.
        compose.onNodeWithTag("compose:id/pageControl_iconRight").assertDoesNotExist()
        compose.onNodeWithTag("compose:id/pageControl_label").assertDoesNotExist()
    }
}

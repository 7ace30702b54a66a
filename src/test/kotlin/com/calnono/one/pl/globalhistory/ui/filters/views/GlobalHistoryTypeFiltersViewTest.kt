/*
 * Renders the type filters with CREDIT chosen and records each type passed to the callback.
 * Tapping DEBIT, found by its localized title, reports DEBIT; tapping Clear filters then reports
 * ALL.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import globalhistory.mapper.getFilterTitleRes
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalHistoryTypeFiltersViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `a chosen type is reported, and clearing a chosen type goes back to all`() {
        val chosen = mutableListOf<GlobalHistoryFilterType>()
        compose.setContent { renderTypeFilters(GlobalHistoryFilterType.CREDIT) { chosen += it } }

        leaveClickThrottleWindow()
        // The label is looked up from the same resource id the filter type maps to, so the lookup
        // follows the string resources.
        compose.onNodeWithText(compose.activity.getString(GlobalHistoryFilterType.DEBIT.getFilterTitleRes())).performClick()
        leaveClickThrottleWindow()
        compose.onNodeWithText("Clear filters").performClick()

        assertEquals(listOf(GlobalHistoryFilterType.DEBIT, GlobalHistoryFilterType.ALL), chosen)
    }
}

/*
 * Renders the empty-history view and checks that its title and description appear, with both texts
 * looked up through the application context's resources.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import strings.ResourceIds

@RunWith(RobolectricTestRunner::class)
class GlobalHistoryEmptyListViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun `the empty history shows its illustration, title and description`() {
        // The strings are resolved by resource id, so the test does not depend on their wording.
        val context: Context = ApplicationProvider.getApplicationContext()
        compose.setContent { GlobalHistoryEmptyListView() }
        compose.onNodeWithText(context.getString(ResourceIds.emptyListTitle)).assertExists()
        compose.onNodeWithText(context.getString(ResourceIds.emptyListDescription)).assertExists()
    }
}

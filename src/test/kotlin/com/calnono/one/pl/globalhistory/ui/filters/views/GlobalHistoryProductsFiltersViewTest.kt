/*
 * Renders the products filter view from Compose state so the product list can change during the
 * test. The localized strings are faked: a quantity type may be requested only for a count of 2,
 * and the formatted count is always "2 products". With two of three products selected, the summary
 * and a Clear filters link appear. Once all products are selected, the all-products label appears
 * and the link is gone.
 */
package com.calnono.one.pl.globalhistory.ui.filters.views

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.globalhistory.GlobalHistoryFilterProduct
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.fake
import com.calnono.flame.testing.leaveClickThrottleWindow
import com.calnono.one.strings.type.QuantityStringType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalHistoryProductsFiltersViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun `a partial selection is summed up and can be cleared, a full one shows all products without the clear link`() {
        // check(a[0] == 2) fails the test if a quantity type is asked for any count other than the
        // two selected products.
        val strings = fake<LocalizedStrings> { n, a ->
            when (n) {
                "getQuantityStringType" -> QuantityStringType.FEW.also { check(a[0] == 2) }
                "formatQuantityString" -> "2 products"
                else -> error(n)
            }
        }
        fun product(id: String, selected: Boolean) = GlobalHistoryFilterProduct(id, "Konto $id", "PL$id", selected = selected)
        // Held in mutableStateOf, so reassigning it recomposes the view.
        var products by mutableStateOf(listOf(product("1", true), product("2", true), product("3", false)))
        var cleared = 0
        compose.setContent { GlobalHistoryProductsFiltersView(strings, products, false, {}, { cleared++ }) }

        compose.onNodeWithText("2 products").assertExists()
        leaveClickThrottleWindow()
        compose.onNodeWithText("Clear filters").performClick()

        products = products.map { it.copy(selected = true) }
        // Sends the pending snapshot change now, so the compose rule sees the new list before the
        // assertions that follow.
        Snapshot.sendApplyNotifications()
        compose.onNodeWithText("All products label").assertExists()
        compose.onNodeWithText("Clear filters").assertDoesNotExist()
        // Exactly one clear: the link was tapped once and is absent afterward.
        assertEquals(1, cleared)
    }
}

/*
 * Builds a folded basket of six identical images and composes it inside a LazyColumn, because
 * flameProductBasket adds its content to a lazy list scope. It then checks the images, the badge
 * and the header tap. Each node is found by a tag made of "compose:id/", the given tag "basket"
 * and a suffix.
 */
package com.calnono.flame.components.view.v2.product.basket

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A folded basket shows at most four product images and a badge for the rest; a tap on its header
 * asks to unfold it.
 */
@RunWith(RobolectricTestRunner::class)
class FlameProductBasketTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun foldedBasketShowsFourImagesAndAsksToUnfold() {
        // Records the Boolean that the header click passes on each tap.
        val requests = mutableListOf<Boolean>()
        // Any drawable serves here; only the number of images matters.
        val image = FlameImage.Resource(icons.R.drawable.ic_chevron_up)
        val source = ProductBasketBuilder().apply {
            setTitle(AnnotatedString("My cards"))
            // Six images in a folded basket: four are drawn and the remaining two are left to the
            // badge.
            setItemsProvider { List(6) { image } }
            setVisible(false)
        }.build()
        val interaction = ProductBasketInteractionBuilder().apply {
            // The callback receives a Boolean; for a folded basket the test expects true, the
            // request to show it.
            setOnHeaderClick { requests += it }
        }.build()
        compose.setContent {
            LazyColumn {
                flameProductBasket(
                    source = source,
                    decoration = ProductBasketDecorationBuilder().build(),
                    interactionSource = interaction,
                    accessibilitySource = ProductBasketAccessibilityBuilder().build(),
                    lazyListKey = "cards",
                    modifier = Modifier,
                    tag = "basket",
                    v2theme = FlameConfigState.config,
                )
            }
        }

        // The unmerged tree is searched so that each image node is counted on its own rather than
        // inside a merged parent.
        compose.onAllNodesWithTag("compose:id/basket_image", useUnmergedTree = true).assertCountEquals(4)
        compose.onNodeWithTag("compose:id/basket_badge", useUnmergedTree = true).assertExists()
        compose.onNodeWithTag("compose:id/basket_title", useUnmergedTree = true).performClick()
        assertEquals(listOf(true), requests)
    }
}

/*
 * Defines two ready-made vertical grid composables. Each hands staticVerticalGrid a count of 22,
 * five items per row, and an item lambda that draws its Int argument as centered text on a sampled
 * background. The first uses equal-width square cells with thin borders. The second uses cells
 * sized by their own content, with a random extra top margin, spaced 8 dp apart.
 */
package app.compose.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.extension.isLight
import com.calnono.one.ui.compose.extension.sampleColor
import kotlin.random.Random

/**
 * The RowScope receiver is what makes weight available, so each cell takes an equal share of the
 * row width, and aspectRatio(1F) then sets its height to match. Background comes before padding,
 * so the 8 dp inset is colored too, and the border is drawn over the background.
 */
private val squareItem: @Composable RowScope.(Int) -> Unit =
    { number ->
        val backgroundColor = Color.sampleColor()
        Box(
            modifier = Modifier
                .weight(weight = 1F)
                .aspectRatio(1F)
                .background(color = backgroundColor)
                .border(width = 0.25.dp, color = Color.Black)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                // Pick a text color that contrasts with the cell background
                color = if (backgroundColor.isLight()) Color.Black else Color.White,
                textAlign = TextAlign.Center
            )
        }
    }

/**
 * Passes only the count, the row size and the square item, leaving every arrangement and alignment
 * at the grid's defaults.
 */
val DefaultCompositionDependentStaticVerticalGrid: @Composable () -> Unit = @Composable {
    staticVerticalGrid(
        itemsCount = 22,
        itemsPerRow = 5,
        content = squareItem
    )
}

/**
 * These cells have no weight or aspect ratio, so each is sized by its text plus padding. Because
 * padding follows background, any added top padding enlarges the colored area rather than leaving
 * a gap.
 */
private val randomPaddingItem: @Composable RowScope.(Int) -> Unit  =
    { number ->
        val backgroundColor = Color.sampleColor()
        val boxModifier = Modifier
            .background(color = backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .run {
                // The flip isn't remembered, so each recomposition of this item may flip again and
                // change the cell's height. When false, an extra 24 dp is added above the 4 dp
                // vertical padding, giving 28 dp above the text.
                if (Random.Default.nextBoolean()) {
                    this
                } else {
                    then(
                        Modifier.padding(
                            top = 24.dp
                        )
                    )
                }
            }
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                color = if (backgroundColor.isLight()) Color.Black else Color.White,
                textAlign = TextAlign.Center
            )
        }
    }

/**
 * Because cells differ in height, this grid is given vertical centering within rows and 8 dp
 * spacing both across and down.
 */
val DefaultStaticVerticalGrid: @Composable () -> Unit = @Composable {
    staticVerticalGrid(
        itemsCount = 22,
        itemsPerRow = 5,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = randomPaddingItem
    )
}

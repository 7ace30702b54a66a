/*
 * Keeps one shared composable lambda for lazy list items. It draws a 1 dp divider in the palette's
 * divider colour, with 24 dp of padding above it.
 */
package app.budget.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette

object BudgetComposableSingletons {

    /**
     * Because this is an object-level val, every use shares this one lambda instance.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.padding(top = 24.dp), color = AppColorPalette.divider, thickness = 1.dp)
    }
}

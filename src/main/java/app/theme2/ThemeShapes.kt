/*
 * Returns Material's default Shapes, with no corner sizes customised.
 */
package app.theme2

import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

@Composable
fun oneAppShapes(): Shapes {
    return Shapes()
}

/*
 * Supplies a composition-local HeightSpec that is null wherever no value is provided.
 */
package ui.heightadjusted

import androidx.compose.runtime.staticCompositionLocalOf
import model.HeightSpec

val LocalHeightProvider =
    staticCompositionLocalOf<HeightSpec?> { null }

package flame.selector

import androidx.compose.ui.unit.dp

/**
 *
 * SelectorSize
 *
 * This sealed class defines the possible sizes of a selector component.
 * It provides a type-safe way to specify the desired size.
 *
 * @property size The size in density-independent pixels (dp) as a float value.
 *
 * @constructor Creates an instance of SelectorSize with the specified size.
 *
 */
internal sealed class SelectorSize(
    internal val size: Float
){
    /**
     * The unit is dropped: size holds 24f, and it counts as dp only by convention.
     */
    data object Medium : SelectorSize(24.dp.value)
}

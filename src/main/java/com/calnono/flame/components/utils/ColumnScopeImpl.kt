/*
 * Supplies the scope receiver for column content. Each modifier extension appends one element to
 * the chain with then, so weight, horizontal alignment or alignment-line settings travel with the
 * child. The object holds no state, so a single instance can serve every column.
 */
package com.calnono.flame.components.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.layout.VerticalAlignmentLine

internal object ColumnScopeImpl: ColumnScope{
    override fun Modifier.weight(
        weight: Float,
        fill: Boolean,
    ): Modifier {
        // A weight of zero, a negative weight or NaN fails this check with
        // IllegalArgumentException before any element is added; 0.5f passes.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        return this.then(
            LayoutWeightElement(
                weight = weight,
                fill = fill,
            ),
        )
    }

    override fun Modifier.align(alignment: Alignment.Horizontal): Modifier =
        this.then(HorizontalAlignElement(alignment))

    override fun Modifier.alignBy(alignmentLine: VerticalAlignmentLine): Modifier =
        this.then(WithAlignmentLineElement(alignmentLine))

    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier =
        this.then(WithAlignmentLineBlockElement(alignmentLineBlock))
}

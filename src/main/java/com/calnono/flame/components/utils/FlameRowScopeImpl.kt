/*
 * Implements every row scope modifier by forwarding it to a shared row scope object, so code given
 * a FlameRowScope gets the same weight and alignment behaviour as that object. Each override
 * enters the delegate's scope with `with` and calls the matching extension on the receiver
 * modifier.
 */
package com.calnono.flame.components.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measured
import com.calnono.flame.components.utils.RowScopeImpl as RowScopeInstance

/**
 * Forwards the row scope modifiers to [RowScopeInstance].
 */
internal object FlameRowScopeImpl : RowScope, FlameRowScope {
    private val delegate = RowScopeInstance

    override fun Modifier.weight(
        weight: Float,
        fill: Boolean,
    ): Modifier =
        with(delegate) {
            // The labeled this@weight keeps the incoming modifier as the receiver, and inside
            // `with` the call resolves to the delegate's extension rather than back into this
            // override.
            this@weight.weight(weight, fill)
        }

    override fun Modifier.align(alignment: Alignment.Vertical): Modifier =
        with(delegate) {
            this@align.align(
                alignment = alignment,
            )
        }

    override fun Modifier.alignByBaseline(): Modifier =
        with(delegate) {
            this@alignByBaseline.alignByBaseline()
        }

    override fun Modifier.alignBy(alignmentLine: HorizontalAlignmentLine): Modifier =
        with(delegate) {
            this@alignBy.alignBy(alignmentLine)
        }

    override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int): Modifier =
        with(delegate) {
            this@alignBy.alignBy(alignmentLineBlock)
        }
}

// Measurer is published by ConstraintLayout only for its inline ConstraintLayout function.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement block for one layout pass: when invoked with a placement scope, it gives the
 * measurer's performLayout the same measurables and the placeable map filled during measurement,
 * so the children can be placed.
 */
internal class LimitEntryMeasureBlock(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }

}

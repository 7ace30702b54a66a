/*
 * Wraps a measurer, its measurables and a placeable map as a function object; invoking it with a
 * scope passes all four to the measurer's j.
 */
package com.calnono.flame.components.view.v2.input.textinput

import androidx.compose.ui.layout.W
import androidx.constraintlayout.compose.Measurer as G_2

internal class CoreTextInputConstraintLayoutLambda(
    private val measurer: G_2,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : (W.a_2) -> Unit {
    override fun invoke(scope: W.a_2) {
        measurer.j(scope, measurables, placeableMap)
    }
}

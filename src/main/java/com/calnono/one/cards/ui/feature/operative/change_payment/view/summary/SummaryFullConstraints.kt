/*
 * A constraint block that holds no state and is shared as a singleton; it links all four edges of
 * the composable to the matching parent edges.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.constraintlayout.compose.ConstrainScope

internal object SummaryFullConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}

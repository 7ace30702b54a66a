/*
 * A constraint block that links start and end to the parent and places the top under the anchor's
 * bottom; it sets no bottom link.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SummaryLinkConstraints(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchor.bottom)
    }
}

package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.d0
import androidx.compose.ui.semantics.v
import androidx.compose.ui.text.AnnotatedString
import figures.describe
import app.history.ui.FiguresAmount

/**
 * The announced text is the label, a space, then the description of the amount's figures data.
 */
internal class AmountSemantics(
    val description: AnnotatedString,
    val amount: FiguresAmount
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver
    ) = receiver.run {
        v()
        d0("$description ${amount.figuresData.describe()}")
    }
}

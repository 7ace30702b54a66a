/*
 * Stateless semantics block that ignores its receiver and sets no properties, returning Unit.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@Suppress("FunctionName")
object EmptySemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    fun ignoreSemantics(prop: SemanticsPropertyReceiver) = Unit

    override fun invoke(p1: SemanticsPropertyReceiver) = ignoreSemantics(p1)
}

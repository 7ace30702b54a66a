package com.calnono.one.cards.ui.feature.transactiondetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument bound reference; invoking calls onRelatedActivityHelpClicked on the receiver, cast
 * to NewTelbeRexFragment.
 */
internal class RelatedActivityHelpFunction(receiver: Any) :
FunctionReferenceImpl(0, receiver, NewTelbeRexFragment::class.java, "onRelatedActivityHelpClicked", "onRelatedActivityHelpClicked()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as NewTelbeRexFragment).onRelatedActivityHelpClicked()
    }
}

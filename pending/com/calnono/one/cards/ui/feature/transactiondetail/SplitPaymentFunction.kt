/*
 * A zero-argument bound reference that calls onSplitPaymentClicked on the receiver, which must be
 * a NewTelbeRexFragment.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SplitPaymentFunction(receiver: Any) :
    FunctionReferenceImpl(0, receiver, NewTelbeRexFragment::class.java, "onSplitPaymentClicked", "onSplitPaymentClicked()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as NewTelbeRexFragment).onSplitPaymentClicked()
    }
}

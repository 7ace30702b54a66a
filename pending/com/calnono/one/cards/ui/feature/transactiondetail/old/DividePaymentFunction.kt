package com.calnono.one.cards.ui.feature.transactiondetail.old

import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to OldTelbeRexFragment.goToDividePayment.
internal class DividePaymentFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        OldTelbeRexFragment::class.java,
        "goToDividePayment",
        "goToDividePayment(Ljava/lang/Integer;)V",
        0
    ), Function1<Int?, Unit> {
    /**
     * A null fee count is passed through as null.
     */
    override fun invoke(p1: Int?) {
        // The receiver must be an OldTelbeRexFragment or the cast throws.
        OldTelbeRexFragment.onFeesChanged(receiver as OldTelbeRexFragment, p1)
    }
}

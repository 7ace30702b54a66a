/*
 * A one-argument bound reference that forwards a nullable Int to goToDividePayment on the
 * receiver, which must be a NewTelbeRexFragment.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DividePaymentFunction(receiver: Any) :
    FunctionReferenceImpl(1, receiver, NewTelbeRexFragment::class.java, "goToDividePayment", "goToDividePayment(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        ((receiver as NewTelbeRexFragment).goToDividePayment(p1))
    }
}

package com.calnono.one.cards.ui.feature.transactiondetail

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument bound reference; invoking calls onSeeOnMapClick on the receiver, cast to
 * NewTelbeRexFragment.
 */
internal class MerchantMapFunction(receiver: Any) :
    FunctionReferenceImpl(0, receiver, NewTelbeRexFragment::class.java, "onSeeOnMapClick", "onSeeOnMapClick()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as NewTelbeRexFragment).onSeeOnMapClick()
    }
}

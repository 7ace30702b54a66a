/*
 * Callable reference that, when invoked, passes its bound receiver, cast to
 * LoansHomeComposeViewModel, to refreshStateFrom.
 */
package com.calnono.one.loans.ui.feature.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadDataReference(obj: Any?) :
    FunctionReferenceImpl(0, obj, LoansHomeComposeViewModel::class.java, "loadData", "loadData()V", 0),
    () -> Unit {

    override fun invoke() {
        invoke2()
    }

    fun invoke2() {
        // A receiver of another type throws ClassCastException here.
        LoansHomeComposeViewModel.refreshStateFrom(receiver as LoansHomeComposeViewModel)
    }
}

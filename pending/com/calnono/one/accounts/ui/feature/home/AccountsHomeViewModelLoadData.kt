/*
 * Wraps AccountsHomeViewModel.loadData as a zero-argument Function0, so invoking it casts the
 * stored receiver and calls loadData on it.
 */
package com.calnono.one.accounts.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AccountsHomeViewModelLoadData(receiver: Any) : FunctionReferenceImpl(0, receiver, AccountsHomeViewModel::class.java, "loadData", "loadData()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as AccountsHomeViewModel).loadData()
    }
}

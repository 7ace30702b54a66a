/*
 * A no-argument callable, bound to a view model, that runs that view model's loadData when
 * invoked.
 */
package com.calnono.one.accounts.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

private class InitializeReference(
    viewModel: Any
) : FunctionReferenceImpl(
    0,
    viewModel,
    AccountsHomeComposeViewModel::class.java,
    "loadData",
    "loadData()V",
    0
),

    Function0<Unit> {
    override fun invoke() = invokeInitialize()

    /**
     * The receiver must be an AccountsHomeComposeViewModel, or the cast throws on invoke.
     */
    fun invokeInitialize() {
        (this.receiver as AccountsHomeComposeViewModel).loadData()
    }
}

package com.calnono.one.torladex.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RenderSharedEventDismissReference(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        TorlaDexHomeFragment::class.java,
        "onDismissErrorDialog",
        "onDismissErrorDialog()V",
        0
    ),
    () -> Unit {
    override fun invoke() {
        // Casts receiver to TorlaDexHomeFragment and calls refreshAccount; other receivers
        // throw ClassCastException.
        TorlaDexHomeFragment.refreshAccount(receiver as TorlaDexHomeFragment)
    }
}

/*
 * Turns a TorlaDexHomeFragment into a no-argument callback that runs
 * TorlaDexHomeFragment.refreshAccount on it.
 */
package com.calnono.one.torladex.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowGenericErrorDismissReference(receiver: Any) :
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
        // Any other receiver type throws ClassCastException here.
        TorlaDexHomeFragment.refreshAccount(receiver as TorlaDexHomeFragment)
    }
}

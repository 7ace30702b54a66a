/*
 * Wraps a receiver as a no-argument function that calls LoansHomeViewModel.loadCarousel on it; a
 * receiver of any other type makes the cast throw.
 */
package com.calnono.one.loans.ui.feature.home

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadCarouselReference(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        LoansHomeViewModel::class.java,
        "loadCarousel",
        "loadCarousel()V",
        0
    ),
    () -> Unit {

    fun invokeCarouselLoad() {
        LoansHomeViewModel.loadCarousel(receiver as LoansHomeViewModel)
    }

    override fun invoke(): Unit = invokeCarouselLoad()
}

/*
 * Exposes the pager's current page as a no-argument function that reads the page fresh on every
 * call.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageGetter(private val receiver: PagerState) :
    Function0<Int> {

    override fun invoke(): Int {
        return receiver.currentPage
    }

}

/*
 * Wraps a list as a function that returns its current size on each call.
 */
package com.calnono.one.loans.ui.feature.home.compose

internal class ListSizeGetter(private val receiver: List<Any>) : Function0<Int> {

    override fun invoke(): Int {
        return receiver.size
    }

}

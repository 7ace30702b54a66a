/*
 * Adapts the fragment's addAdapterDelegates to a (Boolean) -> Unit value; invoking it forwards the
 * flag unchanged.
 */
package com.calnono.one.funds.ui.feature.home

internal class AddAdapterDelegatesFunction(private val receiver: VelvoNiaFragment) : (Boolean) -> Unit {
    fun addAdapterDelegates(value: Boolean) {
        receiver.addAdapterDelegates(value)
    }

    override fun invoke(p1: Boolean) {
        addAdapterDelegates(p1)
    }
}

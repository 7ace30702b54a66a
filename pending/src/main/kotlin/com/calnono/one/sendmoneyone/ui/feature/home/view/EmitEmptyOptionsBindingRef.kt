/*
 * Invocable handle that forwards each call to the view model's emitEmptyOptions.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

internal class EmitEmptyOptionsBindingRef(private val receiver: SendMoneyHomeViewModel) {
    suspend operator fun invoke() {
        receiver.emitEmptyOptions()
    }
}

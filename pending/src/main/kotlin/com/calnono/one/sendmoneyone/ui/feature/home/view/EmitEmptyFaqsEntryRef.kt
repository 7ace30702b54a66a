/*
 * Invocable handle that forwards each call to the view model's emitEmptyFaqs.
 */
package com.calnono.one.sendmoneyone.ui.feature.home.view

internal class EmitEmptyFaqsEntryRef(private val receiver: SendMoneyHomeViewModel) {
    suspend operator fun invoke() {
        receiver.emitEmptyFaqs()
    }
}

/*
 * Supplies a fresh null-filled array, sized to the flow count, on every call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import kotlinx.coroutines.flow.Flow

internal class CombineArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}

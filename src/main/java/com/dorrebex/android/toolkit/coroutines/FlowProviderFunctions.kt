/*
 * Wraps an existing flow in a FlowProvider; Java callers reach it through FlowProviderKt.
 */
@file:JvmName("FlowProviderKt")

package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.flow.Flow

fun <T> flowProviderOf(flow: Flow<T>): FlowProvider<T> {
    return object : FlowProvider<T> {
        override val flow = flow

    }
}

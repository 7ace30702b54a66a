/*
 * Exposes a single flow so that types can publish a stream behind an interface.
 */
package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.flow.Flow

interface FlowProvider<T> {
    val flow: Flow<T>
}

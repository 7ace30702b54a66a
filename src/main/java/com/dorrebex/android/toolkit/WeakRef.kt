/*
 * Creates WeakReferences and runs a lambda or ValueAction on the referent only if it has not been
 * cleared.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueAction
import java.lang.ref.WeakReference

fun <T> T.toWeakRef() = WeakReference(this)

inline fun <T> WeakReference<T>.ifExists(action: (T) -> Unit) {
    get()?.also(action)
}

inline fun <T> WeakReference<T>.ifExists(action: ValueAction<in T>) {
    get()?.also(action::execute)
}

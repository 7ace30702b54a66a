/*
 * Adds toWeakReference to any value, wrapping that value in a WeakReference.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import java.lang.ref.WeakReference

fun <T> T.toWeakReference() = WeakReference(this)

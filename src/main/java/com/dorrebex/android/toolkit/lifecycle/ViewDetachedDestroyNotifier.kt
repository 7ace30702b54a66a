/*
 * Turns a view's detach-from-window event into a destroy signal, so listeners registered on the
 * returned notifier are told when the view detaches.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.view.View

import com.dorrebex.android.toolkit.view.onDetachFromWindow

import eu.pelravex.android.lifecycle.DestroyDispatcher
import eu.pelravex.android.lifecycle.DestroyNotifier

fun View.destroyNotifierForDetachEvent(): DestroyNotifier {
    val simpleDestroyNotifier = DestroyDispatcher()
    onDetachFromWindow(true) { simpleDestroyNotifier.onDestroy() }
    return simpleDestroyNotifier
}

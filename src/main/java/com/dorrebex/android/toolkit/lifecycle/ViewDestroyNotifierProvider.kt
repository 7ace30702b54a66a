/*
 * Exposes a notifier that signals when some view is destroyed.
 */
package com.dorrebex.android.toolkit.lifecycle

import eu.pelravex.android.lifecycle.DestroyNotifier

interface ViewDestroyNotifierProvider {
    val viewDestroyNotifier: DestroyNotifier
}

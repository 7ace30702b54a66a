/*
 * Exposes a DestroyNotifier that other code can use to hook into destruction.
 */
package com.dorrebex.android.toolkit.lifecycle

import eu.pelravex.android.lifecycle.DestroyNotifier

interface DestroyNotifierProvider {
    val destroyNotifier: DestroyNotifier
}

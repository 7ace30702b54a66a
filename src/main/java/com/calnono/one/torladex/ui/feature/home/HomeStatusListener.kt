/*
 * Callbacks reporting the home view closing, finishing loading, or retrying.
 */
package com.calnono.one.torladex.ui.feature.home

interface HomeStatusListener {
    fun onClose()
    fun onLoaded()
    fun onRetry()
}

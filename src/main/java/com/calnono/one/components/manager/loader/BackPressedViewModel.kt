/*
 * Holds one replaceable back-press callback; invokeBackPressed does nothing while it is unset, and
 * clearing the ViewModel drops it.
 */
package com.calnono.one.components.manager.loader

import androidx.lifecycle.ViewModel

class BackPressedViewModel : ViewModel() {
    private var onBackPressed: (() -> Unit)? = null

    fun invokeBackPressed() {
        onBackPressed?.invoke()
    }

    fun setOnBackPressed(onBackPressed: (() -> Unit)?) {
        this.onBackPressed = onBackPressed
    }

    override fun onCleared() {
        super.onCleared()
        onBackPressed = null
    }
}

/*
 * Registers back-press actions under a default or an explicit lifecycle owner, each returning a
 * handle.
 */
package com.dorrebex.android.toolkit

import androidx.lifecycle.LifecycleOwner

interface BackPressedApi {
    fun onBackPressed(action: () -> Unit): BackPressedApiCallbackHandle

    fun onBackPressed(
        lifecycleOwner: LifecycleOwner,
        action: () -> Unit
    ): BackPressedApiCallbackHandle
}

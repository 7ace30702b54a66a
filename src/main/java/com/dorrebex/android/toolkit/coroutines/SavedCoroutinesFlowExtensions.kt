/*
 * Hooks MutableStateFlow values into SavedValueHolderFactory's registerSavedValue by passing a
 * getter and a setter on value; saved() and MutableSavedStateFlow register the flow and return
 * that same flow.
 */
package com.dorrebex.android.toolkit.coroutines

import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import kotlinx.coroutines.flow.MutableStateFlow

interface SavedCoroutinesFlowExtensions : SavedValueHolderFactory {

    fun <T> MutableSavedStateFlow(value: T) = MutableStateFlow(value).saved()

    fun <T> MutableStateFlow<T>.registerForSaveState() {
        registerSavedValue({ value }, { value = it })
    }

    fun <T> MutableStateFlow<T>.saved(): MutableStateFlow<T> = apply {
        registerForSaveState()
    }
}

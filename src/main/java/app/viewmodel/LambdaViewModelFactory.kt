/*
 * Adapts a lambda to AbstractSavedStateViewModelFactory, so a ViewModel is built with the
 * SavedStateHandle that the base class supplies, seeded from defaultArgs.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import kotlin.Function1

/**
 * AbstractSavedStateViewModelFactory implementation that delegates the creation of the ViewModel to the given function.
 */
class LambdaViewModelFactory<VM : ViewModel>(private val viewModelFactory: Function1<SavedStateHandle, VM>, owner: SavedStateOwner, defaultArgs: Bundle? = null)
    : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * key and modelClass are ignored, and the unchecked cast means a type mismatch only surfaces
     * where the caller uses the result.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.invoke(handle) as T
    }

}

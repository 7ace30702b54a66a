/*
 * Dagger-style factory object for RandomItemsViewModel. get and newInstance build a new view model
 * on every call, while getInstance returns this single factory object.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.simple

import annotations.MethodMarker
import dagger.internal.Factory

object RandomItemsViewModelFactory : Factory<RandomItemsViewModel> {
    override fun get(): RandomItemsViewModel {
        return newInstance()
    }

    @MethodMarker
    @JvmStatic
    fun getInstance(): RandomItemsViewModelFactory {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun newInstance(): RandomItemsViewModel {
        return RandomItemsViewModel()
    }
}

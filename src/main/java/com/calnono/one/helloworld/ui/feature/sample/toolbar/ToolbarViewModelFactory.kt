/*
 * Factory object for ToolbarViewModel. get and newInstance return a new view model on each call,
 * and getInstance returns this single factory object.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import annotations.MethodMarker
import dagger.internal.Factory

object ToolbarViewModelFactory : Factory<ToolbarViewModel> {
    override fun get(): ToolbarViewModel {
        return newInstance()
    }

    @MethodMarker
    @JvmStatic
    fun getInstance(): ToolbarViewModelFactory {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun newInstance(): ToolbarViewModel {
        return ToolbarViewModel()
    }
}

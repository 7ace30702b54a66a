/*
 * Singleton factory for ToolbarOperativeSampleViewModel: getInstance returns the one object, and
 * get delegates to createViewModel, which builds a new view model on each call.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import dagger.internal.Factory as e

object ToolbarOperativeSampleViewModelFactory :
    e<ToolbarOperativeSampleViewModel> {

    @JvmStatic
    fun getInstance(): ToolbarOperativeSampleViewModelFactory = this

    override fun get(): ToolbarOperativeSampleViewModel = createViewModel()

    @JvmStatic
    fun createViewModel(): ToolbarOperativeSampleViewModel {
        return ToolbarOperativeSampleViewModel()
    }
}

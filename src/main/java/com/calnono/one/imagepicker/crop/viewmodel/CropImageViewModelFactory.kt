/*
 * Builds CropImageViewModel instances for Dagger injection. Each get() asks the provider for a
 * LoadingViewModelManager and passes it to newViewModel.
 */
package com.calnono.one.imagepicker.crop.viewmodel

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import dagger.internal.Factory
import javax.inject.Provider

class CropImageViewModelFactory(
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
) : Factory<CropImageViewModel> {
    override fun get(): CropImageViewModel = newViewModel(loadingViewModelManagerProvider.get())

    public companion object {
        @JvmStatic
        public fun create(loadingViewModelManagerProvider: Provider<LoadingViewModelManager>):
                CropImageViewModelFactory =
            CropImageViewModelFactory(loadingViewModelManagerProvider)

        // The static helpers let generated or Java code create the factory, or build the view
        // model directly with an existing manager.
        @JvmStatic
        public fun newViewModel(loadingViewModelManager: LoadingViewModelManager):
                CropImageViewModel = CropImageViewModel(loadingViewModelManager)
    }
}

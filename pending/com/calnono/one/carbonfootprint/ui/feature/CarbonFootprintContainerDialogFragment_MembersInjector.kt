/*
 * Dagger member-injection helpers that write already-resolved dependencies into fields of a
 * CarbonFootprintContainerDialogFragment. Each static method assigns exactly one field and does
 * nothing else, so the methods can run in any order, but a field holds no injected value until its
 * method has run.
 */
package com.calnono.one.carbonfootprint.ui.feature

import app.carbonfootprint.CarbonFootprintFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

public class CarbonFootprintContainerDialogFragment_MembersInjector : MembersInjector<CarbonFootprintContainerDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectNavigator(instance: CarbonFootprintContainerDialogFragment,
        carbonFootprintNavigator: CarbonFootprintFragmentNavigator) {
      instance.navigator=carbonFootprintNavigator
    }

    @JvmStatic
    public fun injectGlobalErrorHandler(instance: CarbonFootprintContainerDialogFragment,
        globalErrorHandler: GlobalErrorHandler) {
      // The GlobalErrorHandler is stored in the field named errorHandler, so look for that name,
      // not globalErrorHandler, in the fragment.
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun injectImageManager(instance: CarbonFootprintContainerDialogFragment,
        imageManager: ImageManager) {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: CarbonFootprintContainerDialogFragment,
        stringLoader: LocalizedStrings) {
      // The LocalizedStrings dependency lands in the field contextWrapper, not in a field named
      // after the string loader, so callers of injectStringLoader fill contextWrapper.
      instance.contextWrapper = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: CarbonFootprintContainerDialogFragment,
        toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: CarbonFootprintContainerDialogFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory=viewModelFactory
    }
  }
}

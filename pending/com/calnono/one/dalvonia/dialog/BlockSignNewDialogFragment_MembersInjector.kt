/*
 * Sets the four dependencies of a BlockSignNewDialogFragment (string loader, view model factory,
 * error handler and intent manager) through static setters on the companion object. Each setter
 * writes its one argument straight into the matching property of the given instance. The setters
 * share no state, so they can run in any order.
 */
package com.calnono.one.dalvonia.dialog

import com.calnono.one.error.ui.handler.GlobalErrorHandler
import injection2.Marker2
import intent.IntentManager
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

class BlockSignNewDialogFragment_MembersInjector() : Marker2<BlockSignNewDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectStringLoader(instance: BlockSignNewDialogFragment, stringLoader: StringLoader) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: BlockSignNewDialogFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectErrorHandler(instance: BlockSignNewDialogFragment, errorHandler: GlobalErrorHandler) {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    public fun injectIntentManager(instance: BlockSignNewDialogFragment, intentManager: IntentManager) {
      instance.intentManager = intentManager
    }
  }
}

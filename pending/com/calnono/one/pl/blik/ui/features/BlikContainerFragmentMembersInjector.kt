/*
 * Copies injected dependencies onto the properties of an existing BlikContainerFragment, with one
 * static method per dependency. Each method writes exactly one property and reads nothing back, so
 * the methods can be called in any order.
 */
package com.calnono.one.pl.blik.ui.features

import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class BlikContainerFragmentMembersInjector : MembersInjector<BlikContainerFragment> {

  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: BlikContainerFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectToolbarManager(instance: BlikContainerFragment,
        toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectInternalNavigator(instance: BlikContainerFragment,
        internalNavigator: InternalNavigator) {
      // The internal navigator is stored in the fragment's presenter property, and the external
      // one in navigator.
      instance.presenter = internalNavigator
    }

    @JvmStatic
    fun injectExternalNavigator(instance: BlikContainerFragment,
        externalNavigator: NavigationCommands) {
      instance.navigator = externalNavigator
    }
  }
}

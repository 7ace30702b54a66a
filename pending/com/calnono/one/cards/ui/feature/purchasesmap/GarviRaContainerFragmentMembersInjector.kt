/*
 * Assigns a router, a toolbar manager and a view model factory onto an existing
 * GarviRaContainerFragment, with one static method for each field.
 */
package com.calnono.one.cards.ui.feature.purchasesmap

import app.viewmodel2.ViewModelFactory
import garvira.GarviRaRouter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2 as MembersInjector

class GarviRaContainerFragmentMembersInjector : MembersInjector<GarviRaContainerFragment> {

  companion object {
    /**
     * Each method overwrites its field without any null or duplicate check, so only the last
     * assigned value stays.
     */
    @JvmStatic
    fun injectGarviRaNavigator(instance: GarviRaContainerFragment,
        garviRaNavigator: GarviRaRouter): Unit {
      instance.navigator = garviRaNavigator
    }

    @JvmStatic
    fun injectToolbarManager(instance: GarviRaContainerFragment,
        toolbarManager: OneTopBarManager): Unit {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: GarviRaContainerFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}

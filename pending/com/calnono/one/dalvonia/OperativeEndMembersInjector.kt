/*
 * Static setters hand an OperativeEndFragment its navigation commands, image manager, shared Store
 * and view-model factory. Each writes one field without reading any other, so they may run in any
 * order, and a repeated call overwrites the previous object.
 */
package com.calnono.one.dalvonia

import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

public class OperativeEndMembersInjector : Marker2<OperativeEndFragment> {
  public companion object {
    @JvmStatic
    public fun injectExternalNavigator(instance: OperativeEndFragment, externalNavigator:
        NavigationCommands): Unit {
      instance.navigator = externalNavigator
    }

    @JvmStatic
    public fun injectImageManager(instance: OperativeEndFragment, imageManager: ImageManager):
        Unit {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: OperativeEndFragment, sharedDataInterface: Store):
        Unit {
      // The parameter is named sharedDataInterface but is stored as store.
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: OperativeEndFragment, viewModelFactory:
        ViewModelFactory): Unit {
      instance.analyticsTracker = viewModelFactory
    }
  }
}

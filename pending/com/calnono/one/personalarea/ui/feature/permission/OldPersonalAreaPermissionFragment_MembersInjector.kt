/*
 * Wires dependencies into an already-constructed OldPersonalAreaPermissionFragment through static
 * helpers. Each helper writes one argument into one property of the fragment, and each writes to a
 * different property, so they can run in any order.
 */
package com.calnono.one.personalarea.ui.feature.permission

import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.store.Store
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

public class OldPersonalAreaPermissionFragment_MembersInjector :
    MembersInjector<OldPersonalAreaPermissionFragment> {
  public companion object {
    /**
     * Stores the factory that the fragment uses to obtain its view models.
     */
    @JvmStatic
    public fun injectViewModelFactory(
      instance: OldPersonalAreaPermissionFragment,
      viewModelFactory: ViewModelFactory,
    ) {
      instance.viewModelFactory = viewModelFactory
    }

    /**
     * The Store argument goes into the fragment's stateStore property.
     */
    @JvmStatic
    public fun injectSharedData(
      instance: OldPersonalAreaPermissionFragment,
      sharedDataInterface: Store,
    ) {
      instance.stateStore = sharedDataInterface
    }

    /**
     * The LocalizedStrings argument goes into stringProvider.
     */
    @JvmStatic
    public fun injectStringLoader(
      instance: OldPersonalAreaPermissionFragment,
      stringLoader: LocalizedStrings,
    ) {
      instance.stringProvider = stringLoader
    }

    /**
     * The toolbar helper goes into messageHelper, not a property named after the toolbar.
     */
    @JvmStatic
    public fun injectTopBarCoordinator(
      instance: OldPersonalAreaPermissionFragment,
      topBarCoordinator: DataManagementToolbarHelper,
    ) {
      instance.messageHelper = topBarCoordinator
    }
  }
}

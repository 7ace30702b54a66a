/*
 * Wires dependencies into an existing PersonalAreaPermissionFragment, with one static helper per
 * property. The helpers touch separate properties, so their order does not matter. The fragment
 * must already exist when they are called.
 */
package com.calnono.one.personalarea.ui.feature.permission

import dagger.MembersInjector
import app.resources5.LocalizedStrings
import app.store.Store
import personaldata.toolbar.DataManagementToolbarHelper
import app.viewmodel2.ViewModelFactory

public class PersonalAreaPermissionFragment_MembersInjector :
    MembersInjector<PersonalAreaPermissionFragment> {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(
      instance: PersonalAreaPermissionFragment,
      viewModelFactory: ViewModelFactory,
    ) {
      instance.viewModelFactory = viewModelFactory
    }

    /**
     * The Store argument lands in storeProvider.
     */
    @JvmStatic
    public fun injectSharedData(
      instance: PersonalAreaPermissionFragment,
      sharedDataInterface: Store,
    ) {
      instance.storeProvider = sharedDataInterface
    }

    /**
     * The LocalizedStrings argument is assigned to the property named permissionNavigator.
     */
    @JvmStatic
    public fun injectStringLoader(
      instance: PersonalAreaPermissionFragment,
      stringLoader: LocalizedStrings,
    ) {
      instance.permissionNavigator = stringLoader
    }

    /**
     * The toolbar helper is assigned to topBarProvider.
     */
    @JvmStatic
    public fun injectTopBarCoordinator(
      instance: PersonalAreaPermissionFragment,
      topBarCoordinator: DataManagementToolbarHelper,
    ) {
      instance.topBarProvider = topBarCoordinator
    }
  }
}

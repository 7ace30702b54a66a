/*
 * Sets BlikPermissionsManager's lateinit permissionsManager from a provider, fetched when
 * injectMembers runs. The factory does not set this field, so this must run before
 * isContactsPermissionPermanentlyDenied is called.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import dagger.MembersInjector
import javax.inject.Provider
import permission.PermissionChecker

class BlikPermissionsManagerMembersInjector(
  private val permissionsManager: Provider<PermissionChecker>,
) : MembersInjector<BlikPermissionsManager> {
  override fun injectMembers(instance: BlikPermissionsManager) {
    injectPermissionsManager(instance, permissionsManager.get())
  }

  companion object {
    @JvmStatic
    fun injectPermissionsManager(instance: BlikPermissionsManager, permissionsManager: PermissionChecker) {
      instance.permissionsManager = permissionsManager
    }
  }
}

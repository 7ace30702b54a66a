/*
 * Tells whether the contacts permission counts as permanently denied. It combines the runtime
 * grant, the fragment's rationale flag and a denial flag kept in private SharedPreferences under
 * the permission name.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import javax.inject.Inject
import permission.PermissionChecker

class BlikPermissionsManager @Inject constructor(
  private val context: Context,
) {
  @Inject
  lateinit var permissionsManager: PermissionChecker

  /**
   * True only when the permission is not granted, no rationale is due and savePermissionDenied has
   * run. The stored flag defaults to true, so a permission never asked for is not treated as
   * denied.
   */
  fun isContactsPermissionPermanentlyDenied(fragment: Fragment): Boolean {
   return !permissionsManager.isPermissionGranted(Manifest.permission.READ_CONTACTS) &&
           !fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) &&
          !getPermissionPreference(Manifest.permission.READ_CONTACTS)
  }

  fun savePermissionDenied(permission: String) {
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(permission, false).apply()
  }

  private fun getPermissionPreference(permission: String): Boolean {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(permission, true)
  }

  companion object {
    private val PREFS_NAME = BlikPermissionsManager::class.java.canonicalName
  }
}

/*
 * A no-op location listener that can be constructed only within this module, for callers that must
 * supply a listener but handle no outcome.
 */
package es.landatec.apps.mobile.features.garvalix.container

import android.location.Location
import location.LocationHelper

// Listener that ignores every location result
class PermissionLocationCallback internal constructor() : LocationHelper.LocationResultListener {
    override fun onLocation(location: Location?) {}
    override fun onPermissionsRequired(permissions: List<String>) {}
    override fun onFailure() {}
}

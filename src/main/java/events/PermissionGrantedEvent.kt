package events

import app.events6.CoreEvent

/**
 * Sent on CoreEventBus by PermissionManagerFragment when the user grants a runtime permission (in
 * the system dialog or, back from the app settings, found granted). permission is the Android
 * permission name, e.g. android.permission.CAMERA.
 */
data class PermissionGrantedEvent(val permission: String) : CoreEvent

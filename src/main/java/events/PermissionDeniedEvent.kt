package events

import app.events6.CoreEvent

/**
 * Sent on CoreEventBus by CancelPermissionFragment when, back from the app settings, the permission
 * is no longer granted. permission is the Android permission name.
 */
data class PermissionDeniedEvent(val permission: String) : CoreEvent

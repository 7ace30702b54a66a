/*
 * Describes each permission row shown in the personal area. A row is a singleton object that
 * bundles its row model, its string resources, the underlying Permission and its own dialog tag
 * and request code. The view model receives a list of these objects and reads
 * permissionType.permissionType.permission to query the permission checker. Because each row is an
 * object, comparing two rows compares the same instance, which keeps list lookups stable.
 */
package com.calnono.one.personalarea.ui.feature.permission

import app.permissions.Permission
import app.permissions.Permission.CameraPermission
import app.permissions.Permission.ContactsPermission
import app.permissions.Permission.FineLocationPermission
import app.permissions.Permission.NotificationsPermission
import resources.R
import app.settings.model.CameraPermissionRow
import app.settings.model.ContactPermissionItem
import app.settings.model.LocationPermissionItem
import app.settings.model.NotificationsPermissionItem
import app.settings.model.PermissionRow

/**
 * title, subtitle and toggleContentDescription hold string resource ids. tags holds the row model.
 * The objects below create their row model instance once, when each object is first initialized.
 * neverAskDialogTag and requestCode are private, so only code inside this class can read them.
 */
sealed class PermissionType(
    val tags: PermissionRow,
    val title: Int,
    val subtitle: Int,
    val permissionType: Permission,
    private val neverAskDialogTag: String,
    private val requestCode: Int,
    val toggleContentDescription: Int
) {
    /**
     * Camera row: uses the camera switch description and request code 3460.
     */
    object CameraPermissionType :
        PermissionType(
            CameraPermissionRow(),
            R.string.permissions_list_item_camera_title,
            R.string.permissions_list_item_camera_value,
            CameraPermission,
            "never_ask_camera_dialog",
            3460,
            R.string.personal_data_permission_camera_switch_cd
        )

    /**
     * Location row: maps to FineLocationPermission, and its toggle description comes from a
     * settings string.
     */
    object LocationPermissionType :
        PermissionType(
            LocationPermissionItem(),
            R.string.permissions_list_item_location_title,
            R.string.permissions_list_item_location_value,
            FineLocationPermission,
            "never_ask_location_dialog",
            3456,
            R.string.settings_list_item_fine_permission_location_toggle_content_description
        )

    /**
     * Contacts row: uses request code 3461.
     */
    object ContactsPermissionType :
        PermissionType(
            ContactPermissionItem(),
            R.string.permissions_list_item_contacts_title,
            R.string.permissions_list_item_contacts_value,
            ContactsPermission,
            "never_ask_contacts_dialog",
            3461,
            R.string.personal_data_permission_contact_switch_cd
        )

    /**
     * Notifications row: uses request code 3463.
     */
    object NotificationPermissionType :
        PermissionType(
            NotificationsPermissionItem(),
            R.string.permissions_list_item_notifications_title,
            R.string.permissions_list_item_notifications_value,
            NotificationsPermission,
            "never_ask_notification_dialog",
            3463,
            R.string.personal_data_permission_notification_switch_cd
        )
}

/*
 * Immutable value bundle of the contact details and flags an error dialog reads.
 */
package error.dialog

data class ErrorDialogDataModel(
    val santanderUrl: String,
    val supportPhoneNumber: String,
    val allowPG: Boolean,
    val allowATM: Boolean,
    val dismissPendingLogout: Boolean
)

/*
 * Holds a device contact; hasBlik is a var that defaults to false, so it can change after
 * construction.
 */
package blik2

data class BlikDeviceContactModel(
    val name: String,
    val phoneNumber: String,
    var hasBlik: Boolean = false
)

/*
 * Device contact whose displayName is firstName, plus a space and lastName when lastName is
 * non-null.
 */
package contacts2

import com.calnono.one.pl.domain.contacts.PhoneNumber

data class DeviceContactRecord(
    val id: Long,
    val firstName: String,
    val lastName: String?,
    val phoneNumber: PhoneNumber,
) {
    val displayName: String = "$firstName${lastName?.let { " $it" }.orEmpty()}"
}

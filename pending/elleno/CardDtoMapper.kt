/*
 * Copies a device contact DTO's id and name into a BlikDeviceContactModel.
 */
package elleno

import app.contact.DeviceContactDto
import blik2.BlikDeviceContactModel

class CardDtoMapper {
	fun map(dto: DeviceContactDto) = BlikDeviceContactModel(
		deviceContactId = dto.id,
		deviceContactName = dto.name
	)
}

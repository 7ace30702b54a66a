/*
 * Reads the device's phone contacts and exposes them as BLIK device contact models. Each read of
 * items runs a fresh Contacts provider query, builds one DeviceContactDto per phone row and maps
 * each DTO with the injected CardDtoMapper, so nothing is cached between reads.
 */
package contacts

import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.blik.BlikItemsProvider
import blik2.BlikDeviceContactModel
import elleno.CardDtoMapper
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import dto.DeviceContactDto
import javax.inject.Inject
import app.mapping.getStringOrNull
import app.mapping.queryList

@AppScope
@ContributesBinding(scope = AppScope::class)
internal class DeviceContactsDataSource @Inject constructor(
    private val context: Context,
    private val blikDeviceContactDtoMapper: CardDtoMapper,
) : BlikItemsProvider {

    /**
     * Keeps only rows whose contact has a phone number and whose NUMBER is non-empty, sorted by
     * DISPLAY_NAME ascending. A row whose name or number reads as null makes the lambda return
     * null instead of a DTO.
     */
    private fun queryPhoneContacts(): List<DeviceContactDto> =
        context.contentResolver.queryList(
            Phone.CONTENT_URI,
            arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER),
            selection = "${ContactsContract.Contacts.HAS_PHONE_NUMBER}>0 AND LENGTH(${Phone.NUMBER})>0",
            sortOrder = "${Phone.DISPLAY_NAME} ASC",
        ) { cursor, (columnDisplayName, columnPhoneNumber) ->
            DeviceContactDto(
                name = cursor.getStringOrNull(columnDisplayName) ?: return@queryList null,
                phone = cursor.getStringOrNull(columnPhoneNumber) ?: return@queryList null,
            )
        }

    override val items: List<BlikDeviceContactModel>
        get() = queryPhoneContacts().map(blikDeviceContactDtoMapper::map)
}

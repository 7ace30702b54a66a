/*
 * Builds the device contact list by reading phone rows and structured-name rows from the contacts
 * provider. Each phone row is joined to the name row with the same raw contact id, its number is
 * parsed, and duplicate contacts are dropped. Both queries run again on every matchContacts call,
 * and the join only works because of the name query's sort order.
 */
package app.contacts

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import app.mapping.queryList
import com.calnono.one.pl.domain.contacts.PhoneNumber
import contacts2.DeviceContactRecord
import contacts2.PhoneNumberParser

class ContactsReader(
	private val context: Context,
	private val phoneNumberParser: PhoneNumberParser,
) {

	private fun queryPhoneNumbers(): List<PhoneNumberRecord> =
		context.contentResolver.queryList(
			uri = Phone.CONTENT_URI,
			projection = PhoneNumberRecord.projection(),
			selection = "LENGTH(${Phone.NUMBER})>0",
			sortOrder = Phone.DISPLAY_NAME + " ASC",
			mapper = PhoneNumberRecord::mapFrom,
		)

	private fun queryStructuredNames(): List<StructuredNameRecord> =
		context.contentResolver.queryList(
			uri = Data.CONTENT_URI,
			projection = StructuredNameRecord.projection(),
			selection = Data.HAS_PHONE_NUMBER + "=1 AND " + Data.MIMETYPE + "=\'" + StructuredName.CONTENT_ITEM_TYPE + "\'",
			sortOrder = Phone.RAW_CONTACT_ID + " ASC",
			mapper = StructuredNameRecord::mapFrom,
		)

	fun matchContacts(): List<DeviceContactRecord> {
		val phoneNumberRecords: List<PhoneNumberRecord> = queryPhoneNumbers()
		val structuredNameRecords: List<StructuredNameRecord> = queryStructuredNames()

		// binarySearchBy returns a negative insertion point when no name row has the key, and
		// getOrNull turns that into null; if one raw contact has several name rows, any of them
		// may be picked.
		return phoneNumberRecords
			.associateWith { phoneNumberRecord ->
				val key: Long = phoneNumberRecord.rawContactId
				// names are sorted by raw contact id, so a binary search finds the matching one
				structuredNameRecords.getOrNull(
					structuredNameRecords.binarySearchBy(key) { it.rawContactId }
				)
			}
			.mapNotNull { (phoneNumberRecord: PhoneNumberRecord, structuredNameRecord: StructuredNameRecord?) ->
				val recordId: Long = phoneNumberRecord.id
				// With no name row, the display name becomes the first name and the last name
				// stays null.
				val firstName: String = structuredNameRecord?.firstName ?: phoneNumberRecord.displayName
				val lastName: String? = structuredNameRecord?.lastName
				// A number the parser rejects drops the whole record; the distinctBy below keeps
				// only the first record for each (first name, last name, number) triple.
				val phoneNumber: PhoneNumber = phoneNumberParser.toPhoneNumber(phoneNumberRecord.number) ?: return@mapNotNull null
				DeviceContactRecord(recordId, firstName, lastName, phoneNumber)
			}
			.distinctBy { listOf(it.firstName, it.lastName, it.phoneNumber) }
	}
}

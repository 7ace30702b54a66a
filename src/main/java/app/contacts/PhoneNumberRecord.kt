/*
 * Maps one row of the contacts phone table into a record, using a fixed projection whose column
 * order the mapper relies on.
 */
package app.contacts

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.mapping.getStringOrNull

/**
 * [ContactsContract.CommonDataKinds.Phone]
 */
data class PhoneNumberRecord(
	val id: Long,
	val rawContactId: Long,
	val displayName: String,
	val number: String,
) {

	companion object {

		private val projection = arrayOf(
			Phone._ID,
			Phone.RAW_CONTACT_ID,
			Phone.DISPLAY_NAME,
			Phone.NUMBER,
		)

		fun projection(): Array<String> = projection

		/**
		 * idx must hold the cursor column indexes in projection order; fewer than four entries
		 * throws during destructuring, and a null display name or number yields null instead of a
		 * record.
		 */
		fun mapFrom(cursor: Cursor, idx: List<Int>): PhoneNumberRecord? {
			val (idIdx, rawContactIdIdx, displayNameIdx, numberIdx) = idx
			return PhoneNumberRecord(
				id = cursor.getLong(idIdx),
				rawContactId = cursor.getLong(rawContactIdIdx),
				displayName = cursor.getStringOrNull(displayNameIdx) ?: return null,
				number = cursor.getStringOrNull(numberIdx) ?: return null,
			)
		}
	}
}

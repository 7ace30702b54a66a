/*
 * Maps one structured-name row of the contacts data table into a record, using a fixed projection
 * whose column order the mapper relies on.
 */
package app.contacts

import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import app.mapping.getStringOrNull

/**
 * [ContactsContract.CommonDataKinds.StructuredName]
 */
data class StructuredNameRecord(
	val rawContactId: Long,
	val firstName: String,
	val lastName: String,
) {

	companion object {

		private val projection = arrayOf(
			StructuredName.RAW_CONTACT_ID,
			StructuredName.GIVEN_NAME,
			StructuredName.FAMILY_NAME,
		)

		fun projection(): Array<String> = projection

		/**
		 * idx must hold the column indexes in projection order; fewer than three entries throws,
		 * and a null given or family name yields null instead of a record.
		 */
		fun mapFrom(cursor: Cursor, idx: List<Int>): StructuredNameRecord? {
			val (rawContactIdIdx, firstNameIdx, lastNameIdx) = idx
			return StructuredNameRecord(
				rawContactId = cursor.getLong(rawContactIdIdx),
				firstName = cursor.getStringOrNull(firstNameIdx) ?: return null,
				lastName = cursor.getStringOrNull(lastNameIdx) ?: return null,
			)
		}
	}
}

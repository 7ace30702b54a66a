package app.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.test.core.app.ApplicationProvider
import contacts2.PhoneNumberParser
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The phone's contacts offered for a BLIK phone transfer, as the reader's factory builds it with the app's number
 * parser: each number gets its contact's given and family name (a contact without a name row keeps its display name
 * as the first name), numbers the parser refuses are left out, and the same person with the same number appears
 * once.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsReaderTest {

    /** The device's contacts provider, answering as it would: numbers by display name, names by raw contact. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            if (uri == Phone.CONTENT_URI) {
                MatrixCursor(projection).apply {
                    addRow(arrayOf(1L, 10L, "Anna Nowak", "+48 601 234 567"))
                    addRow(arrayOf(2L, 10L, "Anna Nowak", "601234567"))
                    addRow(arrayOf(3L, 11L, "Bob", "602 345 678"))
                    addRow(arrayOf(4L, 12L, "Carl", "12"))
                }
            } else {
                MatrixCursor(projection).apply {
                    addRow(arrayOf(10L, "Anna", "Nowak"))
                    addRow(arrayOf(12L, "Carl", "Kowalski"))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun eachNumberComesWithItsContactsNameOnceAndRefusedNumbersAreLeftOut() {
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val reader = ContactsReaderFactory.create(
            Provider { ApplicationProvider.getApplicationContext<Context>() }, Provider { PhoneNumberParser() }).get()

        val contacts = reader.matchContacts().map { listOf(it.id, it.firstName, it.lastName, it.phoneNumber.msisdn) }

        assertEquals(listOf(listOf(1L, "Anna", "Nowak", "48601234567"), listOf(3L, "Bob", null, "48602345678")), contacts)
    }
}

/*
 * Turns a collection of device contacts into one flat display list of headers and contact items.
 * buildList drops contacts with empty names. It then appends contacts whose name starts with a
 * letter, ordered by a shared Polish collator, followed by every other named contact ordered by
 * ContactNameComparator. With headers on, a header is inserted whenever the uppercased first
 * character changes, and a "#" header opens the non-letter group. With headers off, only a blank
 * header opens the list. Each item carries computed initials and a formatted phone number.
 */
package contacts.list

import blik2.BlikDeviceContactModel
import contactmodel.Contact
import contactmodel.ContactHeader
import contactmodel.ContactItem
import ui.phone.format.formatPhoneNumber
import util.comparison.ComparisonFacade
import java.text.Collator
import java.util.Locale

class ContactListBuilder {

    // Without section headers the list still opens with a single empty header
    private fun addBlankHeader(list: MutableList<Contact>) {
        list.add(ContactHeader(""))
    }

    /**
     * Returns the first character now in effect so the caller can pass it into the next call. A
     * header is added only on a change, so "anna" followed by "Adam" share one "A" header.
     */
    private fun addSectionHeader(
        list: MutableList<Contact>,
        contact: BlikDeviceContactModel,
        currentFirstCharacter: String
    ): String {
        val firstCharacter = when {
            contact.name.isNotEmpty() -> contact.name.first().uppercase()
            else -> ""
        }
        return if (firstCharacter != currentFirstCharacter) {
            list.add(ContactHeader(firstCharacter))
            firstCharacter
        } else {
            currentFirstCharacter
        }
    }

    private fun addLetterContacts(
        list: MutableList<Contact>,
        contacts: List<BlikDeviceContactModel>,
        withHeaders: Boolean
    ) {
        // Only the first character is tested, so names starting with a digit, symbol or space go
        // to addOtherContacts, whose filter is the exact complement. Each named contact therefore
        // lands in one group.
        val letterContacts = contacts.filter { it.name.firstOrNull()?.isLetter() == true }
        // Letter names give a non-empty uppercased character, which never equals "", so the first
        // letter contact always opens a header.
        var currentFirstCharacter = ""
        letterContacts.sortedWith(CollatorComparator(collator)).forEach { contact ->
            if (withHeaders) {
                currentFirstCharacter = addSectionHeader(
                    list,
                    contact,
                    currentFirstCharacter
                )
            }
            list += contact.toContactItem()
        }
    }

    private fun addOtherContacts(
        list: MutableList<Contact>,
        contacts: List<BlikDeviceContactModel>,
        withHeaders: Boolean
    ) {
        val otherContacts =
            contacts.filter { it.name.firstOrNull()?.isLetter() != true }.sortedWith(
                ContactNameComparator()
            )
        // The "#" header is skipped when no contact falls outside the letter group.
        if (otherContacts.isNotEmpty()) {
            if (withHeaders) {
                list.add(ContactHeader("#"))
            }
            otherContacts.forEach { contact ->
                list += contact.toContactItem()
            }
        }
    }

    private fun BlikDeviceContactModel.toContactItem() =
        ContactItem(
            initials = getInitials(this),
            name = name,
            phoneNumber = phoneNumber.formatPhoneNumber(),
            hasBlik = hasBlik
        )

    private fun getInitials(contact: BlikDeviceContactModel): String {
        // Runs of spaces are collapsed first, so "jan   kowalski" splits into two words and gives
        // "JK", while "anna" falls to the single-character case and gives "A".
        val nameSplitted = contact.name.replace(" +".toRegex(), " ").split(" ")
        return when {
            nameSplitted.size >= 2 && nameSplitted.first().isNotEmpty() && nameSplitted[1].isNotEmpty() -> "${nameSplitted.first().first()}${nameSplitted[1].first()}"
            contact.name.isNotEmpty() -> contact.name.first().toString()
            else -> ""
        }.uppercase(Locale.getDefault())
    }

    fun buildList(
        contacts: Collection<BlikDeviceContactModel>,
        withHeaders: Boolean
    ): List<Contact> =
        ArrayList<Contact>().apply {
            // Unnamed contacts are excluded, and if none remain the result is an empty list with
            // no blank header.
            val namedContacts = contacts.filter { it.name.isNotEmpty() }
            if (namedContacts.isNotEmpty()) {
                if (!withHeaders) {
                    addBlankHeader(this)
                }
                addLetterContacts(
                    list = this,
                    contacts = namedContacts,
                    withHeaders = withHeaders
                )
                addOtherContacts(
                    list = this,
                    contacts = namedContacts,
                    withHeaders = withHeaders
                )
            }
        }

    class ContactNameComparator : Comparator<BlikDeviceContactModel> {
        override fun compare(o1: BlikDeviceContactModel, o2: BlikDeviceContactModel): Int {
            return ComparisonFacade.compareNullable(o1.name, o2.name)
        }
    }

    class CollatorComparator(private val collator: Collator) :
        Comparator<BlikDeviceContactModel> {
        override fun compare(
            o1: BlikDeviceContactModel,
            o2: BlikDeviceContactModel
        ): Int {
            return collator.compare(o1.name, o2.name)
        }
    }

    companion object {
        /**
         * A single collator for the Polish locale, shared by every builder and used only for
         * ordering the letter group.
         */
        private val collator = Collator.getInstance(Locale("pl", "PL"))
    }

}

/*
 * Flattens topup contacts into a display list. Contacts whose names start with a letter come
 * first, ordered by a Polish-locale collator, and the rest follow in plain string order. With
 * headers on, letter contacts get one header per uppercase initial and the rest share a single '#'
 * header. With headers off, one empty header leads the list.
 */
package contacts.sections

import java.text.Collator
import java.util.Locale
import text.watch.toListItem
import topup.TopupContact
import topup.contact.TopupContactHeaderItem as TopupContactHeader
import topup.contact.TopupContactItem

class ContactSectioner {
    private fun addEmptyHeader(list: MutableList<TopupContactItem>) {
        list.add(TopupContactHeader(""))
    }

    private fun addSectionHeader(
        list: MutableList<TopupContactItem>,
        contact: TopupContact,
        currentFirstCharacter: String
    ): String {
        val firstCharacter = contact.name.takeIf { it.isNotEmpty() }?.first()?.toString()?.uppercase() ?: ""
        // Initials are uppercased before comparing, so 'adam' and 'Anna' share one 'A' header, and
        // the starting empty value makes the first contact always open a section.
        if (firstCharacter != currentFirstCharacter) {
            list.add(TopupContactHeader(firstCharacter))
            return firstCharacter
        }
        return currentFirstCharacter
    }

    private fun addLetterContacts(
        list: MutableList<TopupContactItem>,
        contacts: List<TopupContact>,
        withHeaders: Boolean
    ) {
        var currentFirstCharacter = ""
        contacts
            .filter { contact -> contact.name.firstOrNull()?.isLetter() ?: false }
            .sortedWith { o1, o2 -> collator.compare(o1.name, o2.name) }
            .forEach { contact ->
                if (withHeaders) currentFirstCharacter = addSectionHeader(list, contact, currentFirstCharacter)
                list.add(contact.toListItem())
            }
    }

    private fun addNonLetterContacts(
        list: MutableList<TopupContactItem>,
        contacts: List<TopupContact>,
        withHeaders: Boolean
    ) {
        contacts
            .filterNot { contact -> contact.name.firstOrNull()?.isLetter() ?: false }
            .sortedWith { o1, o2 -> o1.name.compareTo(o2.name) }
            .takeIf { sortedContacts -> sortedContacts.isNotEmpty() }
            ?.let { sortedContacts ->
                if (withHeaders) list.add(TopupContactHeader("#"))
                sortedContacts.forEach {
                    list.add(it.toListItem())
                }
            }
    }

    /**
     * For 'bob', 'Anna' and '7eleven' with headers, the result is A, Anna, B, bob, #, 7eleven.
     */
    fun buildSections(contacts: List<TopupContact>, withHeaders: Boolean): MutableList<TopupContactItem> {
        val list = mutableListOf<TopupContactItem>()
        // Empty names are dropped first, and if none remain the result is an empty list with no
        // headers at all.
        contacts
            .filter { contact -> contact.name.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.apply {
                // Without section headers, the list starts with a single empty header
                if (!withHeaders) {
                    addEmptyHeader(list)
                }
                addLetterContacts(list, this, withHeaders)
                addNonLetterContacts(list, this, withHeaders)
            }
        return list
    }

    companion object {
        private val collator = Collator.getInstance(Locale("pl", "PL"))
    }
}

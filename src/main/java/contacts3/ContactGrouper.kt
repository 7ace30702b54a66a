/*
 * Sorts BLIK contacts by display name with a Polish-locale Collator, groups them by the first
 * character of the name and converts each contact to a BlikContactItem. Sorting runs before
 * groupBy, so each group keeps collation order. The keys also appear in the order of their first
 * sorted contact.
 */
package contacts3

import app.blik.contacts.BlikContactItem
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import java.text.Collator
import java.util.Locale

class ContactGrouper {

    fun groupByInitial(contacts: List<BlikContactModel>): Map<String, List<BlikContactItem>> =
        contacts.sortedWith(comparator)
            .groupBy { initialOf(it) }.mapValues { entry ->
                entry.value.map { c ->
                    BlikContactItem(
                        id = c.id,
                        name = c.displayName,
                        phoneNumber = c.phoneNumber.number,
                        hasBlik = c.hasBlik,
                    )
                }
            }

    // Contacts whose name does not start with a letter are grouped under "#".
    private fun initialOf(contact: BlikContactModel): String {
        // first() throws NoSuchElementException on an empty displayName, so every name must be
        // non-empty.
        val firstChar = contact.displayName.first()
        return when {
            // The letter is kept as is, so "ćma" and "Ćma" land under separate keys.
            firstChar.isLetter() -> firstChar.toString()
            else -> "#"
        }
    }

    private class ContactNameComparator(
        private val collator: Comparator<in String>,
    ) : Comparator<BlikContactModel> {

        override fun compare(o1: BlikContactModel, o2: BlikContactModel): Int = collator.compare(
            o1.displayName,
            o2.displayName
        )
    }



    companion object {
        private val collator = Collator.getInstance(Locale("pl", "PL"))
        private val comparator = ContactNameComparator(collator)
    }
}

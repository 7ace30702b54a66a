package text.watch

import topup.TopupContact
import topup.TopupContactModel
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem
import java.util.Locale

/**
 * Only TopupContactModel sets the last flag, as the inverse of `highAuthFlag`. Unknown contact types
 * show "N/A" as the number.
 */
fun TopupContact.toListItem(): TopupContactDataItem {
    return when (val contact = this) {
        is TopupContactModel ->
            TopupContactDataItem(
                getInitials(),
                contact.name,
                contact.phone.phoneNo,
                contact.phone.highAuthFlag.not()
            )
        is TopupPhoneContactModel ->
            TopupContactDataItem(
                getInitials(),
                contact.name,
                contact.phone
            )
        else ->
            TopupContactDataItem(
                getInitials(),
                contact.name,
                "N/A"
            )
    }
}

// First letters of the first two words, or the first letter of the name when it is a single word
private fun TopupContact.getInitials(): String {
    // Runs of spaces collapse first, so "Ann   Lee" splits into Ann and Lee, giving "AL".
    val words =
        this.name
            .replace(Regex(" +"), " ")
            .split(" ")
    val initials =
        if (words.size >= 2) {
            "" + words[0].first() + words[1].first()
        } else {
            this.name.first().toString()
        }

    // Uses the device's default locale for uppercasing.
    return initials.uppercase(Locale.getDefault())
}

/*
 * Lists the one-off outcomes of the top-up contacts screen: pick a contact, import phone contacts,
 * cancel, retry, or report an initial error.
 */
package topup.contacts

import com.calnono.one.domain.error.GlobalErrorType
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem

sealed class ContactsEffect {

    data class ChooseContact(val topupContact: TopupContactDataItem) : ContactsEffect()

    /**
     * A plain class, not a data class, so two instances holding equal lists are not equal.
     */
    class ImportPhoneContacts(val phoneContacts: List<TopupPhoneContactModel>) :
        ContactsEffect()

    object Cancel : ContactsEffect()

    object Retry : ContactsEffect()

    data class InitialError(val errorType: GlobalErrorType) : ContactsEffect()
}

/*
 * Screen actions for phone contacts; ChooseContact carries the tapped contact.
 */
package topup.contacts.state

import topup.contact.TopupContactDataItem

internal sealed class PhoneContactsAction {
    data class ChooseContact(val topupContact: TopupContactDataItem) : PhoneContactsAction()
}

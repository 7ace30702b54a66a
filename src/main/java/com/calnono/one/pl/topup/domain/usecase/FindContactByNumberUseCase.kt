/*
 * Looks up a contact for a phone number by comparing normalized numbers, checking the bank contact
 * list before the phone book list.
 */
package com.calnono.one.pl.topup.domain.usecase

import phone.normalizePhoneNumber
import topup.TopupContact
import topup.TopupContactModel
import topup.TopupPhoneContactModel

class FindContactByNumberUseCase {
  operator fun invoke(
      santanderContacts: List<TopupContactModel>,
      phoneContacts: List<TopupPhoneContactModel>,
      numberToFind: String
  ): TopupContact? {
    // Contacts from the bank take precedence over phone book contacts
    val foundContact = santanderContacts.find { santanderContacts ->
      normalizePhoneNumber(santanderContacts.phone.phoneNo).contains(normalizePhoneNumber(numberToFind))
    }
    // This runs only when no bank contact matched. In each list the first entry in list order
    // wins, and a match means the stored normalized number contains the searched one. For example,
    // if the normalized forms are 48600100200 and 600100200, the contact matches. Null means
    // neither list matched.
    return foundContact ?: phoneContacts.find { phoneContact ->
      normalizePhoneNumber(phoneContact.phone).contains(
          normalizePhoneNumber(numberToFind)
      )
    }
  }
}

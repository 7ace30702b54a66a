package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.model

import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import java.io.Serializable

/**
 * The recipient picked on the BLIK phone-transfer contacts screen: a phone-book contact, or a number typed in by hand.
 * Serializable, as PhoneTransferViewModel keeps it in its SavedStateHandle.
 */
sealed interface BlikContactSelection : Serializable {
    data class Phonebook(val contact: BlikContactModel) : BlikContactSelection

    data object Custom : BlikContactSelection
}

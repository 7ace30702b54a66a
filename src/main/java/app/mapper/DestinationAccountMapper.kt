/*
 * Maps a destination account DTO and the chosen phone number to the BLIK destination model.
 */
package app.mapper

import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.DestinationAccountDto
import com.calnono.one.pl.domain.contacts.PhoneNumber

/**
 * Only the digits of the number are kept, e.g. "PL61 1090" becomes "611090". The alias is the
 * caller's phone number, not DTO data.
 */
internal fun DestinationAccountDto.toDestinationAccount(phoneNumber: PhoneNumber) = BlikDestinationAccountModel(
    iban = this.number.filter { it.isDigit() },
    isInternal = isInternal,
    alias = phoneNumber
)

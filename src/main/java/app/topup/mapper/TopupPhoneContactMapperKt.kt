package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.TopupPhoneContactDto
import phone.number.normalizePhoneNumber
import topup.TopupPhoneContactModel

/**
 * Keeps the contact name and passes the phone through normalizePhoneNumber before it reaches the
 * model.
 */
fun TopupPhoneContactDto.toContactModel(): TopupPhoneContactModel =
    TopupPhoneContactModel(
        name = this.name,
        phone = this.phone.normalizePhoneNumber()
    )

package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.Phone
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import phone.number.normalizePhoneNumber
import topup.TopupContactModel
import topup.TopupPhoneParams

/**
 * Maps a saved contact DTO to TopupContactModel, using its alias as the name. The nested Phone
 * keeps its operator id and high-auth flag, and its number is normalized with
 * normalizePhoneNumber.
 */
fun Phone.toPhoneModel(): TopupPhoneParams =
    TopupPhoneParams(
        gsmOperatorId = gsmOperatorId,
        highAuthFlag = highAuthFlag,
        phoneNo = phoneNo.normalizePhoneNumber()
    )

fun TopupSantanderContactDto.toSantanderContactModel(): TopupContactModel =
    TopupContactModel(
        name = alias,
        phone = phone.toPhoneModel(),
    )

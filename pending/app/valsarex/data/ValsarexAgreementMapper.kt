/*
 * Converts between agreement domain models and remote DTOs in both directions: accept actions and
 * their items go out as DTOs, while accepted autopay agreements and agreement contents come back
 * as domain objects. Fields are copied one to one, apart from languageCode, which becomes
 * language, and mandatory, which the caller passes in.
 */
package app.valsarex.data

import app.agreement.AcceptValsarexAgreementsAction
import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import app.agreement.ValsarexAgreement
import app.agreement.ValsarexAgreementItem
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptValsarexAgreementsDTO
import com.calnono.one.pl.data.remote.valsarex.dto.AcceptedAutopayAgreementDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValsarexAgreementDTO
import com.calnono.one.pl.data.remote.valsarex.dto.ValsarexAgreementItemDTO

/**
 * Items keep their order, and an action with no items yields a DTO with an empty list.
 */
fun AcceptValsarexAgreementsAction.toAcceptValsarexAgreementsDTO(): AcceptValsarexAgreementsDTO {
    return AcceptValsarexAgreementsDTO(
        list = items.map { item ->
            item.toValsarexAgreementItemDTO()
        }
    )
}

fun ValsarexAgreementItem.toValsarexAgreementItemDTO(): ValsarexAgreementItemDTO {
    return ValsarexAgreementItemDTO(
        id = id,
        payId = payId,
        appId = appId,
        account = account,
        accountOwner = accountOwner,
        approved = approved,
        contentId = contentId,
        contentTitle = contentTitle,
        createdDate = createdDate
    )
}

fun AcceptedAutopayAgreementDTO.toAcceptedAutopayAgreement(): AutopayAgreement {
    return AutopayAgreement(
        nik = nik,
        account = account,
        approved = approved,
        category = category,
        code = code,
        revocable = revocable,
        contentId = contentId
    )
}

/**
 * Mandatory comes from the argument, not from this DTO; getCards passes the enclosing definition's
 * flag, so every content entry inherits it.
 */
fun ValsarexAgreementDTO.toAgreement(
    mandatory: Boolean
): ValsarexAgreement {
    return ValsarexAgreement(
        id = id,
        language = languageCode,
        title = title,
        content = content,
        mandatory = mandatory
    )
}

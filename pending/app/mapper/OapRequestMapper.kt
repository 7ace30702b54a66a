/*
 * Turns a BLIK form into the OAP authorization-id request, sending amount, currency, IBAN and
 * recipient, with a notification requested.
 */
package app.mapper

import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO

internal fun BlikFormModel.toOapAuthorizationRequest(): OapRequestAuthorizationIdDTO = OapRequestAuthorizationIdDTO(
    appCode = 466,
    country = "PL",
    composedAmount = listOf(amount.toString(), "PLN", destinationAccount.iban, recipient),
    otp = requireNotNull(challenge),
    amount = OAPNotifyDeviceAmountDTO(amount, "PLN"),
    sendNotification = true
)

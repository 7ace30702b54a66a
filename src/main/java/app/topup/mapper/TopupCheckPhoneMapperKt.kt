/*
 * Plain field copies for the phone check call. The request model becomes the outgoing DTO with
 * operator id, msisdn and reload amount, and the response DTO's reloadPossible and result become
 * the domain model.
 */
package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneRequestDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneResponseDto
import topup.TopupCheckPhoneRequestModel
import topup.TopupCheckPhoneResponseModel

fun TopupCheckPhoneRequestModel.toCheckPhoneRequest(): TopupCheckPhoneRequestDto =
    TopupCheckPhoneRequestDto(
        idOperator = idOperator,
        msisdn = msisdn,
        reloadAmount = reloadAmount
    )

fun TopupCheckPhoneResponseDto.toCheckPhoneModel(): TopupCheckPhoneResponseModel =
    TopupCheckPhoneResponseModel(
        reloadPossible = this.reloadPossible,
        result = this.result
    )

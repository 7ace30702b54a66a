/*
 * Turns the create-check request model into the network DTO and splits the ticket's amount model
 * into a plain value and its currency code.
 */
package app.blik.mapper

import blik2.BlikCreateCheckRequestModel
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCreateCheckRequestDto

class CreateCheckRequestMapper {

    fun map(requestModel: BlikCreateCheckRequestModel): BlikCreateCheckRequestDto =
        BlikCreateCheckRequestDto(
            ticketTime = requestModel.ticketTime,
            ticketName = requestModel.ticketName,
            ticketAmount = requestModel.ticketAmount.value,
            ticketCurrency = requestModel.ticketAmount.currency.code
        )
}

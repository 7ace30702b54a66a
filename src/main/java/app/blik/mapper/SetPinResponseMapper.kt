/*
 * Maps the set-PIN response to its model and keeps only the auth code id from the DTO.
 */
package app.blik.mapper

import blik2.BlikCheckSetPinModel
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckSetPinResponseDto

class SetPinResponseMapper {

    fun map(dto: BlikCheckSetPinResponseDto): BlikCheckSetPinModel =
        BlikCheckSetPinModel(dto.authCodeId)
}

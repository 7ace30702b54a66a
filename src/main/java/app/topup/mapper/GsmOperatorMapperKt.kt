/*
 * Copies a GSM operator DTO's id, blueMediaId and name unchanged into the domain GsmOperatorModel.
 */
package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.GsmOperatorDto
import topup.GsmOperatorModel

fun GsmOperatorDto.toModel(): GsmOperatorModel =
    GsmOperatorModel(
        id = id,
        blueMediaId = blueMediaId,
        name = name
    )

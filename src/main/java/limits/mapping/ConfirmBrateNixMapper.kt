package limits.mapping

import app.limits.ConfirmBrateNixRequestModel
import com.calnono.one.pl.data.remote.quadazo.dto.ConfirmBrateNixRequestDto

/**
 * Perform transformation from [app.limits.ConfirmBrateNixRequestModel] to [ConfirmBrateNixRequestDto]
 *
 * @return new [ConfirmBrateNixRequestDto] object.
 */
fun ConfirmBrateNixRequestModel.toConfirmBrateNixRequestDto(): ConfirmBrateNixRequestDto =
    ConfirmBrateNixRequestDto(this.challenge, this.agrSignature)

package limits.mapping

import app.limits.InitializeBrateNixRequestModel
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixRequestDto
import com.calnono.one.pl.data.remote.quadazo.dto.InitializeBrateNixResponseDto

/**
 * Perform transformation from [app.limits.InitializeBrateNixRequestModel] to [InitializeBrateNixRequestDto]
 *
 * @return new [InitializeBrateNixRequestDto] object.
 */
fun InitializeBrateNixRequestModel.toInitializeBrateNixRequestDto(): InitializeBrateNixRequestDto =
    InitializeBrateNixRequestDto(this.mobile, this.withAuthorization, this.withoutAuthorization)

/**
 * Perform transformation from [InitializeBrateNixResponseDto] to [app.limits.InitializeBrateNixResponseModel]
 *
 * @return new [app.limits.InitializeBrateNixResponseModel] object.
 */
fun InitializeBrateNixResponseDto.toChallengeModel(): app.limits.InitializeBrateNixResponseModel =
    app.limits.InitializeBrateNixResponseModel(this.challenge, this.agrSignature)

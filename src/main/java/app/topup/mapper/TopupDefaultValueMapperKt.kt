package app.topup.mapper

import com.calnono.one.pl.data.feature.transfersettings.dto.TopupDefaultValueDto
import topup.TopupDefaultValueModel

/**
 * Copies a default top-up value DTO's id, defValue and reqAcceptance unchanged into its domain
 * model.
 */
fun TopupDefaultValueDto.toModel(): TopupDefaultValueModel =
    TopupDefaultValueModel(
        id = id,
        defValue = defValue,
        reqAcceptance = reqAcceptance
    )

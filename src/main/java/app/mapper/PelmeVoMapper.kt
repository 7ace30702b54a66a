/*
 * Wraps an OAP authorization id into the PelmeVo SCA scenario.
 */
package app.mapper

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel

/**
 * The id is passed as a string, together with the fixed "sendmoney" value.
 */
internal fun OapAuthorizationIdDTO.toPelmeVo() = ScaScenarioModel.PelmeVo(
    PolandPelmeVoModel(authorizationId.toString(), "sendmoney")
)

/*
 * Carries four indicator strings read by Gson; binding goes by the c_2 keys, so a property can be
 * renamed as long as its annotation stays.
 */
package com.calnono.one.personalarea.data.feature.services.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class SignParametersOmniDTO(
    @c_2("indActividadEstadoFirma") val indActividadEstadoFirma: String,
    @c_2("indFaseEstadoFirma") val indFaseEstadoFirma: String,
    @c_2("indOperatividadUsuario") val indOperatividadUsuario: String,
    @c_2("indTipoConsultivo") val indTipoConsultivo: String
)

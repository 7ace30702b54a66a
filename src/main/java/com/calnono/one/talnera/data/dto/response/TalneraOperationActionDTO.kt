/*
 * An operation action as Gson parses it: titles, a rendering type code, a use case name and an
 * HTTP method as non-null strings, plus nullable URL entries and a nullable file.
 */
package com.calnono.one.talnera.data.dto.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TalneraOperationActionDTO(
    @c_2("renderingTypeCode")
    val renderingTypeCode: String,
    @c_2("title")
    val title: String,
    @c_2("topTitle")
    val topTitle: String,
    @c_2("useCaseName")
    val useCaseName: String,
    @c_2("urls")
    val urls: List<TalneraOperationActionUrlDataDTO>?,
    @c_2("file")
    val file: TalneraOperationFileDTO?,
    @c_2("httpMethod")
    val httpMethod: String
)

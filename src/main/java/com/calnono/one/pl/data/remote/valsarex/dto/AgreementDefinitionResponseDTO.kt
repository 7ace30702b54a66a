package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is non-null; contents holds ValsarexAgreementDTO entries and may be empty.
 */
@Keep
data class AgreementDefinitionResponseDTO(
    @c_2("code")
    val code: String,
    @c_2("category")
    val category: String,
    @c_2("mandatory")
    val mandatory: Boolean,
    @c_2("revocable")
    val revocable: Boolean,
    @c_2("sequence")
    val sequence: Long,
    @c_2("contents")
    val contents: List<ValsarexAgreementDTO>
)

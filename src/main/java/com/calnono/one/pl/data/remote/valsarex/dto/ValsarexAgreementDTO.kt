/*
 * Describes one agreement text, found by id, in the language given by languageCode.
 */
package com.calnono.one.pl.data.remote.valsarex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The title and content are plain strings, with no length limit in this class.
 */
@Keep
data class ValsarexAgreementDTO(
    @c_2("id")
    val id: Long,
    @c_2("languageCode")
    val languageCode: String,
    @c_2("title")
    val title: String,
    @c_2("content")
    val content: String
)

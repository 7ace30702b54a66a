/*
 * Describes one FAQ entry: a required question and answer, plus optional media, action and
 * keywords.
 */
package com.calnono.one.publicfiles.faqs.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqDTO(
    @SerializedName("id_faq") val id: String? = null,
    val question: String,
    val answer: String,
    val icon: String? = null,
    val image: String? = null,
    val video: String? = null,
    val action: FaqActionDTO? = null,
    val keyWords: List<String>? = null
)

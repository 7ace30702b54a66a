/*
 * Holds an FAQ entry's optional action: a type and its data.
 */
package com.calnono.one.publicfiles.faqs.model

import androidx.annotation.Keep

@Keep
data class FaqActionDTO (
    val type: String? = null,
    val data: FaqActionDataDTO? = null
)

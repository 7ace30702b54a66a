/*
 * Carries an action's optional fields, including string parameters keyed by name; every property
 * defaults to null.
 */
package com.calnono.one.publicfiles.faqs.model

import androidx.annotation.Keep

@Keep
data class FaqActionDataDTO (
    val id: String? = null,
    val titleLink : String? = null,
    val title: String? = null,
    val openUrl :String? = null,
    val closeUrl: String? = null,
    val parameters: Map<String,String>? = null
)

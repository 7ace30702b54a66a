/*
 * Describes one configuration; the shortcuts and faqs JSON keys map to lists of integer ids,
 * alongside a search bar flag.
 */
package com.calnono.one.publicfiles.lordatix.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LordaTixConfigurationDTO(
    val id: String,
    val enabledSearchBar: Boolean,
    @SerializedName("shortcuts") val shortcutsList: List<Int>,
    @SerializedName("faqs") val faqsList: List<Int>,
)

/*
 * Ties a search entry's title, icon and keywords to a deep link, and the JSON key deepLink fills
 * deeplink.
 */
package com.calnono.one.publicfiles.searchkeywords.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class GlobalAppKeywordsDTO(
    val title: String,
    val icon: String,
    @c_2("deepLink") val deeplink: String,
    val keyWords: List<String>
)

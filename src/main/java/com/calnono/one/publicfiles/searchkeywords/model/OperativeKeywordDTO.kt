/*
 * Has the same shape as GlobalAppKeywordsDTO: title, icon and keywords, plus a deep link read from
 * the JSON key deepLink.
 */
package com.calnono.one.publicfiles.searchkeywords.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
class OperativeKeywordDTO(
    val title: String,
    val icon: String,
    @c_2("deepLink") val deeplink: String,
    val keyWords: List<String>
)

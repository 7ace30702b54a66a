/*
 * Names an icon and the window it applies to, with StartDate, EndDate and IconName read from JSON
 * keys of those names.
 */
package com.calnono.one.publicfiles.accountsinfo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class IconInfoDTO (
    @SerializedName("StartDate")
    val startDate: Date?,
    @SerializedName("EndDate")
    val endDate: Date?,
    @SerializedName("IconName")
    val iconName: String?
) {
    /**
     * Dates print through Date.toString, and a null field prints as null.
     */
    override fun toString(): String {
        return "IconInfoDTO{" +
            "startDate=" + startDate + '\'' +
            "endDate=" + endDate + '\'' +
            "iconName=" + iconName + '\'' +
            '}'
    }
}

/*
 * Gson model of one contact area: a title, a subtitle read from "desc" and phone numbers from
 * "numbers".
 */
package com.calnono.one.publicfiles.usersegments.model.contacts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactAreaContentDTO(
    val title: String? = null,
    @SerializedName(value = "desc")
    val subtitle: String? = null,
    @SerializedName(value = "numbers")
    val phoneList: List<String>? = null
)

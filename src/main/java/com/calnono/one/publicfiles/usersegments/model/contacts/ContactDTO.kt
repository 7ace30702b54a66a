/*
 * Groups a segment's contact channels: three phone-style areas, the first read from JSON key
 * "superlinea", plus Twitter, Facebook, WhatsApp and mail links, each nullable.
 */
package com.calnono.one.publicfiles.usersegments.model.contacts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactDTO(
    @SerializedName(value = "superlinea")
    val superline: ContactAreaContentDTO? = null,
    val cardBlock: ContactAreaContentDTO? = null,
    val fraudFeedback: ContactAreaContentDTO? = null,
    val contactTwitter: SocialNetworksContactDTO? = null,
    val contactFacebook: SocialNetworksContactDTO? = null,
    val contactWhatsapp: SocialNetworksContactDTO? = null,
    val contactMail: SocialNetworksContactDTO? = null
)

/*
 * One contact channel's activity flag, links, mail, phone and hint.
 */
package com.calnono.one.publicfiles.usersegments.model.contacts

import androidx.annotation.Keep

@Keep
data class SocialNetworksContactDTO(
    val active: String,
    val url: String,
    val appUrl: String,
    val mail: String,
    val phone: String,
    val hint: String
) {
    /**
     * Only "Y" or "y" counts as active.
     */
    fun isActive() = "Y".equals(active, true)
}

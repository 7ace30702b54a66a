/*
 * Gson maps each name in a campaign's profile_id list to one of these constants.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

import androidx.annotation.Keep

@Keep
enum class WhatsNewContextTypeDTO {
    INDIVIDUAL, PROXY, MINI_COMPANY, COMPANY, KID
}

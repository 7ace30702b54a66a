/*
 * Gson model of user settings: nested CyveRen and limits objects, three flags and a nullable
 * label.
 */
package com.calnono.one.pl.data.remote.blik.settingsv2.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikUserSettingsDto(
    @c_2("p2p")
    val p2p: CyveRenSettingsDto,
    @c_2("limits")
    val limits: BlikLimitsSettingsDto,
    @c_2("evtaRelBeforeLogin")
    val evtaRelBeforeLogin: Boolean,
    @c_2("noLoginPayment")
    val noLoginPayment: Boolean,
    @c_2("blikLabel")
    val blikLabel: String?,
    @c_2("noLoginDetails")
    val noLoginDetails: Boolean
)

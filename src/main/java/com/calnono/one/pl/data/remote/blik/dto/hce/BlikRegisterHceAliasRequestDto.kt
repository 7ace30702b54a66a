/*
 * Gson serializes this into a request body that registers an alias along with HCE device and key
 * data, writing each property under the JSON key named in its annotation.
 */
package com.calnono.one.pl.data.remote.blik.dto.hce

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class BlikRegisterHceAliasRequestDto(
    @c_2("aliasLabel") val aliasLabel: String,
    @c_2("alias") val alias: String,
    @c_2("hcePlatform") val hcePlatform: String,
    @c_2("hceDeviceFingerprint") val hceDeviceFingerprint: String,
    @c_2("hcePinblock") val hcePinblock: String,
    @c_2("hceRGK") val hceRGK: String,
    @c_2("hceSTPubkeyFingerprint") val hceSTPubkeyFingerprint: String,
    @c_2("hcePushId") val hcePushId: String,
    @c_2("hceOsName") val hceOsName: String,
    @c_2("hceOsVersion") val hceOsVersion: String,
    @c_2("hceAppVersion") val hceAppVersion: String
)

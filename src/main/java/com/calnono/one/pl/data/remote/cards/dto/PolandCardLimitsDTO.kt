/*
 * Describes one card limit as Gson reads it from JSON: counts are Short values, amounts are nested
 * PolandAmountDTO objects, and plain strings hold the description, cycle and control name.
 */
package com.calnono.one.pl.data.remote.cards.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO

/**
 * Gson fills these properties by reflection, so a key missing from the JSON can leave a non-null
 * property null at runtime, and each Short can hold only values from -32768 to 32767.
 */
@Keep
data class PolandCardLimitsDTO(
    @SerializedName("ircActiveLimitAmt") val ircRoaming: Boolean,
    @SerializedName("ircActiveLimitCount") val ircActiveLimitCount: Boolean,
    @SerializedName("ircMaxLimitCount") val ircMaxLimitCount: Short,
    @SerializedName("ircLimitCount") val ircLimitCount: Short,
    @SerializedName("ircAvlLimitCount") val ircAvlLimitCount: Short,
    @SerializedName("ircMinLimitAmt") val ircMinLimitAmt: PolandAmountDTO,
    @SerializedName("ircMaxLimitAmt") val ircMaxLimitAmt: PolandAmountDTO,
    @SerializedName("ircLimitAmt") val ircLimitAmt: PolandAmountDTO,
    @SerializedName("ircAvlLimitAmt") val ircAvlLimitAmt: PolandAmountDTO,
    @SerializedName("ircDescr") val ircDescription: String,
    @SerializedName("ircCycleDescr") val ircCycleDescription: String,
    @SerializedName("ircCycle") val ircCycle: String,
    @SerializedName("ircControlName") val ircControlName: String,
)

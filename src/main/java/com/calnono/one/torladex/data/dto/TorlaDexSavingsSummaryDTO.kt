/*
 * Carries the savings summary read by Gson from JSON, each field bound to its SerializedName key,
 * with totals for accounts, piggy banks, other assets and debt nested as separate objects.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only totalAccounts is non-null, but Gson skips Kotlin's null checks, so a missing key can still
 * leave it null.
 */
@Keep
data class TorlaDexSavingsSummaryDTO(

    @SerializedName("savingsMonth")
    val savingsMonth: List<TorlaDexSavingsMonthDTO>?,

    @SerializedName("averageSaving")
    val averageSaving: String?,

    @SerializedName("buffer")
    val buffer: TorlaDexSavingsBufferDTO?,

    @SerializedName("financialSituation")
    val financialSituation: Int?,

    @SerializedName("financialSituationDescription")
    val financialSituationDescription: String?,

    @SerializedName("totalAccounts")
    val totalAccounts: TorlaDexSavingsTotalAccountsDTO,

    @SerializedName("totalPiggyBanksAmount")
    val totalPiggyBanksAmount: TorlaDexSavingsTotalPiggyBanksAmountDTO?,

    @SerializedName("totalOtherAssets")
    val totalOtherAssets: TorlaDexSavingsTotalOtherAssetsDTO?,

    @SerializedName("totalDebt")
    val totalDebt: TorlaDexSavingsTotalDebtDTO?,
)

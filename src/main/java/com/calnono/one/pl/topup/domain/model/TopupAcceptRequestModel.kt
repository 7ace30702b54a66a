/*
 * Carries the values needed to accept a topup; creditAccountData and username are var, so they can
 * be reassigned after construction.
 */
package com.calnono.one.pl.topup.domain.model

import androidx.annotation.Keep
import topup.TopupBankAccountModel

/**
 * Keep stops R8 or ProGuard from removing or renaming this class and its members.
 */
@Keep
data class TopupAcceptRequestModel(
    val debitAmountData: Int,
    val debitAccountData: TopupBankAccountModel,
    var creditAccountData: TopupBankAccountModel,
    val gsmNumber: String,
    val gsmOperatorId: Long,
    val title: String,
    var username: String = "",
    val recipientTrusted: Boolean,
    val scaSkipped: Boolean
)

/*
 * Groups a payee's id, alias, account, recipient type and stamp as read by Gson. The JSON keys
 * recipientType and trusted fill payeeRecipientType and isTrusted.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PayeeDTO(
    @c_2("payeeId")
    val payeeId: PayeeIdDTO,
    @c_2("alias")
    val alias: String,
    @c_2("account")
    val account: PayeeAccountDTO,
    @c_2("recipientType")
    val payeeRecipientType: PayeeRecipientTypeDTO,
    @c_2("trusted")
    val isTrusted: Boolean,
    @c_2("stamp")
    val stamp: Int
)

/*
 * Describes one payee as Gson reads it: the id, account and recipient type reuse sendmoney DTOs,
 * alongside an alias and a trusted flag.
 */
package com.calnono.one.pl.data.remote.solteno.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeAccountDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeIdDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.PayeeRecipientTypeDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * payeeRecipientType binds to the JSON key recipientType, so the property can be renamed without
 * changing the JSON.
 */
@Keep
data class PolishPayeeDTO(
    @c_2("payeeId") val payeeId: PayeeIdDTO,
    @c_2("alias") val alias: String,
    @c_2("account") val account: PayeeAccountDTO,
    @c_2("recipientType") val payeeRecipientType: PayeeRecipientTypeDTO,
    @c_2("trusted") val trusted: Boolean,
)

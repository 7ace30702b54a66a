/*
 * Describes a tax payee with the same id, alias and account as PayeeDTO, plus a phone block in
 * place of the recipient type.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PayeeTaxDTO(
    @c_2("payeeId")
    val payeeId: PayeeIdDTO,
    @c_2("alias")
    val alias: String,
    @c_2("account")
    val account: PayeeAccountDTO,
    @c_2("phone")
    val phone: PayeePhoneDTO
)

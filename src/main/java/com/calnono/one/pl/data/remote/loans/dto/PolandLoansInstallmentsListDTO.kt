/*
 * One page of loan installments with its paging data; both fields are nullable and may be missing.
 */
package com.calnono.one.pl.data.remote.loans.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PolandLoansInstallmentsListDTO(
    @c_2("installments") val installmentsList: List<PolandLoanInstallmentDTO>?,
    @c_2("page") val page: PolandLoanPageDTO?
)

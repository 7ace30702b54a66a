/*
 * Holds one response's product groups. Each JSON array is bound to a nullable list, so a group
 * that is missing or null arrives as null rather than as an empty list.
 */
package com.calnono.one.pl.data.remote.pg.dto

import app.poland.dto.PolandAccountDTO
import app.poland.dto.PolandDepositDTO
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PolandPGDTO(
    @SerializedName("accounts")
    val accountsList: List<PolandAccountDTO>?,
    @SerializedName("cards")
    val cardsList: List<PolandCardDTO>?,
    @SerializedName("deposits")
    val depositsList: List<PolandDepositDTO>?,
    @SerializedName("investmentFunds")
    val investmentsList: List<PolandInvestmentFundsDTO>?,
    @SerializedName("loans")
    val loansList: List<PolandLoanDTO>?,
    @SerializedName("insurances")
    val insurancesList: List<PolandInsuranceDTO>?,
    @SerializedName("savings")
    val savingsList: List<PolandQuavaVioDTO>?
)

package com.calnono.one.pl.data.remote.funds.dto

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Mutual fund transaction DTO
 * Delivers data about a mutual fund transaction
 * @property executionDate String. Date the transaction was executed.
 * @property submittedDate String. Date the transaction was submitted.
 * @property operName String. Mutual fund's operation name
 * @property amount PolandAmountDTO. Mutual fund's amount.
 * @property amountPln PolandAmountDTO. Mutual fund's amount in PLN currency.
 * @property units String. Mutual fund's amount of units.
 */
@Keep
data class PolandFundTransactionDTO(
    @c_2("executionDate") val executionDate: String,
    @c_2("submittedDate") val submittedDate: String,
    @c_2("operName") val operName: String,
    @c_2("amount") val amount: PolandAmountDTO,
    @c_2("amountPln") val amountPln: PolandAmountDTO,
    @c_2("units") val units: String
)

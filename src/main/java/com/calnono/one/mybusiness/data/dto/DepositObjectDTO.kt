package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Data class bridge to get the deposit object from the service
 */
@Keep
data class DepositObjectDTO(
    val deposit: CustomerDepositObjectDTO? = null,
    val bank: BankDTO? = null
)

/*
 * Pairs an optional insurance record with its bank, each null when missing.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class InvestmentInsurancesObjectDTO(
	val insurance: CustomerInvestmentInsurancesDTO? = null,
	val bank: BankDTO? = null
)

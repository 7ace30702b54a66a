/*
 * Groups a customer's business products into one immutable value, with one nullable slot per
 * product family plus totals. Several slots share a type, for example four AccountsDTO and two
 * LoansDTO fields, so only the property name tells them apart.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Each property defaults to null, so any product family left out at construction stays null.
 */
@Keep
data class MyBusinessCustomerServiceDTO(
    val totals: TotalsDTO? = null,
    val accounts: AccountsDTO? = null,
    val currentAccounts: AccountsDTO? = null,
    val savingsAccounts: AccountsDTO? = null,
    val creditAccounts: AccountsDTO? = null,
    val cards: CardsDTO? = null,
    val loans: LoansDTO? = null,
    val mortgages: LoansDTO? = null,
    val deposits: DepositsDTO? = null,
    val structuredDeposits: DepositsDTO? = null,
    val investmentFunds: InvestmentFundsDTO? = null,
    val pensions: PensionsDTO? = null,
    val securities: SecuritiesDTO? = null,
    val insurance: ProtectionInsurancesDTO? = null,
    val investmentsInsurance: InsurancesDTO? = null,
    val protectionInsurance: ProtectionInsurancesDTO? = null,
    val savingsInsurance: InsurancesDTO? = null,
    val managedPortfolios: ManagedPortfoliosDTO? = null,
    val unmanagedPortfolios: UnmanagedPortfoliosDTO? = null,
    val unitLinked: UnitLinkedDTO? = null,
    val merchants: MerchantsListDTO? = null,
    val creditorContracts: CreditorContractsDTO? = null
)

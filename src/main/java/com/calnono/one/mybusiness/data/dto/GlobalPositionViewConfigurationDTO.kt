/*
 * Groups twelve nullable view DTOs into one object; each defaults to null, so an instance may
 * carry any subset of them.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class GlobalPositionViewConfigurationDTO(
    val accountsView: AccountsViewDTO? = null,
    val savingsInsuranceView: SavingsInsuranceViewDTO? = null,
    val investmentZenviVel: InvestmentZenviVelDTO? = null,
    val managedPortfoliosView: ManagedPortfoliosViewDTO? = null,
    val unitLinkedPlansView: UnitLinkedPlansViewDTO? = null,
    val loansView: LoansViewDTO? = null,
    val cardsView: CardsViewDTO? = null,
    val pensionsView: PensionsViewDTO? = null,
    val depositsView: DepositsViewDTO? = null,
    val investmentsInsuranceView: InvestmentsInsuranceViewDTO? = null,
    val unmanagedPortfoliosView: UnmanagedPortfoliosViewDTO? = null,
    val securitiesView: SecuritiesViewDTO? = null
)

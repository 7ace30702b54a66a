/*
 * Holds one protection insurance policy: its identifier plus nested records for access agreement,
 * identification, certificate, product, contribution plan and portfolio, each nullable and
 * defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Keeps the class from being stripped by code shrinking.
 */
@Keep
data class ProtectionInsurancesObjectDTO(
    val insurancePolicyId: String? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val insuranceIdentification: InsuranceIdentificationDTO? = null,
    val certificate: CertificateDTO? = null,
    val insuranceProduct: InsuranceProductDTO? = null,
    val contributionPlan: ContributionPlanDTO? = null,
    val insurancePortfolio: InsurancePortfolioDTO? = null
)

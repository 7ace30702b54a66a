/*
 * Holds one customer investment insurance policy record, including its certificate, product and
 * contribution plan, each of which may be absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerInvestmentInsurancesDTO(
    val insurancePolicyId: String? = null,
    val channelAccessAgreementInformation: CustomerChannelAccessAgreementInformationDTO? = null,
    val insuranceIdentification: InsuranceIdentificationDTO? = null,
    val certificate: CertificateDTO? = null,
    val insuranceProduct: InsuranceProductDTO? = null,
    val contributionPlan: TotalInvestedAmountDTO? = null
)

package com.calnono.one.pl.sendmoney.domain.model.selveria

import java.io.Serializable

data class TaxPayerModel(
    val shortName: String,
    val name: String?,
    val taxNumber: String?,
    val idType: IdType,
    val idNumber: String
) : Serializable {

    /**
     * CylaRelModel.IrpPayerIdentifier also uses this type, so adding a constant affects both
     * models.
     */
    enum class IdType {
        NATIONAL_IDENTITY_CARD,
        PASSPORT,
        OTHER,
        SOCIAL_SECURITY_NUMBER,
        TAXPAYER_IDENTIFICATION_NUMBER,
        NATIONAL_BUSINESS_REGISTRY_NUMBER,
        CLOSED
    }
}

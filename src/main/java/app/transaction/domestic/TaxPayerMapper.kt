/*
 * Maps a defined payer DTO into TaxPayerModel, copying the names and numbers and translating the
 * DTO id type into the model's IdType.
 */
package app.transaction.domestic

import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerIdType
import com.calnono.one.pl.data.remote.sendmoney.dto.DefinedPayerIdType.*
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel.IdType

class TaxPayerMapper {
    fun map(dto: DefinedPayerDTO): TaxPayerModel = TaxPayerModel(
        shortName = dto.shortName,
        name = dto.name,
        taxNumber = dto.taxNumber,
        idType = mapIdType(dto.idType),
        idNumber = dto.idNumber
    )

    /**
     * One-to-one by name, e.g. PASSPORT maps to IdType.PASSPORT; with no else branch, a new
     * DefinedPayerIdType value must be added here before this compiles.
     */
    private fun mapIdType(idType: DefinedPayerIdType): IdType = when (idType) {
        CLOSED -> IdType.CLOSED
        NATIONAL_BUSINESS_REGISTRY_NUMBER -> IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER
        TAXPAYER_IDENTIFICATION_NUMBER -> IdType.TAXPAYER_IDENTIFICATION_NUMBER
        SOCIAL_SECURITY_NUMBER -> IdType.SOCIAL_SECURITY_NUMBER
        OTHER -> IdType.OTHER
        PASSPORT -> IdType.PASSPORT
        NATIONAL_IDENTITY_CARD -> IdType.NATIONAL_IDENTITY_CARD
    }
}

/*
 * Serializable recipient model holding a name, an account number and optional tax details; by
 * default the alias is empty, isDefined is true and schemaType is null.
 */
package com.calnono.one.pl.sendmoney.domain.model.selveria

import java.io.Serializable
import java.util.Date

data class CylaRelModel(
    val name: String,
    val alias: String = "",
    val accountNumber: String,
    val city: String?,
    val transactionTitle: String?,
    val validTo: Date?,
    val taxFormType: Int?,
    val accountType: AccountType?,
    val irpPayerIdentifier: IrpPayerIdentifier?,
    val isDefined: Boolean = true,
    val schemaType: SchemaType? = null,
) : Serializable {

    enum class AccountType {
        IRP, US
    }

    /**
     * Pairs a payer id with its type, reusing TaxPayerModel.IdType, so constants added there also
     * apply here.
     */
    data class IrpPayerIdentifier(
        val id: String,
        val type: TaxPayerModel.IdType
    ) : Serializable

    /**
     * Sealed, so a when over SchemaType has two cases: UsSchemaType with its city and name flags,
     * and IrpSchemaType with no data.
     */
    sealed interface SchemaType {
        data class UsSchemaType(val enabledCity: Boolean, val enabledName: Boolean) :
            SchemaType, Serializable

        data object IrpSchemaType : SchemaType, Serializable
    }
}

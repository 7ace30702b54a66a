/*
 * Represents one payee record, which Gson builds by reflection from the JSON keys named in each
 * @SerializedName. Contract details are split across separate account, card, mobile and payment
 * objects, alongside the contractType and contractSubType enums. Links arrive under
 * "_linksDetail", and both dates stay raw strings, so they are parsed only where they are read.
 */
package com.calnono.one.sendmoney.data.services.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.data.omni.dto.LinkOmniDTO

@Keep
data class OmniPayeeData(
    @SerializedName("alias")
    val alias: String,
    @SerializedName("contractAccountType")
    val contractAccountType: ContractAccountType,
    @SerializedName("contractCardType")
    val contractCardType: ContractCardType,
    @SerializedName("contractMobileType")
    val contractMobileType: ContractMobileType,
    @SerializedName("contractPaymentType")
    val contractPaymentType: ContractPaymentType,
    @SerializedName("contractSubType")
    val contractSubType: OmniPayeeContractSubType,
    @SerializedName("contractType")
    val contractType: OmniPayeeContractType,
    @SerializedName("_linksDetail")
    val linksDetail: LinkOmniDTO,
    @SerializedName("payeeAddress")
    val payeeAddress: PayeeAddress,
    @SerializedName("payeeCreationDate")
    val payeeCreationDate: String,
    @SerializedName("payeeEndDate")
    val payeeEndDate: String,
    @SerializedName("payeeId")
    val payeeId: String,
    @SerializedName("payeeName")
    val payeeName: String,
    @SerializedName("payeeStatus")
    val payeeStatus: PayeeStatus,
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("serviceType")
    val serviceType: String,
    @SerializedName("transaction")
    val transaction: Transaction
)

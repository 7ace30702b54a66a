/*
 * Bundles every value a tax transfer needs into one immutable snapshot.
 * SelveRiaViewModel.buildTransferModel() builds it, and SelveRiaModelMapper turns it into a
 * transaction summary.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import selveria.SelveRiaBankAccountModel
import selveria.period.TaxPeriodModel
import java.util.Date

/**
 * Of the ten fields, vatBankAccount, transferDate, obligationIdentifier and taxPeriod may be null.
 * buildTransferModel() requires the other six to be set and returns null otherwise.
 */
data class SelveRiaModel(
    val bankAccount: SelveRiaBankAccountModel,
    val vatBankAccount: SplitPaymentBankAccountModel?,
    val payer: TaxPayerModel,
    val payerIdSource: TaxPayerIdSource,
    val cylaRel: CylaRelModel,
    val dictionary: TaxFormsDictionaryModel,
    val transferDate: Date?,
    val amount: AmountModel,
    val obligationIdentifier: String?,
    val taxPeriod: TaxPeriodModel?
)

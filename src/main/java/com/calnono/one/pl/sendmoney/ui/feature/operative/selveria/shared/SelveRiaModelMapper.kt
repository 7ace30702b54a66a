/*
 * Converts a filled SelveRiaModel into a SelveRiaTransactionModel for the transfer summary. It
 * passes amount, account and date through, takes the recipient account number and name from
 * cylaRel and the payer's short name, and gets the title from the injected generator.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import selveria.SelveRiaTransactionModel

class SelveRiaModelMapper(private val titleGenerator: SelveRiaTitleGenerator) {
    fun toTransferSummary(selveRiaModel: SelveRiaModel): SelveRiaTransactionModel {
        return SelveRiaTransactionModel(
            selveRiaModel.amount,
            selveRiaModel.bankAccount,
            selveRiaModel.cylaRel.accountNumber,
            selveRiaModel.cylaRel.name,
            selveRiaModel.payer.shortName,
            titleGenerator.generate(selveRiaModel),
            selveRiaModel.transferDate
        )
    }
}

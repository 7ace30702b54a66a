/*
 * Converts to the transfer bank-account model, dropping taxAccountNumber and systemId.
 */
package app.sme.model

import transfer.IxteFenBankAccountModel as TransferBankAccountModel

fun PelbeDexBankAccountModel.toDomainModel(): TransferBankAccountModel =
    TransferBankAccountModel(id, name, number, availableFunds, isDefault, accountType, sequenceNumber)

package app.sme.model

import transfer.TransferBankAccountModel

/**
 * taxAccountNumber and systemId are dropped; other nullable fields pass through, nulls included.
 */
fun PelbeDexBankAccountModel.toDomainModel(): TransferBankAccountModel =
    TransferBankAccountModel(id, name, number, availableFunds, isDefault, accountType, sequenceNumber)

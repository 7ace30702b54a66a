package com.calnono.one.pl.blik.domain.usecase.codev2

import app.domain.blik.TransactionCommonRequestModel

/**
 * Input of ConfirmBtsTransactionUseCase: the data to sign and the transaction (date and id) whose alias is registered.
 */
data class ConfirmBtsTransactionParams(
    val confirmationData: String,
    val alias: TransactionCommonRequestModel
)

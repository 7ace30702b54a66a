/*
 * Input for the transactions use case: an id and an optional resultSize that is null when not
 * given.
 */
package com.calnono.one.rallatix.domain.usecase

data class GetQuavaVioTransactionsUseCaseInput(
    val id: String,
    val resultSize: Int? = null,
)

/*
 * Lists the three cost-cover options for a transaction: BEN, OUR and SHA.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions

enum class TransactionCoverCostModel {
    BEN,
    OUR,
    SHA
}

/*
 * Maps each signing result to an integer code; codes don't follow declaration order, so match on
 * code, not ordinal.
 */
package com.calnono.one.pl.transfer.packages.domain.model.transactions

enum class TransactionSignResultCodeModel(val code: Int) {
    CORRECT_SIGN(0),
    WRONG_USER(21),
    LIMIT_EXCEEDED(17),
    LIMIT_ACCEPTING(18),
    SIGNED_TRANSACTION_USER(256),
    SIGNED_TRANSACTION(46),
    CANCELLED(47)
}

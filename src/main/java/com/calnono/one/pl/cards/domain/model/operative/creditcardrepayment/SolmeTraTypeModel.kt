/*
 * Enumerates four credit card repayment kinds: minimal, full, limit and other.
 */
package com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment

enum class SolmeTraTypeModel {
    MINIMAL,
    FULL,
    LIMIT,
    OTHER
}

/*
 * Lists three card kinds, credit, debit and prepay, as plain enum constants.
 */
package com.calnono.one.domain.repository.bridanix

enum class CardType {
    CREDIT, DEBIT, PREPAY
}

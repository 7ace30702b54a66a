/*
 * Prepaid, credit and debit card kinds implementing the CardTypeModel marker.
 */
package com.calnono.one.domain.type.cards

enum class CoreCardTypeModel : CardTypeModel {
    PREPAID, CREDIT, DEBIT
}

/*
 * Four special-price cases, held as plain constants without codes or properties.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class SpecialPricesCase {
    CASE_0, CASE_1, CASE_18A, CASE_4
}

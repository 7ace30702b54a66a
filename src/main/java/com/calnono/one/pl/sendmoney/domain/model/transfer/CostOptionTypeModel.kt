/*
 * Pairs each cost option constant with a string value equal to its name.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class CostOptionTypeModel(val value: String) {
    OUR("OUR"),
    SHA("SHA"),
    BEN("BEN")
}

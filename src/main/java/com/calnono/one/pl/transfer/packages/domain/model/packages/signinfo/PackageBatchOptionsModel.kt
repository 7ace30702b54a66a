/*
 * Pairs the single batch option, SIGN, with an integer read through value.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.signinfo

enum class PackageBatchOptionsModel(val value: Int) {
    SIGN(3) // 3 -> 0x003 -> (1b)0000|0000|0000|(4b)0011
}

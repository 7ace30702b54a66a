/*
 * Enum with exactly two constants, ALL_IN_1356 and DONE.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

enum class SelraRioStateModel {
    ALL_IN_1356, DONE
}

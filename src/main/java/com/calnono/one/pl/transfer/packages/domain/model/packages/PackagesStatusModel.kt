/*
 * Status values for a package, including UNDEFINED, CHALLGEN and CHALLGEN_DONE.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages

enum class PackagesStatusModel {
    UNDEFINED, FOR_SIGN, FOR_SEND, PROCESSED, POSTED, REJECTED, PART_REJECTED, ACCEPTED, NEW, CHALLGEN, CHALLGEN_DONE
}

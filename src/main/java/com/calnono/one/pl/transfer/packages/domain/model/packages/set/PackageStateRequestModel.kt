/*
 * Lists the two package states a request may carry: DONE and BLOCKED.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.set

enum class PackageStateRequestModel {
    DONE,
    BLOCKED
}

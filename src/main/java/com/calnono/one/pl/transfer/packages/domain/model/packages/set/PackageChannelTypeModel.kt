/*
 * Lists the two channel types a package can have: INTERNET and B2B.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.set

enum class PackageChannelTypeModel {
    INTERNET,
    B2B
}

/*
 * Lists the three batch operations for signing info: SIGN, SIGN_SEND and SEND.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.signinfo

enum class PackageBatchOperationsModel {
    SIGN,
    SIGN_SEND,
    SEND
}

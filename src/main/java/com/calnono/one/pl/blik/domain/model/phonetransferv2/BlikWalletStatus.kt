/*
 * Lists the five states a wallet can be in, from ACTIVE to CLOSED.
 */
package com.calnono.one.pl.blik.domain.model.phonetransferv2

enum class BlikWalletStatus {
    ACTIVE, UNREGISTERED, BLOCKED, BLOCKED_USER, CLOSED
}

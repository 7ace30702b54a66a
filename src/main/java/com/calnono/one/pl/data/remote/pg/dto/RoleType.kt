/*
 * Lists a customer's possible relations to a product, and each value string equals its constant's
 * name.
 */
package com.calnono.one.pl.data.remote.pg.dto

import androidx.annotation.Keep

@Keep
enum class RoleType(val value: String) {
    OWNER("OWNER"),
    CO_OWNER("CO_OWNER"),
    WARRANTOR("WARRANTOR"),
    PLENIPOTENTIARY("PLENIPOTENTIARY"),
    NOT_OWNER("NOT_OWNER"),
    CARD_HOLDER("CARD_HOLDER"),
    NOT_CARD_HOLDER("NOT_CARD_HOLDER"),
    OWNER_OF_ACCOUNT("OWNER_OF_ACCOUNT");

    /**
     * The empty companion lets extension functions be called on RoleType itself.
     */
    companion object
}

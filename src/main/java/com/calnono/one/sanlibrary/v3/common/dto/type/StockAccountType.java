/*
 * Enum of three stock account kinds, with no fields or behaviour.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum StockAccountType {
    REGULAR,
    RV_MANAGED,
    RV_NOT_MANAGED
}

/*
 * Three enum constants; reordering them changes their ordinals.
 */
package com.dorrebex.modules.currency.model.list;

public enum CurrencyListFlags {
    CAN_USE_IN_LOCAL_TRANSFER,
    CAN_USE_IN_GLOBAL_TRANSFER,
    AVAILABLE_IN_CURRENCY_CALC
}

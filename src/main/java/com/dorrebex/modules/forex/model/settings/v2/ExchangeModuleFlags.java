/*
 * Enumerates exchange-module flags; CAN_PERFORM_TRANSACTION is the only constant defined.
 */
package com.dorrebex.modules.forex.model.settings.v2;

public enum ExchangeModuleFlags {
    CAN_PERFORM_TRANSACTION;
}

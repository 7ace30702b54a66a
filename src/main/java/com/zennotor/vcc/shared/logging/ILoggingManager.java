/*
 * Contract for a logging manager that initializes and clears logs.
 */
package com.zennotor.vcc.shared.logging;

public interface ILoggingManager {
    void clearAll();

    void init();
}

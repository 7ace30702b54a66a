/*
 * By default reports every currency symbol as behind, whatever the input.
 */
package com.calnono.one.domain.common.manager.currency

interface SymbolPositionManager {
    fun isBehind(currency: CharSequence?): Boolean {
        return true
    }
}

/*
 * A single-method cancel callback; as a fun interface, a lambda can implement it.
 */
package com.calnono.flame.components.view.bottomsheet

public fun interface SheetCancelListener {
    public fun onCancel()
}

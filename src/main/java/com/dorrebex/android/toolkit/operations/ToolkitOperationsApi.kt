/*
 * Exposes a ToolkitOperationBuilder for parameter type P and result type R.
 */
package com.dorrebex.android.toolkit.operations

interface ToolkitOperationsApi<P, R> {
    fun operation() : ToolkitOperationBuilder<P, R>
}

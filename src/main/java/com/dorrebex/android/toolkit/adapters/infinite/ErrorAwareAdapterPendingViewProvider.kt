/*
 * Pending view provider that can show an error state and report refresh requests.
 */
package com.dorrebex.android.toolkit.adapters.infinite

interface ErrorAwareAdapterPendingViewProvider : AdapterPendingViewProvider {
    fun setOnRefreshListener(action: () -> Unit)
    var error: Boolean
}

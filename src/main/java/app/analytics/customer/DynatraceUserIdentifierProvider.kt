/*
 * Dagger factory held as a single object; because the identifier has no dependencies, each get
 * builds a new one directly.
 */
package app.analytics.customer

import dagger.internal.Factory

object DynatraceUserIdentifierProvider : Factory<DynatraceUserIdentifier> {
    override fun get(): DynatraceUserIdentifier = newInstance()

    @JvmStatic
    fun newInstance(): DynatraceUserIdentifier = DynatraceUserIdentifier()

    @JvmStatic
    fun getInstance(): DynatraceUserIdentifierProvider = this
}

/*
 * Contract for data that can be refreshed, checked for whether it is loaded, and cleared.
 */
package app.refresh

interface Refreshable {
    fun refresh(forceReload: Boolean, silenceDomainErrors: Boolean)
    fun isLoaded(): Boolean
    fun clear()
}

/*
 * Contract for identifying the current user by an optional customer id.
 */
package app.analytics.customer

interface UserIdentifier {
    fun identify(customerId: String?)
}

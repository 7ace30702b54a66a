/*
 * Contract for setting a user and reading enabled and visible flags.
 */
package app.session9

interface UserSession {
    fun setUser(user: String)
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
}

/*
 * Global token storage, and reading it before it is assigned throws.
 */
package app.appcenter

object AppCenterTokenHolder {
    @JvmStatic
    lateinit var appCenterToken: String
}

/*
 * Callback contract that receives either a formatted username or a cancellation.
 */
package lordatix.network

interface UsernameFormatListener {
    fun onUsernameFormatted(usernameFormatted: String)

    fun onCancel()
}

/*
 * Read and write access to a stored guid and user key.
 */
package app.secure.storage

interface SecureUserStorage {
    val guid: String
    val userKey: String

    fun saveGuid(guid: String)

    fun saveUserKey(userKey: String)
}

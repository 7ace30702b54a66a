/*
 * Declares encryption, decryption and key-management calls, each addressed by a key alias, and
 * some also by a dekId.
 */
package keystore2

interface KeyVault {
  fun encryptData(keyAlias: String, data: ByteArray): ByteArray
  fun decryptContent(keyAlias: String, content: ByteArray): ByteArray
  fun encryptContent(keyAlias: String, content: ByteArray): ByteArray
  fun encryptWithDek(keyAlias: String, dekId: String, input: ByteArray): ByteArray
  fun decryptWithDek(keyAlias: String, dekId: String, input: ByteArray): ByteArray
  fun keyExists(keystoreAlias: String): Boolean
  /**
   * The requireUserAuthentication flag is passed only here, when a key is created.
   */
  fun createKey(alias: String, requireUserAuthentication: Boolean)
  fun deleteKey(keyAlias: String)
  fun deleteAlias(alias: String)
  fun deleteDek(dekId: String)
  fun isDekValid(keyAlias: String, dekId: String): Boolean
}

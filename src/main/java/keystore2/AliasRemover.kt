/*
 * Declares a single operation that removes an entry by alias.
 */
package keystore2

interface AliasRemover {
  fun removeAlias(alias: String)
}

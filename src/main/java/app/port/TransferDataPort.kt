/*
 * Loads and saves AccountIdentifier values directly, with no Result2 wrapping.
 */
package app.port

import selveria.AccountIdentifier

interface TransferDataPort {
    fun loadAccountIdentifiers(): List<AccountIdentifier>
    fun saveAccountIdentifier(data: AccountIdentifier)
}

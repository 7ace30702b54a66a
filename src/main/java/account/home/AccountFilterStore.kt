/*
 * Contract for storing one transaction filter that can be set, read back as nullable, and removed.
 */
package account.home

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel

interface AccountFilterStore {

    fun setFilter(filter: AccountTransactionFilterModel)

    fun get(): AccountTransactionFilterModel?

    fun remove()
}

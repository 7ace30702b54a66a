package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected account (getId, add, remove of IdentifiableEntry).
 */
interface SelectedAccountRepository : IdentifiableEntry

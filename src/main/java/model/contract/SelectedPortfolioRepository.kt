package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected portfolio (getId, add, remove of IdentifiableEntry).
 */
interface SelectedPortfolioRepository : IdentifiableEntry

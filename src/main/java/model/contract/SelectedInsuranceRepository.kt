package model.contract

import identifiable.list.IdentifiableEntry

/**
 * Keeps the id of the selected insurance (getId, add, remove of IdentifiableEntry).
 */
interface SelectedInsuranceRepository : IdentifiableEntry

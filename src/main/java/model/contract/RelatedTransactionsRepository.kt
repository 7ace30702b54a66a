/*
 * Joins IdentifiableEntry and IdentifiableListSetter into one type without adding members.
 */
package model.contract

import identifiable.list.IdentifiableEntry
import identifiable.list.IdentifiableListSetter

interface RelatedTransactionsRepository: IdentifiableEntry, IdentifiableListSetter

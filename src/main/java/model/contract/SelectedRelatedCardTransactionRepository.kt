/*
 * Only extends IdentifiableListSetter and adds no members of its own.
 */
package model.contract

import identifiable.list.IdentifiableListSetter

interface SelectedRelatedCardTransactionRepository: IdentifiableListSetter

/*
 * Marker interface that gives its implementers the IdentifiableEntry contract without adding any
 * members.
 */
package basecontract

import identifiable.list.IdentifiableEntry

interface BaseContract : IdentifiableEntry

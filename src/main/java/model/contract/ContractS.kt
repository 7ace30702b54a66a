/*
 * Marker interface: inherits IdentifiableEntry and declares nothing else.
 */
package model.contract

import identifiable.list.IdentifiableEntry

interface ContractS : IdentifiableEntry

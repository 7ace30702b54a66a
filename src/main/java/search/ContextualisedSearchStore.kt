/*
 * Holds mutable contextualised search data, which is null when unset, and reports an
 * AvailabilityType.
 */
package search

import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.type.operative.AvailabilityType

interface ContextualisedSearchStore {
    var contextualisedSearchData: ContextualisedSearchData?
    fun getAvailabilityType(): AvailabilityType
}

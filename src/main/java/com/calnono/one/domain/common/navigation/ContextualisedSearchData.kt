/*
 * Carries the contextualised search screen type as navigation data, and that type may be null.
 */
package com.calnono.one.domain.common.navigation

import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenDomainType

data class ContextualisedSearchData(val contextualizedSearchScreenType: ContextualisedSearchScreenDomainType?) :
    NavigationData

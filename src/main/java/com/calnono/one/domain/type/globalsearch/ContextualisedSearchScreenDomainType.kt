/*
 * Contract for search screen kinds that expose a string id.
 */
package com.calnono.one.domain.type.globalsearch

interface ContextualisedSearchScreenDomainType {
    val id: String
}

/*
 * Holds a CacheStore privately and exposes no members of its own.
 */
package app.data

import app.cache2.CacheStore
import app.common.kotlin.ApiMarker
import app.common2.EmptyMarker

@ApiMarker
class DataRepositoryHolder(
    private val dataRepository: CacheStore
) : EmptyMarker

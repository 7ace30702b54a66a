/*
 * Declares one lookup for the URL bases, which may throw IllegalStateException.
 */
package api

import com.calnono.one.domain.error.exception.IllegalStateException

interface CommonApiUrlProvider {
    @Throws(IllegalStateException::class)
    fun getCommonApiUrlBase(): CommonApiUrlBaseDTO
}

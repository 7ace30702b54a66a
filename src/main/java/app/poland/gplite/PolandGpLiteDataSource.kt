/*
 * Contract for fetching the GP lite response and reading back the last one fetched.
 */
package app.poland.gplite

import app.core.result.Result2
import app.network.result.PolandError
import com.calnono.one.pl.data.remote.dortarex.dto.PolandGPLiteResponseDto

interface PolandGpLiteDataSource {
    fun fetchResponse(): Result2<PolandGPLiteResponseDto, PolandError>
    fun getLastResponse(): PolandGPLiteResponseDto?
}

/*
 * Contract for getting an authorization id from a request DTO, giving either that DTO or an
 * ApiError.
 */
package app.oap

import app.errors4.ApiError
import app.core.result.Result2
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO

interface OapAuthorizationSource {
    fun getAuthorizationId(oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO): Result2<OapAuthorizationIdDTO, ApiError>
}

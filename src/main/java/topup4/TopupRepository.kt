/*
 * Defines the top-up data operations as synchronous calls. Each returns a Result2 holding either
 * the decoded DTO or an ApiError.
 */
package topup4

import app.errors4.ApiError
import app.core.result.Result2
import com.calnono.one.pl.data.remote.topup.dto.GsmOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneRequestDto
import com.calnono.one.pl.data.remote.topup.dto.TopupCheckPhoneResponseDto
import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptRequestDto
import com.calnono.one.pl.data.remote.topup.dto.accept.TopupAcceptResponseDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadRequestDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadResponseDto

internal interface TopupRepository {
    /**
     * Takes no URL or arguments, because the implementation picks the address; callers only handle
     * the success or error result.
     */
    fun fetchOperators(): Result2<List<TopupOperatorDto>, ApiError>
    fun fetchGsmOperators(): Result2<List<GsmOperatorDto>, ApiError>
    fun fetchContacts(): Result2<List<TopupSantanderContactDto>, ApiError>
    fun checkPhone(requestDto: TopupCheckPhoneRequestDto): Result2<TopupCheckPhoneResponseDto, ApiError>
    fun reload(requestDto: TopupReloadRequestDto): Result2<TopupReloadResponseDto, ApiError>
    /**
     * The three strings travel as request headers and may be null; only the request body is
     * required.
     */
    fun accept(parameters: String?, deviceTime: String?, appId: String?, requestDto: TopupAcceptRequestDto): Result2<TopupAcceptResponseDto, ApiError>
}

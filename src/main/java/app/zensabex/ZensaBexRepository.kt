/*
 * Contract for fetching an encrypted ZensaBex context, either before or after login. Each method
 * returns a Result2 that holds either the encrypted context DTO or an ApiError.
 */
package app.zensabex

import app.core.result.Result2
import app.errors4.ApiError
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexContextDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexEncryptedContextDto

interface ZensaBexRepository {
    fun getContext(
        context: ZensaBexContextDto,
    ): Result2<ZensaBexEncryptedContextDto, ApiError>

    fun getContextBeforeLogin(
        context: ZensaBexContextDto,
    ): Result2<ZensaBexEncryptedContextDto, ApiError>
}

/*
 * Declares a transfer request carrying a DTO, trusted-device values and a username, which returns
 * Unit or an ApiError.
 */
package ixteFen

import app.core.result.Result2
import app.errors4.ApiError
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto

interface IxteFenRepository {
    fun requestTransfer(
            params: String,
            time: String,
            appId: String,
            ixteFenRequestDto: IxteFenRequestDto,
            username: String
    ): Result2<Unit, ApiError>
}

/*
 * Declares the registration operations as Result2 values that carry either the response DTO,
 * possibly null, or a typed error: LoginResult for the device lookup and ServiceError for the
 * other two.
 */
package app.valsarex

import app.core.result.Result2
import app.login.error.LoginResult
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserRequestDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RestoreUserResponseDTO
import error.mapping.ServiceError

interface RegistrationRepository {
    @Throws(IllegalStateException::class, NetworkException::class, ServiceException::class, ServiceNoImplementedException::class)
    fun fetchDeviceInfoBeforeLogin(
        deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO
    ): Result2<DeviceInfoBeforeLoginDTO?, LoginResult>

    fun registerNewUser(registerNewUserRequestDTO: RegisterNewUserRequestDTO): Result2<RegisterNewUserResponseDTO?, ServiceError>

    /**
     * integratorId and sessionGuid are passed as plain strings, in that order, and the
     * implementation builds the request body from them.
     */
    fun restoreUser(integratorId: String, sessionGuid: String): Result2<RestoreUserResponseDTO?, ServiceError>
}

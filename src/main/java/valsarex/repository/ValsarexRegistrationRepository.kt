/*
 * Declares calls to register a new user, restore an existing user and register a device, each
 * returning a Result2.
 */
package valsarex.repository

import app.agreement.Outcome
import app.core.result.Result2
import auth.requests.DeviceInfoRequest
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.RegisterNewUserData
import com.calnono.pl.valsarex.domain.data.RegisterNewUserResultData
import com.calnono.pl.valsarex.domain.data.RestoreUserData
import com.calnono.pl.valsarex.domain.data.RestoreUserResultData

/**
 * Provides access to the Valsarex registration data.
 */
interface ValsarexRegistrationRepository {
    fun registerNewUser(
        registerNewUserData: RegisterNewUserData
    ): Result2<RegisterNewUserResultData, Outcome>

    fun restoreUser(
        restoreUserData: RestoreUserData
    ): Result2<RestoreUserResultData, Outcome>

    /**
     * Unlike the other two calls, the second type parameter is Unit instead of Outcome, so this
     * result carries no Outcome detail.
     */
    fun registerDevice(
        deviceInfoRequestBeforeLoginModel: DeviceInfoRequest
    ): Result2<ValsarexRegisterData, Unit>
}

/*
 * Adapts the registration data source to the domain layer. Each method converts its domain input
 * to the request form the data source takes and calls it once. On success it maps the returned DTO
 * into a domain result object, and on failure it rewrites the error. Registration and restore
 * failures become Outcome through toOutcome, while device registration failures collapse to Unit.
 * The class keeps no state beyond the injected data source.
 */
package app.valsarex.data

import injection.config.AppScope
import app.core.result.Result2 as Result
import app.login.mapper.toDeviceInfoRequestBeforeLoginDTO
import app.mapper2.toOutcome
import app.valsarex.RegistrationRepository
import app.agreement.Outcome
import auth.requests.DeviceInfoRequest
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserRequestDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.pl.valsarex.domain.data.ValsarexRegisterData
import com.calnono.pl.valsarex.domain.data.ValsarexRegistrationState
import com.calnono.pl.valsarex.domain.data.RegisterNewUserData
import com.calnono.pl.valsarex.domain.data.RegisterNewUserResultData
import com.calnono.pl.valsarex.domain.data.RestoreUserData
import com.calnono.pl.valsarex.domain.data.RestoreUserResultData
import com.squareup.anvil.annotations.ContributesBinding
import valsarex.repository.ValsarexRegistrationRepository
import app.core.result.failure

/**
 * ValsarexRegistrationRepositoryImpl
 *
 * Implementation of [ValsarexRegistrationRepository]
 */
@AppScope
@ContributesBinding(AppScope::class)
class ValsarexRegistrationRepositoryImpl(
    private val valsarexRegistrationDataSource: RegistrationRepository
) : ValsarexRegistrationRepository {

    /**
     * The four integrator fields and the session GUID are passed positionally to
     * RegisterNewUserRequestDTO, so their order must match that constructor. Only
     * signedSessionGUID is kept from the response.
     */
    override fun registerNewUser(registerNewUserData: RegisterNewUserData): Result<RegisterNewUserResultData, Outcome> {
        return valsarexRegistrationDataSource.registerNewUser(RegisterNewUserRequestDTO(
            registerNewUserData.integratorId,
            registerNewUserData.integratorUser,
            registerNewUserData.integratorPassword,
            registerNewUserData.integratorKey,
            registerNewUserData.sessionGuid
        )).map { registerUserMutation ->
            RegisterNewUserResultData(
                registerUserMutation.signedSessionGUID
            )
        }.mapFailure { it.toOutcome() }
    }

    /**
     * The session GUID is sent under the parameter name serviceSign. On success the restored
     * integrator user, password and key, plus the signed GUID, are copied positionally into
     * RestoreUserResultData.
     */
    override fun restoreUser(restoreUserData: RestoreUserData): Result<RestoreUserResultData, Outcome> {
        return valsarexRegistrationDataSource.restoreUser(
            integratorId = restoreUserData.integratorId,
            serviceSign = restoreUserData.sessionGuid
        ).map { restoreUserMutation ->
            RestoreUserResultData(
                restoreUserMutation.integratorUser,
                restoreUserMutation.integratorPassword,
                restoreUserMutation.integratorKey,
                restoreUserMutation.signedSessionGUID
            )
        }.mapFailure { it.toOutcome() }
    }

    /**
     * Converts the request with toDeviceInfoRequestBeforeLoginDTO, fetches device info and builds
     * ValsarexRegisterData positionally. Integrator name and password are null when the response
     * carries no integrator.
     */
    override fun registerDevice(
        deviceInfoRequestBeforeLoginModel: DeviceInfoRequest
    ): Result<ValsarexRegisterData, Unit> =
        valsarexRegistrationDataSource
            .fetchDeviceInfoBeforeLogin(deviceInfoRequestBeforeLoginModel.toDeviceInfoRequestBeforeLoginDTO())
            .map { deviceInfoBeforeLoginDTO: DeviceInfoBeforeLoginDTO ->
                ValsarexRegisterData(
                    deviceInfoBeforeLoginDTO.integrator?.name,
                    deviceInfoBeforeLoginDTO.integrator?.encryptedPassword,
                    if (deviceInfoBeforeLoginDTO.renlaVio == true) {
                        // renlaVio must be exactly true to force UNKNOWN; false and null both fall
                        // through to the integrator state.
                        ValsarexRegistrationState.UNKNOWN
                    } else {
                        // With no integrator, or an integrator without a state, the user is
                        // treated as NEW_USER.
                        deviceInfoBeforeLoginDTO.integrator?.state?.let {
                            // valueOf needs the string to match a constant name exactly, case
                            // included, so a state of "NEW_USER" maps to NEW_USER. Any other
                            // string throws IllegalArgumentException, which this method does not
                            // catch.
                            ValsarexRegistrationState.valueOf(it)
                        } ?: ValsarexRegistrationState.NEW_USER
                    },
                    deviceInfoBeforeLoginDTO.userId.toString(),
                    when (deviceInfoBeforeLoginDTO.accountType) {
                        // The account number is passed on only for the AVISTA and PERSONAL account
                        // type values; any other value yields null.
                        AccountType.AVISTA.value, AccountType.PERSONAL.value -> deviceInfoBeforeLoginDTO.accountNo
                        else -> null
                    },
                    deviceInfoBeforeLoginDTO.paymentAccountSequenceNumber.toString(),
                    deviceInfoBeforeLoginDTO.ownerId,
                )
            }.mapFailure {
                Unit.failure()
                // every failure is reported as Unit
                Unit
            }
}

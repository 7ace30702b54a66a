/*
 * Converts between the login layer's models and the remote DTOs in both directions, as top-level
 * extension functions that keep no state of their own. Outgoing requests (authenticate, confirm
 * challenge, login, device info, pending challenge) are built from models. Responses are turned
 * back into models. Nested parts such as second-factor data, challenges and responses go through
 * the smaller converters further down. Strings from the DTOs become enums through valueOf, so a
 * name that matches no constant makes the conversion throw IllegalArgumentException instead of
 * giving null. toLoginStep maps a LoginResult to the LoginError reported by the login flow.
 */
package app.login.mapper

import app.auth.challenge.ConfirmChallengeRequestModel as ConfirmChallengeRequest
import app.login.error.LoginResult
import app.login.model.AuthOption
import app.login.model.AuthenticateModel
import app.login.model.ChallengeModel
import app.login.model.LoginError
import app.login.model.LoginModel
import app.login.model.PendingChallengeModel
import app.login.model.PubKeyModel
import app.login.model.ResponseModel
import app.login.model.SecondFactorDataModel
import app.login.model.TrustedComputerDataModel
import auth.requests.AuthenticateRequestModel
import auth.requests.DeviceInfoRequest
import auth.requests.LoginRequestModel
import auth.requests.PendingChallengeRequestModel
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.ChallengeDTO
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.IntegratorDTO
import com.calnono.one.pl.data.remote.login.dto.LoginDTO
import com.calnono.one.pl.data.remote.login.dto.PendingChallengeDTO
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.data.remote.login.dto.SecondFactorDataDTO
import com.calnono.one.pl.data.remote.login.dto.SecondFactorDataResponseDTO
import com.calnono.one.pl.data.remote.login.dto.SoftwareTokenKeyDTO
import com.calnono.one.pl.data.remote.login.dto.StaticPropertiesDTO
import com.calnono.one.pl.data.remote.login.dto.TrustedComputerDataDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateInitRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ConfirmChallengeRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.request.LoginRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.PendingChallengeRequestDTO
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.model.AuthorizationTypeEnum
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.model.FinalStateEnum
import com.calnono.one.pl.login.domain.model.IntegratorModel
import com.calnono.one.pl.login.domain.model.StateEnum
import com.calnono.one.pl.login.domain.model.StaticPropertiesModel

/**
 * This when is an expression with no else branch, so a new LoginResult subtype will not compile
 * until it is mapped here. renlaVio only changes the PasswordChangeRequired branch.
 */
internal fun LoginResult.toLoginStep(renlaVio: Boolean = false): LoginError {
    return when (this) {
        is LoginResult.PasswordChangeRequired -> {
            // During a technical break, code, description and the authenticate data are not
            // carried into the result.
            if (renlaVio) {
                LoginError.PasswordChangeRequiredWhenRenlaVio
            } else {
                // authenticateDTO is converted with toAuthenticateModel below, so the error holds
                // a model copy of every authenticate field.
                LoginError.PasswordChangeRequired(
                    code = code,
                    description = description,
                    authenticateModel = authenticateDTO.toAuthenticateModel()
                )
            }
        }

        is LoginResult.FailedDependency -> {
            // Maps to a fixed error, and nothing from the result is carried across.
            LoginError.AccountActivationNotFinished
        }

        is LoginResult.Generic -> {
            // Only Generic turns a null code or description into an empty string. The next two
            // branches pass their values through unchanged.
            LoginError.GenericError(code = code ?: "", description = description ?: "")
        }

        is LoginResult.UnauthorizedGrantError -> {
            LoginError.UnauthorizedGrantError(code = code, description = description)
        }

        is LoginResult.UnprocessableEntity -> {
            LoginError.UnprocessableEntity(code = code, description = description)
        }
    }
}

/**
 * Copies all nine authenticate fields one to one. toAuthenticateModel below is the exact inverse,
 * so a field added to one must be added to both.
 */
internal fun AuthenticateModel.toAuthenticateDTO(): AuthenticateDTO {
    return AuthenticateDTO(
        accessToken = this.accessToken,
        clientId = this.clientId,
        companyContext = this.companyContext,
        expires = this.expires,
        expiresIn = this.expiresIn,
        trustedDeviceToken = this.trustedDeviceToken,
        type = this.type,
        userCif = this.userCif,
        userId = this.userId
    )
}

/**
 * Copies name, encryptedPassword and state unchanged. In this file it is reached through a safe
 * call in toDeviceInfoBeforeLoginModel, so a missing integrator stays null.
 */
internal fun IntegratorDTO.toIntegratorModel(): IntegratorModel {
    return IntegratorModel(
        name = this.name,
        encryptedPassword = this.encryptedPassword,
        state = this.state
    )
}

/**
 * Inverse of toAuthenticateDTO. toLoginStep uses it to attach the authenticate data to
 * PasswordChangeRequired.
 */
internal fun AuthenticateDTO.toAuthenticateModel(): AuthenticateModel {
    return AuthenticateModel(
        accessToken = this.accessToken,
        clientId = this.clientId,
        companyContext = this.companyContext,
        expires = this.expires,
        expiresIn = this.expiresIn,
        trustedDeviceToken = this.trustedDeviceToken,
        type = this.type,
        userCif = this.userCif,
        userId = this.userId
    )
}

/**
 * The nested second-factor data is converted with toSecondFactorDataDTO without a safe call, so
 * secondFactorData is non-null in the model's type.
 */
internal fun AuthenticateRequestModel.toAuthenticateRequestDTO(): AuthenticateRequestDTO {
    return AuthenticateRequestDTO(
        encryptedPassword = this.encryptedPassword,
        userId = this.userId,
        secondFactorData = this.secondFactorData.toSecondFactorDataDTO()
    )
}

/**
 * Takes the same three fields as toAuthenticateRequestDTO but builds the init request type. Both
 * must change together if the request model gains a field.
 */
internal fun AuthenticateRequestModel.toAuthenticateInitRequestDTO(): AuthenticateInitRequestDTO {
    return AuthenticateInitRequestDTO(
        encryptedPassword = this.encryptedPassword,
        userId = this.userId,
        secondFactorData = this.secondFactorData.toSecondFactorDataDTO()
    )
}

/**
 * Copies all six confirm fields one to one. The source type is imported under the alias
 * ConfirmChallengeRequest.
 */
internal fun ConfirmChallengeRequest.toConfirmChallengeRequestDTO(): ConfirmChallengeRequestDTO {
    return ConfirmChallengeRequestDTO(
        authorizationId = this.authorizationId,
        userId = this.userId,
        trustedDeviceId = this.trustedDeviceId,
        softwareTokenType = this.softwareTokenType,
        trustedDeviceCertificate = this.trustedDeviceCertificate,
        authorizationData = this.authorizationData
    )
}

/**
 * Only userId and userAlias go into the login request.
 */
internal fun LoginRequestModel.toLoginRequestDTO(): LoginRequestDTO {
    return LoginRequestDTO(
        userId = this.userId,
        userAlias = this.userAlias
    )
}

/**
 * The single deviceInfo value is sent as trustedDeviceAppId. The names differ between the two
 * types, so this line is where they are paired.
 */
internal fun DeviceInfoRequest.toDeviceInfoRequestBeforeLoginDTO(): DeviceInfoRequestBeforeLoginDTO {
    return DeviceInfoRequestBeforeLoginDTO(
        trustedDeviceAppId = this.deviceInfo
    )
}

/**
 * Each token flag is true if any header matches. An empty softwareTokenHeaders list makes all
 * three false. For example, headers [PIN/ACTIVE, BIOMETRICS/BLOCKED] give isSoftwareTokenPinActive
 * true and isBiometricActive false. Type and state are compared exactly, so case matters. A null
 * renlaVio is read as false.
 */
internal fun DeviceInfoBeforeLoginDTO.toDeviceInfoBeforeLoginModel(): DeviceInfoBeforeLoginModel {
    // integrator and staticProperties use safe calls, so a missing block stays null instead of
    // failing the conversion.
    return DeviceInfoBeforeLoginModel(
        userId = this.userId,
        certificateTime = this.certificateTime,
        integrator = this.integrator?.toIntegratorModel(),
        paymentAccountSequenceNumber = this.paymentAccountSequenceNumber,
        pinMobileDefault = this.pinMobileDefault,
        pinMobileDisabled = this.pinMobileDisabled,
        pushCount = this.pushCount,
        awaitingBlikConfirmation = this.awaitingBlikConfirmation,
        isAwaitingMobileAuthorization = this.softwareTokenHeaders.any { it.awaitingSoftwareTokenConfirmation },
        isPinActive = this.softwareTokenHeaders.any { it.type == "PIN" && it.state == "ACTIVE" },
        isBiometryActive = this.softwareTokenHeaders.any { it.type == "BIOMETRICS" && it.state == "ACTIVE" },
        fingerprint = this.fingerprint,
        serverTime = this.serverTime,
        staticProperties = this.staticProperties?.toStaticPropertiesModel(),
        isRenlaVio = this.renlaVio ?: false
    )
}

/**
 * trustedComputerData is optional and stays null when absent. secondFactorData is converted
 * without a safe call, so it is always present in the DTO's type.
 */
internal fun LoginDTO.toLoginModel(): LoginModel {
    return LoginModel(
        userId = this.userId,
        passwordMaskEnabled = this.passwordMaskEnabled,
        passwordMask = this.passwordMask,
        loginImageData = this.loginImageData,
        secondFactorData = this.secondFactorData.toSecondFactorDataModel(),
        trustedComputerData = this.trustedComputerData?.toTrustedComputerModel()
    )
}

/**
 * Every nested part is optional, and a null stays null. finalState is converted by enum name, so a
 * string that matches no FinalStateEnum constant makes valueOf throw and fails the whole login
 * conversion.
 */
internal fun SecondFactorDataDTO.toSecondFactorDataModel(): SecondFactorDataModel {
    return SecondFactorDataModel(
        finalState = this.finalState?.let { FinalStateEnum.valueOf(it) },
        unblockAvailableIn = this.unblockAvailableIn,
        expired = this.expired,
        challenges = this.challenges?.toChallengeModelList(),
        defaultChallenge = this.defaultChallenge?.toChallengeModel(),
        response = this.response?.toSecondFactorDataResponseModel()
    )
}

/**
 * Turns one software token key into an AuthOption, copying randomKey, name and softwareTokenType.
 * It is applied to each key of a pending challenge.
 */
internal fun SoftwareTokenKeyDTO.toSoftwareTokenKeyModel(): AuthOption {
    return AuthOption(
        randomKey = this.randomKey,
        name = this.name,
        softwareTokenType = this.softwareTokenType
    )
}

/**
 * Copies modulus and exponent unchanged.
 */
internal fun PubKeyDTO.toPubKeyModel(): PubKeyModel {
    return PubKeyModel(
        modulus = this.modulus,
        exponent = this.exponent
    )
}

/**
 * softwareTokenKeys is mapped element by element and keeps its order. An empty list gives an empty
 * softwareTokenKeys list.
 */
internal fun PendingChallengeDTO.toPendingChallengeModel(): PendingChallengeModel {
    return PendingChallengeModel(
        authorizationId = this.authorizationId,
        description = this.description,
        challenge = this.challenge,
        softwareTokenKeys = this.softwareTokenKeys.map { it.toSoftwareTokenKeyModel() },
        expirationTime = this.expirationTime,
        pendingChallengeOrigin = this.pendingChallengeOrigin
    )
}

/**
 * state is required and converted by enum name with valueOf, so an unknown value throws rather
 * than being dropped. register is copied as it is.
 */
internal fun TrustedComputerDataDTO.toTrustedComputerModel(): TrustedComputerDataModel {
    return TrustedComputerDataModel(
        state = StateEnum.valueOf(this.state),
        register = this.register
    )
}

/**
 * Copies the three Android update settings unchanged.
 */
internal fun StaticPropertiesDTO.toStaticPropertiesModel(): StaticPropertiesModel {
    return StaticPropertiesModel(
        updateAndroidForced = this.updateAndroidForced,
        updateAndroidOptional = this.updateAndroidOptional,
        minimumAllowedAndroidSDK = this.minimumAllowedAndroidSDK
    )
}

/**
 * authorizationType is matched by constant name through valueOf. toChallengeDTO writes the enum's
 * value property back out, so the string sent comes from value, not from the name that was matched
 * here.
 */
internal fun ChallengeDTO.toChallengeModel(): ChallengeModel {
    return ChallengeModel(
        authorizationType = AuthorizationTypeEnum.valueOf(this.authorizationType),
        value = this.value,
        seqNo = this.seqNo
    )
}

/**
 * Keeps the order and size of the list. One unmatched authorizationType makes the whole list
 * conversion throw.
 */
internal fun List<ChallengeDTO>.toChallengeModelList(): List<ChallengeModel> {
    return this.map { it.toChallengeModel() }
}

/**
 * Reverse of toChallengeModel. seqNo and value are copied as they are.
 */
internal fun ChallengeModel.toChallengeDTO(): ChallengeDTO {
    return ChallengeDTO(
        authorizationType = this.authorizationType.value,
        value = this.value,
        seqNo = this.seqNo
    )
}

/**
 * Maps each challenge in order with toChallengeDTO.
 */
internal fun List<ChallengeModel>.toChallengeDTOList(): List<ChallengeDTO> {
    return this.map { it.toChallengeDTO() }
}

/**
 * Reverse of toSecondFactorDataModel, used when building the authenticate requests. finalState is
 * written from its value property, and each nullable part stays null when absent.
 */
internal fun SecondFactorDataModel.toSecondFactorDataDTO(): SecondFactorDataDTO {
    return SecondFactorDataDTO(
        finalState = this.finalState?.value,
        unblockAvailableIn = this.unblockAvailableIn,
        expired = this.expired,
        challenges = this.challenges?.toChallengeDTOList(),
        defaultChallenge = this.defaultChallenge?.toChallengeDTO(),
        response = this.response?.toSecondFactorDataResponseDTO()
    )
}

/**
 * The nested challenge is required here and is converted with toChallengeDTO.
 */
internal fun ResponseModel.toSecondFactorDataResponseDTO(): SecondFactorDataResponseDTO {
    return SecondFactorDataResponseDTO(
        challenge = this.challenge.toChallengeDTO(),
        value = this.value
    )
}

/**
 * The arguments are positional, challenge first and then value, so their order must follow
 * ResponseModel's constructor.
 */
internal fun SecondFactorDataResponseDTO.toSecondFactorDataResponseModel(): ResponseModel {
    return ResponseModel(this.challenge.toChallengeModel(), this.value)
}

/**
 * Copies authorizationId and userId into the pending challenge request.
 */
internal fun PendingChallengeRequestModel.toPendingChallengeRequestDTO(): PendingChallengeRequestDTO {
    return PendingChallengeRequestDTO(
        authorizationId = this.authorizationId,
        userId = this.userId
    )
}

/**
 * Every field except language is copied. Keep this list in step with toGartaVoInfoModel.
 */
internal fun GartaVoInfoModel.toGartaVoInfoDTO(): GartaVoInfoDTO {
    return GartaVoInfoDTO(
        model = this.model,
        brand = this.brand,
        deviceId = this.deviceId,
        appId = this.appId,
        deviceParametersWithTKey = this.deviceParametersWithTKey,
        deviceParametersWithPrivateKey = this.deviceParametersWithPrivateKey,
        deviceTime = this.deviceTime,
        transportKey = this.transportKey,
        certificate = this.certificate,
        gartaVoId = this.gartaVoId,
        userKey = this.userKey,
        biometricsKey = this.biometricsKey,
        biometricTokenId = this.biometricTokenId
    )
}

/**
 * The DTO has no language, so the caller must supply it. toGartaVoInfoDTO drops it again, so a
 * round trip keeps only the language passed here.
 */
internal fun GartaVoInfoDTO.toGartaVoInfoModel(
    language: String
): GartaVoInfoModel {
    return GartaVoInfoModel(
        model = this.model,
        brand = this.brand,
        deviceId = this.deviceId,
        appId = this.appId,
        deviceParametersWithTKey = this.deviceParametersWithTKey,
        deviceParametersWithPrivateKey = this.deviceParametersWithPrivateKey,
        deviceTime = this.deviceTime,
        transportKey = this.transportKey,
        certificate = this.certificate,
        currentLanguage = language,
        gartaVoId = this.gartaVoId,
        userKey = this.userKey,
        biometricsKey = this.biometricsKey,
        biometricTokenId = this.biometricTokenId
    )
}

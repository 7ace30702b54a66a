/*
 * Converts between network DTOs and domain models for device registration, trusted devices,
 * software tokens, language setting and authentication keys, and maps HTTP and typed errors onto
 * ResultCode variants. Each mapper is an extension function copying fields by name. Nested objects
 * are converted by calling the matching mapper for the child, so a change to one shape ripples
 * into its parents. Responses go from DTO to model, requests from model to DTO, and TKey has a
 * matched pair.
 */
package gartavo.mapping

import app.apierror.DeviceInfoModel
import app.apierror.DevicesModel
import app.apierror.InputGartaVoInfoModel
import app.apierror.PlatformInfoModel
import app.apierror.ResultCode
import app.apierror.TrustedDeviceAuth
import app.apierror.TrustedDeviceModel
import app.auth.challenge.TKeyModel
import app.network.result.ErrorResult
import app.network.result.PolandError
import app.registration.PushDefinitionModel
import app.registration.RegisterDeviceConfirmationRequestModel
import app.registration.RegisterDeviceRequestModel
import app.registration.RegisterSoftwareTokenRequestModel
import app.registration.SecondFactorResponseModel
import com.calnono.one.pl.blik.domain.model.codev2.AuthModel
import com.calnono.one.pl.data.remote.gartavo.dto.DevicesDTO
import com.calnono.one.pl.data.remote.gartavo.dto.PlatformInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterDeviceDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TrustedDeviceDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TrustedDeviceInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.GartaVoPlatformDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.GartaVoPushCategoryDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.GartaVoPushDefinitionDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceConfirmationRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterDeviceRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.RegisterSoftwareTokenRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.SecondFactorResponseDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.SetLanguageRequestDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.TrustedDeviceAuthDTO
import com.calnono.one.pl.data.remote.login.dto.TKeyDTO
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import language.request.SetLanguageRequestModel

/**
 * Copies every token field one to one, with dateOfLasBadUse named as it stands on both sides; no
 * defaults or conversions apply.
 */
fun TokenDTO.toTokenModel() =
    TokenModel(
        id = id,
        badTriesCount = badTriesCount,
        dateOfLasBadUse = dateOfLasBadUse,
        dateOfLastProperUse = dateOfLastProperUse,
        dateOfLastStatusChange = dateOfLastStatusChange,
        badUseCount = badUseCount,
        properUseCount = properUseCount,
        key = key,
        name = name,
        state = state,
        timestamp = timestamp,
        trustedDeviceId = trustedDeviceId,
        triesAllowed = triesAllowed,
        type = type
    )

/**
 * platform is converted with toPlatformInfo below; the other fields are copied unchanged.
 */
fun TrustedDeviceDTO.toTrustedDeviceModel() =
    TrustedDeviceModel(
        id = id,
        certificateTime = certificateTime,
        name = name,
        state = state,
        platform = platform.toPlatformInfo()
    )

fun PlatformInfoDTO.toPlatformInfo() =
    PlatformInfoModel(
        defaultAuthorizationType = this.defaultAuthorizationType,
        osVersion = this.osVersion
    )

/**
 * Builds the nested trusted device through toTrustedDeviceModel, which in turn converts its
 * platform.
 */
fun TrustedDeviceInfoDTO.toTrustedDeviceInfo() =
    DeviceInfoModel(
        applicationLanguage = applicationLanguage,
        timestamp = timestamp,
        trustedDevice = trustedDevice.toTrustedDeviceModel()
    )

/**
 * The platform is rebuilt inline from type and version, while the push definition goes through
 * toPushDefinitionDTO.
 */
fun RegisterDeviceRequestModel.toRegisterDeviceRequestDTO() =
    RegisterDeviceRequestDTO(
        transportKey = transportKey,
        deviceParameters = deviceParameters,
        deviceTime = deviceTime,
        certificate = certificate,
        appId = appId,
        pushDefinition = pushDefinition.toPushDefinitionDTO(),
        platform = GartaVoPlatformDTO(
            type = platform.type,
            version = platform.version
        ),
        applicationLanguage = applicationLanguage
    )

fun PushDefinitionModel.toPushDefinitionDTO() =
    GartaVoPushDefinitionDTO(
        categories = categories.map {
            // Matches enum constants by name. A category whose name has no GartaVoPushCategoryDTO
            // counterpart makes valueOf throw IllegalArgumentException, which aborts the whole
            // request mapping.
            GartaVoPushCategoryDTO.valueOf(it.name)
        }
    )

/**
 * A null availableConfirmationMethods becomes an empty list, so the model never holds null for it;
 * the other fields are copied as given.
 */
fun RegisterDeviceDTO.toRegisterDeviceModel() =
    RegisterDeviceModel(
        trustedDeviceState = trustedDeviceState,
        trustedDeviceId = trustedDeviceId,
        trustedDeviceTimestamp = trustedDeviceTimestamp,
        userId = userId,
        ivrInputCode = ivrInputCode,
        availableConfirmationMethods = availableConfirmationMethods.orEmpty(),
        serverTime = serverTime
    )

/**
 * The nested second-factor response is converted with toSecondFactorResponseDTO; the pin token id
 * and timestamp pass through.
 */
fun RegisterDeviceConfirmationRequestModel.toRegisterDeviceConfirmationRequestDTO() =
    RegisterDeviceConfirmationRequestDTO(
        pinSoftwareTokenId = pinSoftwareTokenId,
        timestamp = timestamp,
        secondFactorResponse = secondFactorResponse.toSecondFactorResponseDTO()
    )

fun SecondFactorResponseModel.toSecondFactorResponseDTO() =
    SecondFactorResponseDTO(
        type = type,
        value = value
    )

fun RegisterSoftwareTokenDTO.toRegisterSoftwareTokenModel() =
    RegisterSoftwareTokenModel(
        trustedDeviceState = trustedDeviceState,
        tokens = tokens.toTokenModels()
    )

/**
 * Keeps order and size; an empty list maps to an empty list.
 */
fun List<TokenDTO>.toTokenModels() =
    map(TokenDTO::toTokenModel)

/**
 * The domain TKeyModel is turned back into a TKeyDTO for AuthModel using toTKeyDTO.
 */
fun InputGartaVoInfoModel.toAuthModel() =
    AuthModel(
        androidId = androidId,
        manufacturer = manufacturer,
        model = model,
        tKeyModel = tKeyModel.toTKeyDTO()
    )

/**
 * toTKeyModel and toTKeyDTO copy the same two fields in opposite directions, so a round trip keeps
 * both values.
 */
fun TKeyDTO.toTKeyModel() =
    TKeyModel(
        encryptedTKey = encryptedTKey,
        tKey = tKey
    )

fun TKeyModel.toTKeyDTO() =
    TKeyDTO(
        encryptedTKey = encryptedTKey,
        tKey = tKey
    )

fun DevicesDTO.toDevicesModel() =
    DevicesModel(
        defaultAuthorizationType = defaultAuthorizationType,
        allowedAuthorizationTypes = allowedAuthorizationTypes,
        availableAuthorizationTypes = availableAuthorizationTypes
    )

/**
 * The trusted-device auth block goes through toTrustedDeviceAuthDTO; token types and the
 * biometrics flag are copied.
 */
fun RegisterSoftwareTokenRequestModel.toRegisterSoftwareTokenRequestDTO() =
    RegisterSoftwareTokenRequestDTO(
        tokenTypesToCreate = tokenTypesToCreate,
        createBiometricsToken = createBiometricsToken,
        trustedDeviceAuth = trustedDeviceAuth.toTrustedDeviceAuthDTO()
    )

fun TrustedDeviceAuth.toTrustedDeviceAuthDTO() =
    TrustedDeviceAuthDTO(
        authType = authType,
        deviceId = deviceId,
        timestamp = timestamp
    )

/**
 * trustedDeviceAppId and timestamp are narrowed with toInt to fit the DTO; applicationLanguage is
 * copied.
 */
fun SetLanguageRequestModel.toSetLanguageRequestDTO() =
    SetLanguageRequestDTO(
        trustedDeviceAppId = trustedDeviceAppId.toInt(),
        applicationLanguage = applicationLanguage,
        timestamp = timestamp.toInt()
    )

/**
 * Picks a variant by HTTP status: 401 to ResultCodeEight, 403 to ResultCodeTwo, 429 to
 * ResultCodeSeven, and anything else to ResultCodeThree. For example, 404 with a null description
 * yields ResultCodeThree with code "404" and an empty description.
 */
fun PolandError.toHttpError(): ResultCode =
    when (statusCode) {
        401 -> ResultCode.ResultCodeEight(
            code = statusCode.toString(),
            description = description.orEmpty()
        )
        403 -> ResultCode.ResultCodeTwo(
            code = statusCode.toString(),
            description = description.orEmpty()
        )
        429 -> ResultCode.ResultCodeSeven(
            code = statusCode.toString(),
            description = description.orEmpty()
        )
        else -> ResultCode.ResultCodeThree(
            code = statusCode.toString(),
            description = description.orEmpty()
        )
    }

/**
 * Maps each ErrorResult variant one to one, copying code and description as they are. The when has
 * no else, so a new variant needs a branch here. Codes line up with toHttpError: Variant5 and 401
 * both give ResultCodeEight, Variant6 and 403 give ResultCodeTwo, Variant7 and 429 give
 * ResultCodeSeven, and Variant1 and other statuses give ResultCodeThree.
 */
fun ErrorResult.toError(): ResultCode =
    when (this) {
        is ErrorResult.Variant1 -> ResultCode.ResultCodeThree(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant2 -> ResultCode.ResultCodeOne(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant3 -> ResultCode.ResultCodeFour(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant4 -> ResultCode.ResultCodeSix(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant5 -> ResultCode.ResultCodeEight(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant6 -> ResultCode.ResultCodeTwo(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant7 -> ResultCode.ResultCodeSeven(
            code = this.code,
            description = this.description
        )
        is ErrorResult.Variant8 -> ResultCode.ResultCodeFive(
            code = this.code,
            description = this.description
        )
    }

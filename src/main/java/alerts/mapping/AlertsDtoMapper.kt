/*
 * Maps alert configurations and their settings between service DTOs and domain models, field by
 * field and in both directions. Reading a customer's configurations goes through
 * toAlertConfigurationsModel, then toAlertConfigurationDetail for each entry, then
 * toSettingsModel. Writing goes back through toAlertConfigurationDetailDto and toSettingsDto.
 * Nullable sub-objects pass through ?.let, so an absent part stays null, with one exception:
 * toSettingsDto always builds a ValidityPeriodDTO (with null dates when the model has none) and
 * fills missing contact strings with empty strings.
 */
package alerts.mapping

import com.calnono.one.daltedor.data.feature.service.dto.ActivationConditionDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationByCustomerIdDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDetailDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertsSettingsChannelDTO
import com.calnono.one.daltedor.data.feature.service.dto.CategoryDTO
import com.calnono.one.daltedor.data.feature.service.dto.ContactPointDTO
import com.calnono.one.daltedor.data.feature.service.dto.ContractDTO
import com.calnono.one.daltedor.data.feature.service.dto.ElectronicAddressDTO
import com.calnono.one.daltedor.data.feature.service.dto.LinksDTO
import com.calnono.one.daltedor.data.feature.service.dto.NotificationChannelsDTO
import com.calnono.one.daltedor.data.feature.service.dto.PhoneAddressDTO
import com.calnono.one.daltedor.data.feature.service.dto.SelectedPackageDTO
import com.calnono.one.daltedor.data.feature.service.dto.SettingsDTO
import com.calnono.one.daltedor.data.feature.service.dto.UrlDTO
import com.calnono.one.daltedor.data.feature.service.dto.ValidityPeriodDTO
import com.calnono.one.daltedor.domain.model.ChannelModelType
import prefix.dto.PrefixDTO
import alerts.model.ActivationConditionModel
import alerts.model.AlertConfigurationByCustomerIdModel
import alerts.model.AlertConfigurationModel
import alerts.model.CategoryModel
import alerts.model.ChannelModel
import alerts.model.ContactPointModel
import alerts.model.AlertProductInfo
import alerts.model.EmailContact
import alerts.model.LinksModel as LinksModel2
import alerts.model.NotificationChannelModel
import alerts.model.PhoneAddressModel
import alerts.model.PrefixPhoneModel
import alerts.model.SelectedPackageModel
import alerts.model.SettingsModel
import alerts.model.UrlModel
import alerts.model.ValidityPeriodModel

import java.util.Locale

/**
 * Settings mappers
 */

internal fun SettingsModel.toSettingsDto() =
    SettingsDTO(
        validityPeriod = ValidityPeriodDTO(validityPeriod?.startDateTime, validityPeriod?.endDateTime),
        notificationChannels = notificationChannels.map {
            // The channel code is the enum's value. The description is the constant's name
            // lowercased with the device's default locale, so a constant named SMS gives "sms".
            // The result can vary with locale. A contact point is always built, so the DTO never
            // carries null phone or email fields here.
            NotificationChannelsDTO(
                isEnabled = it.isEnabled,
                channel = AlertsSettingsChannelDTO(
                    code = it.channel.type.value,
                    description = it.channel.type.name.lowercase(Locale.getDefault())
                ),
                contactPoint = ContactPointDTO(
                    phoneAddress = PhoneAddressDTO(
                        mobileNumber = it.contactPoint?.phoneAddress?.mobileNumber.orEmpty(),
                        internationalCode = it.contactPoint?.phoneAddress?.internationalCode.orEmpty()
                    ),
                    electronicAddress = ElectronicAddressDTO(emailAddress = it.contactPoint?.electronicAddress?.emailAddress.orEmpty())
                )
            )
        }
    )

/**
 * Unlike toSettingsDto, a missing validity period stays null. A model with no period becomes a DTO
 * with null dates, which maps back to a period holding null dates.
 */
internal fun SettingsDTO.toSettingsModel() =
    SettingsModel(
        validityPeriod = validityPeriod?.let { ValidityPeriodModel(it.startDateTime, it.endDateTime) },
        notificationChannels = notificationChannels.map {
            // The type is recovered with findByValue on the code, the reverse of the value written
            // in toSettingsDto; the DTO description is ignored. Empty strings that came from
            // orEmpty stay empty and are not turned back into null.
            NotificationChannelModel(
                isEnabled = it.isEnabled,
                channel = ChannelModel(
                    type = ChannelModelType.findByValue(
                        it.channel.code
                    )
                ),
                contactPoint = ContactPointModel(
                    phoneAddress = it.contactPoint?.phoneAddress?.let { phone ->
                        PhoneAddressModel(
                            mobileNumber = phone.mobileNumber,
                            internationalCode = phone.internationalCode
                        )
                    },
                    electronicAddress = it.contactPoint?.electronicAddress?.let { email ->
                        EmailContact(
                            emailAddress = email.emailAddress
                        )
                    }
                )
            )
        }
    )

/**
 * Builds the detail DTO sent back to the service. The contract is included only when both the
 * contract and its id are non-null.
 */
internal fun AlertConfigurationModel.toAlertConfigurationDetailDto() =
    AlertConfigurationDetailDTO(
        alertConfigurationId = alertConfigurationId,
        typeCode = typeCode,
        typeDescription = typeDescription,
        activationCondition = activationCondition?.let {
            // The model's comparisonsOperator maps to the DTO's comparisonOperator.
            ActivationConditionDTO(
                comparisonOperator = it.comparisonsOperator,
                messageKey = it.messageKey,
                numericValue = it.numericValue,
                valueType = it.valueType
            )
        },
        isEnabled = isEnabled,
        category = category?.let {
            CategoryDTO(
                code = it.code,
                description = it.description
            )
        },
        contract = contract?.id?.let { ContractDTO(contractId = it) },
        settings = settings?.toSettingsDto()
    )

/**
 * Arguments are positional, so the order self, first, prev, next must match the LinksModel2
 * constructor. Each absent link stays null.
 */
internal fun LinksDTO.toLinksModel(): LinksModel2 =
    LinksModel2(
        self?.toUrlModel(),
        first?.toUrlModel(),
        prev?.toUrlModel(),
        next?.toUrlModel()
    )

/**
 * Here links is dereferenced without a null check, while selectedPackage is optional.
 * Configurations keep their service order.
 */
internal fun AlertConfigurationByCustomerIdDTO.toAlertConfigurationsModel(): AlertConfigurationByCustomerIdModel =
    AlertConfigurationByCustomerIdModel(
        selectedPackage?.toSelectedPackage(),
        alertConfigurations.map { it.toAlertConfigurationDetail() },
        links.toLinksModel()
    )

/**
 * This is the inverse of toAlertConfigurationDetailDto. A contract whose contractId is null is
 * dropped.
 */
internal fun AlertConfigurationDetailDTO.toAlertConfigurationDetail(): AlertConfigurationModel =
    AlertConfigurationModel(
        alertConfigurationId = alertConfigurationId,
        typeCode = typeCode,
        typeDescription = typeDescription,
        activationCondition = activationCondition?.let {
            // The DTO's comparisonOperator maps back to the model's comparisonsOperator.
            ActivationConditionModel(
                comparisonsOperator = it.comparisonOperator,
                messageKey = it.messageKey,
                numericValue = it.numericValue,
                valueType = it.valueType
            )
        },
        isEnabled = isEnabled,
        category = category?.let {
            CategoryModel(
                code = it.code,
                description = it.description
            )
        },
        contract = contract?.contractId?.let { AlertProductInfo(id = it) },
        settings = settings?.toSettingsModel()
    )

/**
 * Unwraps the single detail held by the wrapper DTO.
 */
fun AlertConfigurationDTO.toAlertConfigurationModel(): AlertConfigurationModel =
    alertConfigurationDetail.toAlertConfigurationDetail()

/**
 * Copies only href.
 */
fun UrlDTO.toUrlModel(): UrlModel =
    UrlModel(
        href = href
    )

/**
 * Copies code, name and description unchanged.
 */
fun SelectedPackageDTO.toSelectedPackage(): SelectedPackageModel =
    SelectedPackageModel(
        code = code,
        name = name,
        description = description
    )


/**
 * The DTO's maxLength becomes the model's maxLength.
 */
internal fun PrefixDTO.toPageModel(): PrefixPhoneModel =
    PrefixPhoneModel(
        prefixCode = prefixCode,
        countryCode = countryCode,
        maxLength = maxLength
    )

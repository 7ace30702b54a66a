/*
 * Converts between remote notification DTOs and domain models for alert settings, alert products
 * with their cards, and alert subscriptions. Public functions are the entry points and pass nested
 * objects to private helpers. The class holds no state, so its functions can be called in any
 * order. Product mapping needs the caller's full card list, which is filtered for each product by
 * card type and account number. Subscriptions are mapped in both directions, but the outgoing form
 * reads different fields than the incoming one fills, so a round trip need not give back the same
 * data.
 */
package app.alerts242

import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24NotificationProductDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24NotificationProductType
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionAccountIdDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionChannelsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionEventDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionParameterDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.DeviceDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetAlerts24NotificationProductsResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetNotificationTypesResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.NotificationTypesDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.PlatformDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationTypesRequestDTO
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionParameterType
import app.errors4.ApiError
import alerts24.model.Alerts24CardModel
import alerts24.model.Alerts24NameModel
import alerts24.model.Alerts24ProductIdModel
import alerts24.model.Alerts24ProductModel
import alerts24.model.Alerts24ProductsModel
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.Device
import alerts24.model.NotificationError
import alerts24.model.NotificationTypes
import alerts24.model.NotificationTypesModel
import alerts24.model.Platform
import alerts24.model.SetNotificationModel
import alerts24.model.SetNotificationTypesModel

class Alerts24Mapper {
    private fun toNotificationTypeModel(input: NotificationTypesDTO) =
        NotificationTypes(
            category = input.category,
            value = input.value
        )

    private fun toDeviceModel(input: DeviceDTO) =
        Device(
            id = input.id,
            state = input.state,
            name = input.name
        )

    private fun toPlatformModel(input: PlatformDTO) =
        Platform(
            name = input.name,
            osVersion = input.osVersion
        )

    /**
     * Keeps only the cards whose related account number equals the product number; the card type
     * has already been filtered by the caller.
     */
    private fun toCardModels(
        product: Alerts24NotificationProductDTO,
        relatedCards: List<PolandCardDTO>
    ) =
        relatedCards
            .filter { it.relatedAccountData?.accountNo == product.number }
            .map {
                // A missing card name yields empty description and user-defined strings, and the
                // image path is built from the card product code, e.g. code X gives
                // "RWD/tarjetas/Xm.png".
                Alerts24CardModel(
                    name = Alerts24NameModel(
                        description = it.name?.description.orEmpty(),
                        userDefined = it.name?.userDefined.orEmpty()
                    ),
                    maskedPan = it.maskedPan,
                    virtualPan = it.virtualPan,
                    imageUrl = cardImagePath(id = it.productCode)
                )
            }

    /**
     * Builds one product model in which both the product type and the related cards depend on
     * product.kind.
     */
    private fun toProductModel(
        product: Alerts24NotificationProductDTO,
        relatedCards: List<PolandCardDTO>
    ) =
        Alerts24ProductModel(
            number = product.number,
            id = Alerts24ProductIdModel(
                accountId = product.accountId.id,
                systemId = product.accountId.systemId
            ),
            name = Alerts24NameModel(
                description = product.productName.description,
                userDefined = product.productName.userDefined
            ),
            currencyCode = product.currencyCode,
            type = toProductTypeModel(product.kind),
            relatedCards = when (product.kind) {
                // Products of kind OTHER are matched only against debit cards.
                Alerts24NotificationProductType.OTHER -> toCardModels(
                    product = product,
                    relatedCards = relatedCards.filter { it.type == CardType.DEBIT }
                )

                // Credit products are matched only against credit cards.
                Alerts24NotificationProductType.CREDIT -> toCardModels(
                    product = product,
                    relatedCards = relatedCards.filter { it.type == CardType.CREDIT }
                )

                // Savings products get null rather than an empty list, so consumers can tell "no
                // card list" apart from "no matching cards".
                Alerts24NotificationProductType.SAVINGS -> null
            }
        )

    /**
     * When the account id or the event parameter is absent, the fields taken from it become null;
     * the parameter type is looked up by name through findByName, and the value has any trailing
     * ".0" removed.
     */
    private fun toSubscriptionModel(subscription: Alerts24SubscriptionDTO) =
        Alerts24SubscriptionModel(
            number = subscription.number,
            accountId = subscription.accountId?.id,
            systemId = subscription.accountId?.systemId,
            description = subscription.event.description,
            type = subscription.event.type,
            status = subscription.event.status,
            parameterType = Alerts24SubscriptionParameterType.findByName(subscription.event.parameter?.type),
            parameterValue = subscription.event.parameter?.value?.stripDecimalSuffix(),
            parameterAllowedValues = subscription.event.parameter?.allowedValues,
            emailChannel = subscription.channels.email,
            smsChannel = subscription.channels.sms,
            pushChannel = subscription.channels.push,
            stamp = subscription.stamp
        )

    // Drops a trailing ".0" from whole-number values
    private fun String.stripDecimalSuffix() =
        if (this.endsWith(".0")) {
            // For example "100.0" becomes "100", while "100.5" and "100" pass through unchanged.
            this.substring(0, this.length - 2)
        } else {
            this
        }

    /**
     * The when has one branch per enum entry, so a new Alerts24NotificationProductType entry stops
     * compilation until it is mapped here and in toProductModel.
     */
    private fun toProductTypeModel(kind: Alerts24NotificationProductType): Alerts24ProductTypeModel =
        when (kind) {
            Alerts24NotificationProductType.OTHER -> Alerts24ProductTypeModel.ACCOUNT
            Alerts24NotificationProductType.CREDIT -> Alerts24ProductTypeModel.CREDIT_CARD
            Alerts24NotificationProductType.SAVINGS -> Alerts24ProductTypeModel.SAVING
        }

    /**
     * Maps the settings response by converting the device, the platform and each notification type
     * through the private helpers, and copies the other fields as they are.
     */
    fun toNotificationTypesModel(input: GetNotificationTypesResponseDTO) =
        NotificationTypesModel(
            device = toDeviceModel(input.device),
            timestamp = input.timestamp,
            pushId = input.pushId,
            pushStatus = input.pushStatus,
            notificationTypes = input.notificationTypes.map { toNotificationTypeModel(it) },
            platform = toPlatformModel(input.platform),
            lang = input.lang,
            challenge = input.challenge,
            smsOrEmailChannel = input.smsOrEmailChannel,
            isAnyPackageEnabled = input.isAnyPackageEnabled
        )

    /**
     * Only device, timestamp and miniEnabled are read from the set-notification response.
     */
    fun toSetNotificationResponseModel(input: SetNotificationResponseDTO) =
        SetNotificationModel(
            device = toDeviceModel(input.device),
            timestamp = input.timestamp,
            miniEnabled = input.miniEnabled
        )

    private fun toNotificationTypesDto(input: NotificationTypes) =
        NotificationTypesDTO(
            category = input.category,
            value = input.value
        )

    /**
     * Only error code 416 maps to AccountNotConfiguredError; every other code maps to
     * GenericError.
     */
    fun toErrorType(error: ApiError): NotificationError =
        if (error.errorCode == 416) {
            NotificationError.AccountNotConfiguredError
        } else {
            NotificationError.GenericError
        }

    /**
     * Each product keeps its order and is matched against the whole card list passed in.
     */
    fun toProductsModel(products: GetAlerts24NotificationProductsResponseDTO, relatedCards: List<PolandCardDTO>) =
        Alerts24ProductsModel(
            products = products.products.map {
                toProductModel(product = it, relatedCards = relatedCards)
            }
        )

    private fun cardImagePath(id: String): String =
        "RWD/tarjetas/${id}m.png"

    /**
     * The outgoing platform name is always "ANDROID"; only osVersion is taken from the model.
     */
    private fun toPlatformDto(input: Platform) =
        PlatformDTO(
            name = "ANDROID",
            osVersion = input.osVersion
        )

    /**
     * Notification types are converted one by one in list order, and the platform goes through
     * toPlatformDto.
     */
    fun toSetNotificationTypesRequest(input: SetNotificationTypesModel) =
        SetNotificationTypesRequestDTO(
            pushStatus = input.pushStatus,
            lang = input.lang,
            notificationTypes = input.notificationTypes.map { toNotificationTypesDto(it) },
            platform = toPlatformDto(input.platform)
        )

    /**
     * Keeps the input order; an empty subscription list gives an empty result.
     */
    fun toSubscriptionModels(input: Alerts24SubscriptionsDTO) =
        input.subscriptions.map { toSubscriptionModel(it) }

    /**
     * Rebuilds request DTOs from subscription models, one per model, in the same order.
     */
    fun toSubscriptionsDto(input: List<Alerts24SubscriptionModel>) =
        Alerts24SubscriptionsDTO(
            subscriptions = input.map {
                // The account id object is sent only when accountId is non-null, and it carries
                // systemId as stored. The parameter is sent only when parameterType is set, using
                // the enum name and the stored value. Status comes from effectiveStatus() instead
                // of the raw status, and allowed values are not sent.
                Alerts24SubscriptionDTO(
                    number = it.number,
                    accountId = it.accountId?.let { id ->
                        Alerts24SubscriptionAccountIdDTO(
                            id = id,
                            systemId = it.systemId
                        )
                    },
                    event = Alerts24SubscriptionEventDTO(
                        description = it.description,
                        type = it.type,
                        status = it.effectiveStatus(),
                        parameter = it.parameterType?.let { parameter ->
                            Alerts24SubscriptionParameterDTO(
                                type = parameter.name,
                                value = it.parameterValue
                            )
                        }
                    ),
                    channels = Alerts24SubscriptionChannelsDTO(
                        email = it.emailChannel,
                        sms = it.smsChannel,
                        push = it.pushChannel
                    ),
                    stamp = it.stamp
                )
            }
        )

    companion object
}

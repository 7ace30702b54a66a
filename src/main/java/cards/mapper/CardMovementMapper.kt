/*
 * Maps a card movement detail DTO into a TelbeRexV2Model. toCardMovement is the entry point and
 * hands each nested piece to the other methods: amounts, custom category and subcategory, merchant
 * with coordinates, a built network reference, and a movement type read from the transaction id
 * prefix. Dates are parsed through the supplied TimeManager: the order date as ISO8601, and the
 * accounting and settlement dates as YYYYMMDD. Each helper returns null when its source data is
 * missing or blank, instead of building an empty object.
 */
package cards.mapper

import app.cards.model.CardModel
import app.mapping.amount.toAmountModel as toOmniAmountModel
import card.model2.TelbeRexCategory
import card.model2.TelbeRexMerchant
import card.model2.TelbeRexSubCategory
import card.model2.TelbeRexV2Model
import card.model2.TransactionType2
import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO
import com.calnono.one.cards.data.dto.response.GeolocationDTO
import com.calnono.one.cards.data.dto.response.MerchantDTO
import com.calnono.one.data.omni.dto.AmountOmniDTO
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel

object CardMovementMapper {
    // "0049" + last 4 chars of the network code + network reference cut or zero-padded to 12 chars
    private fun buildNetworkReference(movement: CardMovementDetailV2DTO): String? {
        // A null authorization, network code or network reference makes the whole reference null.
        val authorization = movement.authorization ?: return null
        val suffix = authorization.networkCode ?: return null
        val reference = movement.transactionNetworkReference ?: return null

        // takeLast(12) cuts a longer reference and leaves a shorter one whole, so only short input
        // needs padding; for example "12345" becomes "000000012345".
        val last12 = reference.takeLast(12)
        val formatted =
            if (last12.length >= 12) {
                last12
            } else {
                "0".repeat(12 - last12.length) + last12
            }

        // A network code shorter than 4 chars gives null rather than a shorter id. For example,
        // code "AB1234" with reference "12345" yields "0049" + "1234" + "000000012345".
        if (suffix.length < 4) return null

        val lastSuffix = suffix.takeLast(4)
        return "0049" + lastSuffix + formatted
    }

    /**
     * The first character of the transaction id picks the type; an empty id or an unknown prefix
     * gives null.
     */
    private fun resolveMovementType(movement: CardMovementDetailV2DTO): TransactionType2? {
        if (movement.cardTransactionId.isEmpty()) return null

        return when (movement.cardTransactionId.first().toString()) {
            "C" -> {
                TransactionType2.Credit
            }

            "D" -> {
                // A "D" movement is Debit only when the authorization carries a non-empty
                // authorization transaction reference. With no authorization, or a null or empty
                // reference, it is Prepaid.
                if (movement.authorization?.authorizationTransactionReference
                        .isNullOrEmpty().not()
                ) {
                    TransactionType2.Debit
                } else {
                    TransactionType2.Prepaid
                }
            }

            "P" -> {
                TransactionType2.Preauthorized
            }

            "R" -> {
                TransactionType2.PrepaidNoConsolidated
            }

            else -> {
                null
            }
        }
    }


    /**
     * The movement argument is not read. The result is null when the DTO is absent or its amount
     * text is null or blank, so callers can pass any of the optional amount fields directly.
     */
    fun toAmountModel(movement: CardMovementDetailV2DTO, amountOmni: AmountOmniDTO?): AmountModel? {
        if (amountOmni == null) return null
        if (amountOmni.amount.isNullOrBlank()) return null
        return amountOmni.toOmniAmountModel()
    }

    /**
     * Only the description is checked, so the code and icon URL may still be null in the result.
     */
    fun toCustomizeCategory(movement: CardMovementDetailV2DTO): TelbeRexCategory? {
        val description = movement.customizeCategoryDescription
        if (description.isNullOrBlank()) return null

        return TelbeRexCategory(
            movement.customizeCategoryCode,
            movement.customizeCategoryDescription,
            movement.customizeCategoryIconUrl,
        )
    }

    /**
     * Gated on the customize subcategory description, but the code and icon come from the plain
     * subCategoryCode and subCategoryIconUrl fields.
     */
    fun toCustomizeSubCategory(movement: CardMovementDetailV2DTO): TelbeRexSubCategory? {
        val description = movement.customizeSubCategoryDescription
        if (description.isNullOrBlank()) return null

        return TelbeRexSubCategory(
            movement.subCategoryCode,
            movement.customizeSubCategoryDescription,
            movement.subCategoryIconUrl,
        )
    }

    fun toMerchantModel(
        merchant: MerchantDTO?,
        geolocation: GeolocationDTO?,
    ): TelbeRexMerchant? {
        val coordinates = geolocation?.coordinates
        val latitude = coordinates?.latitude
        val longitude = coordinates?.longitude
        // Coordinates present but with either value null or blank still produce a merchant. It has
        // null coordinates and keeps the type code, even when merchant itself is null, and its
        // text fields stay nullable.
        if (coordinates != null && (latitude.isNullOrBlank() || longitude.isNullOrBlank())) {
            return TelbeRexMerchant(
                merchant?.logo?.url,
                merchant?.name,
                merchant?.contactPoint?.postalAddress?.fullAddress,
                null,
                null,
                merchant?.typeCode,
            )
        }
        if (merchant == null) return null

        return TelbeRexMerchant(
            merchant.logo?.url.orEmpty(),
            merchant.name.orEmpty(),
            merchant.contactPoint?.postalAddress?.fullAddress.orEmpty(),
            geolocation?.coordinates?.latitude?.toDouble(),
            geolocation?.coordinates?.longitude?.toDouble(),
        )
    }

    /**
     * The title prefers a non-empty merchant name and falls back to the description. Three amount
     * fields pass through toAmountModel, and settlementDate comes from the caller, not from the
     * DTO.
     */
    fun toCardMovement(
        movement: CardMovementDetailV2DTO,
        timeManager: TimeManager,
        cardModel: CardModel,
        settlementDate: String?,
    ): TelbeRexV2Model =
        TelbeRexV2Model(
            id = movement.cardTransactionId,
            transactionTitle = movement.merchant?.name.takeUnless { it.isNullOrEmpty() } ?: movement.description,
            amount = toAmountModel(movement, movement.amount),
            operationDate = timeManager.parseDate(movement.orderDateTime, TimeManager.TimeFormat.ISO8601),
            valueDate = timeManager.parseDate(movement.accountingDate, TimeManager.TimeFormat.YYYYMMDD),
            isFinanceAllowed = movement.isFinanceAllowed,
            merchant = toMerchantModel(movement.merchant, movement.geolocation),
            category = toCustomizeCategory(movement),
            subCategory = toCustomizeSubCategory(movement),
            exchangeRate = movement.exchangeRate,
            cardModel = cardModel,
            transactionCode = movement.transactionCode,
            transactionDescription = movement.transactionDescription,
            isSettled = movement.isSettled,
            status = movement.disputesStatusInfo?.statusDescription,
            originalAmount = toAmountModel(movement, movement.originalAmount),
            taxAmount = toAmountModel(movement, movement.taxAmount),
            settlementDate = timeManager.parseDate(settlementDate, TimeManager.TimeFormat.YYYYMMDD),
            isAnInstalment = movement.isAnInstalment,
            movementId = buildNetworkReference(movement),
            detailTransactionType = resolveMovementType(movement),
            processedDate = movement.processedDate,
        )
}

/*
 * Converts account, credit-card and bank-status domain models into the items of the product
 * configuration screen. Each single-item mapper branches on a boolean flag (santanderAccounts or
 * santanderCards). That flag picks the product type, logo, bank name and tag suffix. The list
 * variants map element by element with the same arguments, so one call yields items that all share
 * one flag value. Logo URLs for accounts are built from the path helpers in ImageUrlsKt and passed
 * through ImageManager.toAbsoluteUrl, as are those for cards without the flag. Account and card
 * statuses are reduced to a StatusTag by the two toStatusTag overloads at the end.
 */
package app.torladex.datecomparison

import app.feature.common.MaskingFormatter
import app.torladex.tags.TorlaDexConfigurationTags
import app.resourceids2.Drawables
import resources.StringResources
import com.calnono.flame.components.view.v2.product.ProductCardDecoration
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.domain.model.TorlaDexAccountStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexCardStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType
import com.calnono.one.torladex.ui.feature.configuration.items.StatusTag
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.presentation.manager.image.ImageManager
import sysafen.TorlaDexAccountModel
import sysafen.TorlaDexCreditCardModel as TorlaDexCreditCard
import sysafen.ProductsStatusEntityModel
import wh.TorlaDexItem
import java.util.Calendar

/**
 * The CA status is tested in two places: once here for the remote logo URL and once for logoResId.
 * A CA account therefore gets the gray image path whatever the flag is, and also the grey drawable
 * when the flag is set.
 */
internal fun TorlaDexAccountModel.toAccountProductCard(
    imageManager: ImageManager,
    countryCode: String,
    santanderAccounts: Boolean
): TorlaDexItem.ProductItem {
    // Only CA selects the gray path, and every other status uses the normal one. bankId is turned
    // into a string first, so bankId 49 with countryCode "ES" gives a path ending in
    // es_49_gray.png before it is made absolute.
    val imageAbsoluteUrl: String = if (status == TorlaDexAccountStatusModel.CA) {
        imageManager.toAbsoluteUrl(
            path = bankLogoGrayPath(
                bankCode = bankId.toString(),
                countryCode = countryCode
            ).toString()
        )
    } else {
        imageManager.toAbsoluteUrl(
            path = bankLogoPath(bankCode = bankId.toString(), countryCode = countryCode).toString()
        )
    }
    // productNumber joins the IBAN's countryCode, checkDigits and codBban with no separator. A
    // null codBban adds nothing, so "ES", "91" and null give "ES91".
    return TorlaDexItem.ProductItem(
        id = id,
        productType = if (santanderAccounts) {
            TorlaDexProductType.SANTANDER_ACCOUNT
        } else {
            TorlaDexProductType.NO_SANTANDER_ACCOUNT
        },
        name = productName,
        productNumber = iban.countryCode + iban.checkDigits + (iban.codBban ?: ""),
        balance = balance,
        absoluteUrl = imageAbsoluteUrl,
        logoResId = if (santanderAccounts) {
            // The grey drawable needs both the flag and CA. Without the flag the same icon is used
            // for every status.
            if (status == TorlaDexAccountStatusModel.CA)
                Drawables.santanderAccountGreyIcon
            else {
                Drawables.santanderAccountIcon
            }
        } else {
            Drawables.noSantanderAccountIcon
        },
        isEnabled = isSelected,
        bankName = if (santanderAccounts) {
            StringResources.santanderLogoDescription
        } else {
            // Without the flag, the bank name is looked up from the IBAN's codBban, which is
            // passed to fromCodBank even when it is null.
            BankLogoModel
                .fromCodBank(iban.codBban)
                .logoDescription
        },
        cypherId = if (santanderAccounts) {
            // A new TorlaDexConfigurationTags is created for each item only to read one suffix,
            // which differs between the flag and no-flag branches.
            TorlaDexConfigurationTags()
                .santanderAccountSuffix
        } else {
            TorlaDexConfigurationTags()
                .noSantanderAccountSuffix
        },
        accessibilityResId = StringResources.accountsAccessibility,
        imageSize = ProductCardDecoration.ImageSize.ImageSizeMedium,
        statusTag = status
            .toStatusTag()
    )
}

/**
 * Maps each account with the same imageManager, countryCode and flag, keeping input order. An
 * empty list gives an empty list.
 */
internal fun List<TorlaDexAccountModel>.toAccountProductCards(
    imageManager: ImageManager,
    countryCode: String,
    santanderAccounts: Boolean
): List<TorlaDexItem.ProductItem> {
    return map {
        it.toAccountProductCard(
            imageManager = imageManager,
            countryCode = countryCode,
            santanderAccounts = santanderAccounts
        )
    }
}

/**
 * Unlike accounts, cards with the flag take their own imageAbsoluteUrl unchanged. Only cards
 * without the flag get a path from cardLogoPath, made absolute through ImageManager, and there is
 * no gray variant for cards.
 */
internal fun TorlaDexCreditCard.toCreditCardProductCard(
    decorator: MaskingFormatter,
    imageManager: ImageManager,
    countryCode: String,
    santanderCards: Boolean
): TorlaDexItem.ProductItem {
    // status is a TorlaDexCardStatusModel here, so toStatusTag resolves to the card overload at
    // the end of the file.
    return TorlaDexItem.ProductItem(
        id = id,
        productType = if (santanderCards) {
            TorlaDexProductType.SANTANDER_CREDIT_CARD
        } else {
            TorlaDexProductType.NO_SANTANDER_CREDIT_CARD
        },
        name = productName,
        productNumber = cardNumber,
        balance = balance,
        absoluteUrl = if (santanderCards) {
            imageAbsoluteUrl
        } else {
            // bankId is handed to cardLogoPath as it is, but it is converted with toString before
            // the BankLogoModel lookup further down.
            imageManager.toAbsoluteUrl(
                path = cardLogoPath(
                    bankCode = bankId,
                    countryCode = countryCode
                ).toString()
            )
        },
        logoResId = if (santanderCards) {
            decorator.visibleDigits
        } else {
            Drawables.noSantanderCardIcon
        },
        isEnabled = selected,
        bankName = if (santanderCards) {
            StringResources.santanderLogoDescription
        } else {
            BankLogoModel
                .fromCodBank(bankId.toString())
                .logoDescription
        },
        cypherId = if (santanderCards) {
            TorlaDexConfigurationTags()
                .santanderCardSuffix
        } else {
            TorlaDexConfigurationTags()
                .noSantanderCardSuffix
        },
        accessibilityResId = StringResources
            .cardsAccessibility,
        imageSize = ProductCardDecoration.ImageSize.ImageSizeMedium,
        statusTag = status
            .toStatusTag()
    )
}

/**
 * Maps each card one-to-one and in order. Every card in one call shares the same decorator,
 * imageManager, countryCode and flag.
 */
internal fun List<TorlaDexCreditCard>.toCreditCardProductCards(
    decorator: MaskingFormatter,
    imageManager: ImageManager,
    countryCode: String,
    santanderCards: Boolean
): List<TorlaDexItem.ProductItem> {
    return map {
        it.toCreditCardProductCard(
            decorator = decorator,
            imageManager = imageManager,
            countryCode = countryCode,
            santanderCards = santanderCards
        )
    }
}

/**
 * Builds a bank status row. A null status becomes KO. lastUpdate, when present, is wrapped in a
 * Calendar; otherwise date stays null. logoRoute keeps the relative path from bankLogoPath and is
 * not made absolute here.
 */
internal fun ProductsStatusEntityModel.toSavingsProductSummary(
    countryCode: String,
    timeManager: TimeManager
): TorlaDexItem.NoSantanderBankItem {
    return TorlaDexItem.NoSantanderBankItem(
        bankId = this@toSavingsProductSummary.company,
        bankName = companyName,
        status = status ?: TorlaDexProductStatusModel.KO,
        description = message,
        date = lastUpdate
            ?.let { date ->
                Calendar
                    .getInstance()
                    .apply {
                        // Calendar.getInstance starts at the current time in the default time
                        // zone. Setting time replaces that instant, so only lastUpdate's instant
                        // is kept.
                        time = date
                    }
            },
        logoRoute = bankLogoPath(
            bankCode = company.toString(),
            countryCode = countryCode
        ),
        logoDescription = BankLogoModel
            .fromCodBank(company.toString())
            .logoDescription,
        accessibilityResId = StringResources.bankStatusAccessibility
    )
}

/**
 * Maps each status entity in order with the same countryCode and timeManager.
 */
internal fun List<ProductsStatusEntityModel>.toSavingsProductSummaries(
    countryCode: String,
    timeManager: TimeManager
): List<TorlaDexItem.NoSantanderBankItem> {
    return map {
        it.toSavingsProductSummary(
            countryCode = countryCode,
            timeManager = timeManager
        )
    }
}

/**
 * The when is a return expression over the enum, so it must cover every account status. PR, NR and
 * TR share the default tag and only CA is cancelled. A new enum value will not compile until it is
 * mapped here.
 */
internal fun TorlaDexAccountStatusModel.toStatusTag(): StatusTag {
    return when (this) {
        TorlaDexAccountStatusModel.PR,
        TorlaDexAccountStatusModel.NR,
        TorlaDexAccountStatusModel.TR -> StatusTag.DEFAULT

        TorlaDexAccountStatusModel.CA -> StatusTag.CANCELLED
    }
}

/**
 * Each card status gets its own tag: EV default, BJ cancelled, BL blocked. As above, the when must
 * stay exhaustive.
 */
internal fun TorlaDexCardStatusModel.toStatusTag(): StatusTag {
    return when (this) {
        TorlaDexCardStatusModel.EV -> StatusTag.DEFAULT
        TorlaDexCardStatusModel.BJ -> StatusTag.CANCELLED
        TorlaDexCardStatusModel.BL -> StatusTag.BLOCKED
    }
}

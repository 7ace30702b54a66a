/*
 * Converts lorroren domain models into the app.elrevia presentation models, turning raw data into
 * display text and logo references. The public entry point mapLorroRenList walks an optional
 * wrapper: it maps the error set, the account and card lists, and each source product. Each source
 * product goes through the same list mappers plus the bank mapper. The class holds no mutable
 * state, only three collaborators. The logo provider supplies image URLs and accessibility
 * descriptions, the formatter turns values into display strings, and the feature toggles are read
 * only when building the list header. Enum conversions use exhaustive whens, so adding a domain
 * constant breaks compilation until it is mapped.
 */
package app.lorroren.mapper

import app.bank.BankDataFormatter
import app.common.view.formatAmountText
import app.featuretoggles.FeatureToggles
import app.images.CardImageProvider
import app.lorroren.AccountLorroRenListModel
import app.lorroren.AccountLorroRenModel
import app.lorroren.BankModel
import app.lorroren.CardLorroRenListModel
import app.lorroren.CardLorroRenModel
import app.lorroren.LorroRenProductModel
import app.lorroren.LorroRenProductWrapper
import app.elrevia.CardLorroRenList
import app.elrevia.LorroRenAccountModel
import app.elrevia.LorroRenCardModel
import app.elrevia.OtherBankModel
import app.elrevia.LorroRenConfig
import app.elrevia.LorroRenListModel
import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenCardType
import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenStatus
import com.calnono.one.gp.domain.common.model.lorroren.GpStatusDescriptionModel
import com.calnono.one.lorroren.domain.model.CardType
import com.calnono.one.lorroren.domain.model.LorroRenStatus
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.presentation.extension.TypeScale

class LorroRenMapper(
    private val productLogoProvider: CardImageProvider,
    private val decorator: BankDataFormatter,
    private val lorroRenConfig: FeatureToggles
) {

    /**
     * Maps one source product; a missing bank, account list or card list stays null in the result
     * rather than becoming an empty value.
     */
    private fun mapLorroRenProduct(
        lorroRenProductModel: LorroRenProductModel
    ): app.elrevia.LorroRenProductModel {
        return app.elrevia.LorroRenProductModel(
            bank = lorroRenProductModel.bank?.let { mapBank(it) },
            accounts = lorroRenProductModel.accounts?.let { mapAccountList(it) },
            cards = lorroRenProductModel.cards?.let { mapCardList(it) }
        )
    }

    /**
     * Keeps the input order of accounts and passes totalAmountsAllBanks through unchanged, so the
     * total is not recomputed from the mapped accounts.
     */
    private fun mapAccountList(
        accountLorroRenListModel: AccountLorroRenListModel
    ): LorroRenListModel {
        return LorroRenListModel(
            totalAmountsAllBanks = accountLorroRenListModel.totalAmountsAllBanks,
            list = accountLorroRenListModel.list.map {
                mapAccount(it)
            },
            isHasErrors = accountLorroRenListModel.isHasErrors
        )
    }

    /**
     * Both the logo URL and its content description are keyed by bankId; a null statusDescription
     * stays null instead of becoming UNDEFINED.
     */
    private fun mapBank(
        bankModel: BankModel
    ): OtherBankModel {
        return OtherBankModel(
            bankName = bankModel.bankName,
            bankId = bankModel.bankId,
            urlLogo = productLogoProvider.getPfmBankImageUrl(bankModel.bankId),
            contentDescription = productLogoProvider.getBankLogoDescription(
                bankId = bankModel.bankId, bankName = bankModel.bankName
            ),
            statusDescription = bankModel.statusDescription?.let { mapStatusDescription(it) },
            statusCode = bankModel.statusCode,
            statusUpdate = bankModel.statusUpdate
        )
    }

    /**
     * Only the mapped cards are carried over; unlike the account list, no total or error flag
     * reaches CardLorroRenList.
     */
    private fun mapCardList(
        cardLorroRenListModel: CardLorroRenListModel
    ): CardLorroRenList {
        val list = cardLorroRenListModel.list.map {
            mapCard(it)
        }
        return CardLorroRenList(list)
    }

    /**
     * Exhaustive when with no else branch, so a new CardType constant stops compilation until it
     * is mapped here.
     */
    private fun mapCardType(
        type: CardType
    ): GpLorroRenCardType {
        return when (type) {
            CardType.CREDIT -> GpLorroRenCardType.CREDIT
            CardType.PREPAID -> GpLorroRenCardType.PREPAID
            CardType.DEBIT -> GpLorroRenCardType.DEBIT
        }
    }

    /**
     * One-to-one enum conversion, shared by the bank mapping and by the wrapper's errorsList.
     */
    private fun mapStatusDescription(
        status: StatusDescriptionModel
    ): GpStatusDescriptionModel {
        return when (status) {
            StatusDescriptionModel.UNEXPECTED -> GpStatusDescriptionModel.UNEXPECTED
            StatusDescriptionModel.CREDENTIALS -> GpStatusDescriptionModel.CREDENTIALS
            StatusDescriptionModel.TIMEOUT -> GpStatusDescriptionModel.TIMEOUT
            StatusDescriptionModel.UNDEFINED -> GpStatusDescriptionModel.UNDEFINED
        }
    }


    /**
     * The same collapsable flag feeds two fields: the formatter picks a resource id from it, and
     * it is also stored directly as isCollapsed.
     */
    fun createListHeader(
        collapsable: Boolean
    ): LorroRenConfig {
        return LorroRenConfig(
            isCollapsable = decorator.getCollapsableResId(collapsable),
            isDisabled = decorator.isMasked(),
            isFeatureFiveEnabled = lorroRenConfig.isFeatureFiveEnabled,
            isCollapsed = collapsable
        )
    }

    fun mapAccount(
        accountLorroRenModel: AccountLorroRenModel
    ): LorroRenAccountModel {
        val accountNumber = accountLorroRenModel.accountNumber
        // Joins country code, check digits and BBAN for the id label; a null codBban contributes
        // an empty string, so only the first two parts remain.
        val idDigitNumber =
            accountNumber.countryCode + accountNumber.checkDigits + accountNumber.codBban.orEmpty()

        return LorroRenAccountModel(
            id = accountLorroRenModel.id,
            bankId = accountLorroRenModel.bankId,
            alias = accountLorroRenModel.alias,
            labelAlias = decorator.formatAliasLabel(accountLorroRenModel.alias),
            balance = accountLorroRenModel.balance,
            dateUpdated = decorator.formatDate(accountLorroRenModel.bank?.expirationDate),
            iban = decorator.formatIban(accountNumber),
            idDigits = decorator.formatIdLabel(idDigitNumber),
            urlLogo = productLogoProvider.getPfmBankImageUrl(accountLorroRenModel.bankId),
            contentDescription = productLogoProvider.getBankLogoDescription(
                bankId = accountLorroRenModel.bankId,
                bankName = accountLorroRenModel.bank?.bankName
            ),
            isMainItem = accountLorroRenModel.isMainItem,
            statusInfo = mapStatus(accountLorroRenModel.statusInfo)

        )
    }

    fun mapCard(
        cardLorroRenModel: CardLorroRenModel
    ): LorroRenCardModel {
        return LorroRenCardModel(
            id = cardLorroRenModel.id,
            bankId = cardLorroRenModel.bankId,
            alias = cardLorroRenModel.alias,
            amount = cardLorroRenModel.amount,
            formattedAmount = decorator.formatAmount(
                formatAmountText(cardLorroRenModel.amount, typeScale = TypeScale.THREE_QUARTERS_SCALED).toString()
            ),
            dateUpdated = decorator.formatDate(cardLorroRenModel.bank?.expirationDate),
            maskedPan = decorator.maskPan(cardLorroRenModel.pan),
            cardType = mapCardType(cardLorroRenModel.type),
            urlLogo = productLogoProvider.getPfmCardImageUrl(cardLorroRenModel.bankId),
            contentDescription = productLogoProvider.getBankLogoDescription(
                bankId = cardLorroRenModel.bankId, bankName = cardLorroRenModel.bank?.bankName
            )

        )
    }

    /**
     * Returns null when the wrapper is null; otherwise errors are mapped and collected into a set,
     * so repeated statuses collapse to one entry.
     */
    fun mapLorroRenList(
        wrapper: LorroRenProductWrapper?
    ): app.elrevia.LorroRenProductWrapper? {
        // The inner lambdas shadow it, so inside accounts and cards it refers to the list being
        // mapped, not the wrapper.
        return wrapper?.let { it ->
            app.elrevia.LorroRenProductWrapper(
                errorsList = it.errorsList.map { e -> mapStatusDescription(e) }.toSet(),
                accounts = it.accounts?.let { mapAccountList(it) },
                cards = it.cards?.let { mapCardList(it) },
                isInitialized = it.isInitialized,
                lastUpdate = it.lastUpdate,
                source = it.source.map { mapLorroRenProduct(it) }
            )
        }
    }

    fun mapStatus(status: LorroRenStatus): GpLorroRenStatus {
        // Exhaustive over LorroRenStatus, so adding a constant there fails compilation until it
        // is mapped here.
        return when (status) {
            LorroRenStatus.OK -> GpLorroRenStatus.OK
            LorroRenStatus.KO -> GpLorroRenStatus.KO
        }
    }

}

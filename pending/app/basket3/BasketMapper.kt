/*
 * Converts banking product domain objects (cards, deposits, loans, insurance, funds, portfolios,
 * pensions and stock accounts) into gp display models, translates basket and ownership enums
 * between layers, and writes basket expand flags into user preferences. The BasketMapper interface
 * holds three dependencies and forwards each method to BasketMapperDefaults, passing itself where
 * the default needs it. An implementer can therefore override one step and keep the rest. Card
 * mapping is the one chained path: toCardItem calls back through the mapper for the card type,
 * status and usage share, and getCardStatus in turn calls isUnavailableCard.
 */
package app.basket3

import app.images.CardImageProvider
import app.logging4.Logger2
import app.payments.AmountFormatter
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.gp.domain.common.model.GpInsuranceType
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.CreditCard
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.domain.domain_objects.products.insurance.Insurance
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.domain.domain_objects.products.pension.Pension
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.domain_objects.types.ProductBasketDomainType
import es.landatec.apps.domain.extensions.toGartaZa
import gp.model.GpCardModel as CardModel
import gp.model.CardStatus2
import gp.model.GpDepositModel
import gp.model.GpFundModel
import gp.model.GpInsuranceModel
import gp.model.GpLoanModel
import gp.model.GpPensionModel
import gp.model.GpPortfolioModel
import gp.model.GpStockModel
import util.extensions.logTag
import util.ranges.clamp
import kotlin.math.absoluteValue

@Suppress("TooManyFunctions")
interface BasketMapper {
    /**
     * Supplies the miniature card image URL, looked up by the card's visual code in toCardItem.
     */
    val imageResolver: CardImageProvider
    /**
     * Only its isVisible flag is read here; when it is true, calculateUsagePercent reports the
     * remaining share instead of the used share.
     */
    val displaySettings: AmountFormatter
    /**
     * Gates card activation: an inactive card is offered activation only if this config allows it.
     */
    val appConfig: LegacyConfig

    fun toBasketType(type: ProductBasketDomainType): CoreBasketTypeModel =
        BasketMapperDefaults.toBasketType(this, type)

    fun toGartaZa(
        zenveVel: Map<GartaZaLocation, Offer>
    ): Map<GartaZaLocation, com.calnono.one.domain.common.gartaza.Offer> =
        BasketMapperDefaults.toGartaZa(zenveVel)

    /**
     * The default calls getCardTypeId, getCardStatus and calculateUsagePercent back through the
     * mapper, so overriding any of them changes what toCardItem builds.
     */
    fun toCardItem(card: Card): CardModel? = BasketMapperDefaults.toCardItem(this, card)
    fun isUnavailableCard(card: Card): Boolean = BasketMapperDefaults.isUnavailableCard(this, card)
    fun getCardStatus(card: Card): CardStatus2 = BasketMapperDefaults.getCardStatus(this, card)
    fun calculateUsagePercent(creditBalance: AmountModel?, creditLimit: AmountModel?): Float? =
        BasketMapperDefaults.calculateUsagePercent(this, creditBalance, creditLimit)
    fun getCardTypeId(card: Card): CardTypeModel? = BasketMapperDefaults.getCardTypeId(this, card)

    fun toDepositItem(deposit: Deposit): GpDepositModel = BasketMapperDefaults.toDepositItem(this, deposit)
    fun toLoanItem(loan: Loan): GpLoanModel = BasketMapperDefaults.toLoanItem(this, loan)
    fun toInsuranceItem(insurance: Insurance): GpInsuranceModel =
        BasketMapperDefaults.toInsuranceItem(this, insurance)
    fun toFundItem(fund: Fund): GpFundModel = BasketMapperDefaults.toFundItem(this, fund)
    fun toPortfolioItem(portfolio: Portfolio): GpPortfolioModel =
        BasketMapperDefaults.toPortfolioItem(this, portfolio)
    fun toPensionItem(pension: Pension): GpPensionModel = BasketMapperDefaults.toPensionItem(this, pension)
    fun toStockItem(stock: StockAccount): GpStockModel = BasketMapperDefaults.toStockItem(this, stock)

    fun setBasketBoxOpen(userPref: UserPref, expand: Boolean, type: BasketTypeModel) =
        BasketMapperDefaults.setBasketBoxOpen(this, userPref, expand, type)

    fun setLorroRenBoxOpen(userPref: UserPref, expand: Boolean) =
        BasketMapperDefaults.setLorroRenBoxOpen(this, userPref, expand)

    fun toOwnershipProfile(filter: GpOwnershipTypeModel): OwnershipProfile =
        BasketMapperDefaults.toOwnershipProfile(this, filter)

    fun profileToGoOwnershipType(filter: OwnershipProfile?): GpOwnershipTypeModel =
        BasketMapperDefaults.profileToGoOwnershipType(this, filter)

}

@Suppress("LargeClass")
object BasketMapperDefaults {

    fun toBasketType(
        mapper: BasketMapper,
        type: ProductBasketDomainType
    ): CoreBasketTypeModel {
        // The when has no else branch, so it must cover every ProductBasketDomainType value, and a
        // new value will not compile until it is mapped.
        return when (type) {
            ProductBasketDomainType.ACCOUNT -> CoreBasketTypeModel.ACCOUNT
            ProductBasketDomainType.CARD -> CoreBasketTypeModel.CARD
            ProductBasketDomainType.DEPOSIT -> CoreBasketTypeModel.DEPOSIT
            ProductBasketDomainType.FUND -> CoreBasketTypeModel.FUND
            ProductBasketDomainType.INSURANCE_SAVINGS -> CoreBasketTypeModel.INSURANCE_SAVINGS
            ProductBasketDomainType.INSURANCE_PROTECTIONS -> CoreBasketTypeModel.INSURANCE_PROTECTIONS
            ProductBasketDomainType.LOAN -> CoreBasketTypeModel.LOAN
            ProductBasketDomainType.PENSION -> CoreBasketTypeModel.PENSION
            ProductBasketDomainType.SAVING_PRODUCT -> CoreBasketTypeModel.SAVING_PRODUCT
            ProductBasketDomainType.STOCK -> CoreBasketTypeModel.STOCK
            ProductBasketDomainType.MANAGED_PORTFOLIO -> CoreBasketTypeModel.MANAGED_PORTFOLIO
            ProductBasketDomainType.NOT_MANAGED_PORTFOLIO -> CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO
        }
    }

    fun toGartaZa(zenveVel: Map<GartaZaLocation, Offer>):
        Map<GartaZaLocation, com.calnono.one.domain.common.gartaza.Offer> {
        // Keys are kept unchanged and only each offer is converted, so an empty map yields an
        // empty map.
        return zenveVel.mapValues { (_, offer) ->
            offer.toGartaZa()
        }
    }

    fun toCardItem(
        mapper: BasketMapper,
        card: Card
    ): CardModel? {
        // A card that is neither credit, debit nor prepaid yields no model at all, and
        // getCardTypeId has already logged it.
        val cardType = mapper.getCardTypeId(card) ?: return null
        val cardImageUrl = mapper.imageResolver.getCardImageUrl(card.visualCode, CardImageSizeModel.MINIATURE)

        // Only CreditCard instances carry a limit and balance. For debit and prepaid cards both
        // stay null, which also makes the usage share null.
        val creditCard = card as? CreditCard
        val limit = creditCard?.creditLimitAmount
        val balance = creditCard?.creditBalance?.absoluteAmount()

        return CardModel(
            cardId = card.id,
            cardName = card.aliasUnformatted,
            cardNumber = card.PAN,
            cardType = cardType,
            status = mapper.getCardStatus(card),
            image = cardImageUrl,
            amount = card.amount?.absoluteAmount(),
            availableAmount = card.availableAmount,
            creditCardLimitAmount = limit,
            creditCardBalanceAmount = balance,
            creditCardUsagePercent = mapper.calculateUsagePercent(balance, limit)
        )
    }

    fun isUnavailableCard(
        mapper: BasketMapper,
        card: Card
    ): Boolean {
        // Any one of these three conditions is enough; getCardStatus reports such a card as frozen
        // unless an earlier status matches first.
        return  card.isTemporallyOff ||
            card.isContractBlocked ||
            card.cardDTO.popUpMessageId == "72"
    }

    fun getCardStatus(
        mapper: BasketMapper,
        card: Card
    ): CardStatus2 {
        // The first matching branch wins, so the order sets precedence: for example, a card that
        // is both inactive and cancelled reports inactive.
        return when {
            // Activation is offered only when both the app config and the card's DTO allow it;
            // otherwise the inactive status carries false.
            card.isInactive -> CardStatus2.CardStatusInactive(
                (mapper.appConfig.isCardActivationAllowed() && card.cardDTO.activateAvailable)
            )

            card.isCancelled -> CardStatus2.CardStatusCancelled
            // This goes through the mapper instead of calling the default directly, so an
            // overridden isUnavailableCard changes which cards show as frozen.
            mapper.isUnavailableCard(card) -> CardStatus2.CardStatusFrozen(card.cardDTO.cardOnAvailable)
            card.isBeingReplaced -> CardStatus2.CardStatusReplacementSent
            card.isIssued -> CardStatus2.CardStatusIssued
            else -> CardStatus2.CardStatusActive
        }
    }

    fun getCardTypeId(
        mapper: BasketMapper,
        card: Card
    ): CardTypeModel? {
        return when {
            card.isCreditCard -> CoreCardTypeModel.CREDIT
            card.isDebitCard -> CoreCardTypeModel.DEBIT
            card.isPrepaidCard -> CoreCardTypeModel.PREPAID
            else -> {
                // Logs with the call stack and returns null, which makes toCardItem drop the card.
                Logger2.logWithCallStack(mapper.logTag, "Unknown card type: $card")
                null
            }
        }
    }

    fun calculateUsagePercent(
        mapper: BasketMapper,
        creditBalance: AmountModel?,
        creditLimit: AmountModel?
    ): Float? {
        // No usage without a positive limit, so a zero limit is never divided by
        val limitValue = creditLimit?.value?.toDouble()?.absoluteValue?.takeIf { it > 0 } ?: return null
        // A missing balance also yields null, and the sign is dropped, so a negative balance
        // counts the same as a positive one.
        val balance = creditBalance?.value?.toDouble()?.absoluteValue ?: return null
        // Example: a balance of -300 against a limit of 1000 gives 0.3, and a balance of 1500
        // against 1000 gives 1.5, which is clamped to 1.0.
        val usage = (balance / limitValue).toFloat().clamp(0.0f, 1.0f)
        // With isVisible true, the 0.3 from a balance of 300 and a limit of 1000 is returned as
        // 0.7.
        return if (mapper.displaySettings.isVisible) 1f - usage else usage
    }

    /**
     * Deposits, loans, funds, pensions and stocks map the same way: the id, the unformatted alias,
     * the string form of detailUI, and the amount as given. Unlike card amounts, the amount is not
     * made absolute.
     */
    fun toDepositItem(mapper: BasketMapper, deposit: Deposit) =
        GpDepositModel(
            id = deposit.id,
            name = deposit.aliasUnformatted,
            description = deposit.detailUI.toString(),
            amount = deposit.amount
        )

    fun toLoanItem(mapper: BasketMapper, loan: Loan) =
        GpLoanModel(
            id = loan.id,
            name = loan.aliasUnformatted,
            description = loan.detailUI.toString(),
            amount = loan.amount
        )

    fun toInsuranceItem(mapper: BasketMapper, insurance: Insurance) =
        GpInsuranceModel(
            id = insurance.id,
            name = insurance.aliasUnformatted,
            description = insurance.detailUI.toString(),
            insuranceId = insurance.insuranceDTO.codigoFamSgu ?: "",
            amount = insurance.amount,
            type = if (insurance.isSavingInsurance) GpInsuranceType.SAVING else GpInsuranceType.PROTECTION
        )

    fun toFundItem(mapper: BasketMapper, fund: Fund) =
        GpFundModel(
            id = fund.id,
            name = fund.aliasUnformatted,
            description = fund.detailUI.toString(),
            amount = fund.amount
        )

    fun toPortfolioItem(mapper: BasketMapper, portfolio: Portfolio) =
        GpPortfolioModel(
            id = portfolio.id,
            name = portfolio.aliasUnformatted,
            description = portfolio.detailUI.toString(),
            amount = portfolio.amount,
            isManaged = portfolio.isManaged
        )

    fun toPensionItem(mapper: BasketMapper, pension: Pension) =
        GpPensionModel(
            id = pension.id,
            name = pension.aliasUnformatted,
            description = pension.detailUI.toString(),
            amount = pension.amount
        )

    fun toStockItem(mapper: BasketMapper, stock: StockAccount) =
        GpStockModel(
            id = stock.id,
            name = stock.aliasUnformatted,
            description = stock.detailUI.toString(),
            amount = stock.amount
        )

    /**
     * Mutates the preferences object held by userPref in place and returns nothing. The interface
     * passes its expand argument here as isOpen.
     */
    fun setBasketBoxOpen(
        mapper: BasketMapper,
        userPref: UserPref,
        isOpen: Boolean,
        type: BasketTypeModel
    ) {
        val prefs = userPref.PGBasketsPrefsBO
        // Only the twelve core basket types have a flag, and any other BasketTypeModel throws
        // IllegalStateException from error().
        when(type) {
            CoreBasketTypeModel.ACCOUNT -> prefs.accountBoxOpen = isOpen
            CoreBasketTypeModel.CARD -> prefs.cardBoxOpen = isOpen
            CoreBasketTypeModel.DEPOSIT -> prefs.depositBoxOpen = isOpen
            CoreBasketTypeModel.FUND -> prefs.fundsBoxOpen = isOpen
            CoreBasketTypeModel.INSURANCE_SAVINGS -> prefs.insuranceSavingBoxOpen = isOpen
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> prefs.insuranceProtectionBoxOpen = isOpen
            CoreBasketTypeModel.LOAN -> prefs.loansBoxOpen = isOpen
            CoreBasketTypeModel.PENSION -> prefs.pensionBoxOpen = isOpen
            // SAVING_PRODUCT is stored in rallaTixBoxOpen, so this flag's name does not match the
            // type name.
            CoreBasketTypeModel.SAVING_PRODUCT -> prefs.rallaTixBoxOpen = isOpen
            CoreBasketTypeModel.STOCK -> prefs.stockBoxOpen = isOpen
            CoreBasketTypeModel.MANAGED_PORTFOLIO -> prefs.portfolioManagedBoxOpen = isOpen
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> prefs.portfolioNotManagedBoxOpen = isOpen
            else -> error("Unhandled basket type: $type")
        }

    }

    /**
     * Writes the one expand flag that none of the basket types in setBasketBoxOpen reaches.
     */
    fun setLorroRenBoxOpen(
        mapper: BasketMapper,
        userPref: UserPref,
        isOpen: Boolean
    ) {
        val prefs = userPref.PGBasketsPrefsBO
        prefs.lorroRenBoxOpen = isOpen
    }

    fun toOwnershipProfile(mapper: BasketMapper, profile: GpOwnershipTypeModel): OwnershipProfile {
        // The when is exhaustive with no else branch, so each GpOwnershipTypeModel value,
        // including ALL, maps to its namesake.
        return when (profile) {
            GpOwnershipTypeModel.OWNER -> OwnershipProfile.OWNER
            GpOwnershipTypeModel.AUTHORISED -> OwnershipProfile.AUTHORISED
            GpOwnershipTypeModel.REPRESENTATIVE -> OwnershipProfile.REPRESENTATIVE
            GpOwnershipTypeModel.ALL -> OwnershipProfile.ALL
        }
    }

    /**
     * A null profile and any value not listed fall through to ALL. Mapping a null profile to ALL
     * and back to OwnershipProfile therefore gives ALL, not null.
     */
    fun profileToGoOwnershipType(
        mapper: BasketMapper,
        profile: OwnershipProfile?
    ): GpOwnershipTypeModel = when (profile) {
        OwnershipProfile.AUTHORISED -> GpOwnershipTypeModel.AUTHORISED
        OwnershipProfile.OWNER -> GpOwnershipTypeModel.OWNER
        OwnershipProfile.REPRESENTATIVE -> GpOwnershipTypeModel.REPRESENTATIVE
        else -> GpOwnershipTypeModel.ALL
    }
}

/*
 * Converts the My Business profile between the app.globalposition.model domain types and the
 * data-layer DTOs, in both directions, and also derives a bank status from a bank list. Writing
 * goes top-down: toMyBusinessProfileDTO converts the view configuration, the colour/type
 * configuration and the shortcut list, and each of the twelve baskets converts its products with a
 * per-kind product writer. Reading goes the other way through toMyBusinessProfile, and it replaces
 * every absent DTO field with a fixed default: an empty string for text, true for visibility and
 * onboarding, -1 for orders, and the shared emptyViewLazy basket for a missing group.
 * getBankStatus and isBankStatusReady form a separate path: the first turns the bank list into a
 * BankDataModel, and the second tells whether that result can be used yet.
 */
package app.mybusiness.mapper

import app.globalposition.model.BankDataModel
import app.globalposition.model.ChannelAccessAgreementInformation
import app.globalposition.model.GlobalPositionConfiguration
import app.globalposition.model.GlobalPositionViewConfiguration
import app.globalposition.model.MyBusinessProfileModel
import app.globalposition.model.PersonalizationBasket
import app.globalposition.model.PersonalizationProduct
import app.globalposition.model.ShortcutViewConfiguration
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksEntityDTO
import com.calnono.one.mybusiness.data.dto.AccountDTO
import com.calnono.one.mybusiness.data.dto.AccountsViewDTO
import com.calnono.one.mybusiness.data.dto.CardDTO
import com.calnono.one.mybusiness.data.dto.CardsViewDTO
import com.calnono.one.mybusiness.data.dto.ChannelAccessAgreementInformationDTO
import com.calnono.one.mybusiness.data.dto.DepositDTO
import com.calnono.one.mybusiness.data.dto.DepositsViewDTO
import com.calnono.one.mybusiness.data.dto.GlobalPositionConfigurationDTO
import com.calnono.one.mybusiness.data.dto.GlobalPositionViewConfigurationDTO
import com.calnono.one.mybusiness.data.dto.InsuranceDTO
import com.calnono.one.mybusiness.data.dto.InvestmentFundDTO
import com.calnono.one.mybusiness.data.dto.InvestmentZenviVelDTO
import com.calnono.one.mybusiness.data.dto.InvestmentsInsuranceViewDTO
import com.calnono.one.mybusiness.data.dto.LoanDTO
import com.calnono.one.mybusiness.data.dto.LoansViewDTO
import com.calnono.one.mybusiness.data.dto.ManagedPortfoliosViewDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import com.calnono.one.mybusiness.data.dto.PensionDTO
import com.calnono.one.mybusiness.data.dto.PensionsViewDTO
import com.calnono.one.mybusiness.data.dto.PortfolioDTO
import com.calnono.one.mybusiness.data.dto.SavingsInsuranceViewDTO
import com.calnono.one.mybusiness.data.dto.SecuritiesViewDTO
import com.calnono.one.mybusiness.data.dto.SecurityDTO
import com.calnono.one.mybusiness.data.dto.ShortcutViewConfigurationDTO
import com.calnono.one.mybusiness.data.dto.UnitLinkedPlanDTO
import com.calnono.one.mybusiness.data.dto.UnitLinkedPlansViewDTO
import com.calnono.one.mybusiness.data.dto.UnmanagedPortfoliosViewDTO
import com.calnono.one.mybusiness.domain.model.MyBusinessBanksModel

/**
 * Copies the three shortcut fields one to one, and only toMyBusinessProfileDTO uses it, once for
 * each entry of the list.
 */
private fun ShortcutViewConfiguration.toShortcutViewConfigurationDTO() = ShortcutViewConfigurationDTO(
    code = this.code,
    presentationOrder = this.presentationOrder,
    isVisible = this.isVisible,
)

/**
 * Writes a profile back as a DTO. type and viewMore are constants here, and toMyBusinessProfile
 * never reads them, so a read-then-write always sends "MYBUSINESS" and false whatever the server
 * sent. map keeps the order of the shortcut list.
 */
fun MyBusinessProfileModel.toMyBusinessProfileDTO() = MyBusinessProfileDTO(
    type = "MYBUSINESS",
    viewMore = false,
    alias = this.alias,
    isOnboardingCompleted = this.onboardingCompleted,
    globalPositionViewConfiguration = this.globalPositionViewConfiguration.toGlobalPositionViewConfigurationDTO(),
    globalPositionConfiguration = this.globalPositionConfiguration.toGlobalPositionConfigurationDTO(),
    shortcutViewConfiguration = this.shortcutViewConfiguration.map { it.toShortcutViewConfigurationDTO() }
)

/**
 * Fallback for a product DTO that has no agreement information: an empty alias, order -1 and
 * visible. Each call builds a fresh instance.
 */
private fun defaultChannelAccessInfo() =
    ChannelAccessAgreementInformation(alias = "", presentationOrder = -1, isVisible = true)

/**
 * Plain field copy of the agreement information, shared by all ten product writers below.
 */
private fun ChannelAccessAgreementInformation.toChannelAccessInfoDTO() = ChannelAccessAgreementInformationDTO(
    alias = this.alias,
    isVisible = this.isVisible,
    presentationOrder = this.presentationOrder
)

/**
 * Product writers: each one puts the generic id into the kind-specific id field of its DTO and
 * copies the agreement information. The kind comes only from which basket writer calls it, because
 * a product carries no kind of its own.
 */
private fun PersonalizationProduct.toAccountDTO() = AccountDTO(
            accountId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toCardDTO() = CardDTO(
            cardId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toDepositDTO() = DepositDTO(
            depositId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toInsuranceDTO() = InsuranceDTO(
            insuranceId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toInvestmentFundDTO() = InvestmentFundDTO(
            investmentFundId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toLoanDTO() = LoanDTO(
            loanId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toPensionDTO() = PensionDTO(
            pensionId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toPortfolioDTO() = PortfolioDTO(
            portfolioId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toSecurityDTO() = SecurityDTO(
            securityId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )
private fun PersonalizationProduct.toUnitLinkedPlanDTO() = UnitLinkedPlanDTO(
            unitLinkeddId = this.id,
            channelAccessAgreementInformation = this.channelAccessAgreementInformation.toChannelAccessInfoDTO()
        )

/**
 * Copies colour and typeCode as they are, so empty strings that came from read defaults are
 * written as empty strings rather than as absent fields.
 */
private fun GlobalPositionConfiguration.toGlobalPositionConfigurationDTO() = GlobalPositionConfigurationDTO(
    colour = this.colour,
    typeCode = this.typeCode
)

/**
 * Used by toMyBusinessProfile when the DTO has no global position configuration at all. When the
 * object exists but both fields are null, the per-field defaults in toGlobalPositionConfig give
 * the same values.
 */
private fun defaultGlobalPositionConfig() = GlobalPositionConfiguration(colour = "", typeCode = "")

/**
 * Public fallback that sets all twelve groups to the same emptyViewLazy instance.
 * PersonalizationBasket is a data class, so this equals any configuration whose groups are all
 * empty, visible and ordered -1, not only this one instance.
 */
fun defaultGlobalPositionViewConfig() = GlobalPositionViewConfiguration(
    accountsView = emptyViewLazy,
    cardsView = emptyViewLazy,
    depositsView = emptyViewLazy,
    investmentZenviVel = emptyViewLazy,
    investmentsInsuranceView = emptyViewLazy,
    loansView = emptyViewLazy,
    managedPortfoliosView = emptyViewLazy,
    pensionsView = emptyViewLazy,
    savingsInsuranceView = emptyViewLazy,
    securitiesView = emptyViewLazy,
    unitLinkedPlansView = emptyViewLazy,
    unmanagedPortfoliosView = emptyViewLazy
)

/**
 * Converts each of the twelve groups with its own basket writer, and the group a basket sits in
 * decides which product DTO its items become. A group filled from emptyViewLazy is written as an
 * explicit empty, visible group with order -1; it is not left out.
 */
private fun GlobalPositionViewConfiguration.toGlobalPositionViewConfigurationDTO() = GlobalPositionViewConfigurationDTO(
    accountsView = this.accountsView.toAccountsViewDTO(),
    cardsView = this.cardsView.toCardsViewDTO(),
    depositsView = this.depositsView.toDepositsViewDTO(),
    investmentZenviVel = this.investmentZenviVel.toInvestmentZenviVelDTO(),
    investmentsInsuranceView = this.investmentsInsuranceView.toInvestmentsInsuranceViewDTO(),
    loansView = this.loansView.toLoansViewDTO(),
    managedPortfoliosView = this.managedPortfoliosView.toManagedPortfoliosViewDTO(),
    pensionsView = this.pensionsView.toPensionsViewDTO(),
    savingsInsuranceView = this.savingsInsuranceView.toSavingsInsuranceViewDTO(),
    securitiesView = this.securitiesView.toSecuritiesViewDTO(),
    unitLinkedPlansView = this.unitLinkedPlansView.toUnitLinkedPlansViewDTO(),
    unmanagedPortfoliosView = this.unmanagedPortfoliosView.toUnmanagedPortfoliosViewDTO()
)

/**
 * Basket writers: the product list keeps its order, and presentationOrderProducts and visible are
 * copied unchanged. An empty basket yields an empty list, not null.
 */
private fun PersonalizationBasket.toAccountsViewDTO() = AccountsViewDTO(
    accounts = this.personalizationProducts.map { it.toAccountDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toCardsViewDTO() = CardsViewDTO(
    cards = this.personalizationProducts.map { it.toCardDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toDepositsViewDTO() = DepositsViewDTO(
    deposits = this.personalizationProducts.map { it.toDepositDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
/**
 * The investmentZenviVel group holds investment funds, so its products become InvestmentFundDTO
 * items.
 */
private fun PersonalizationBasket.toInvestmentZenviVelDTO() = InvestmentZenviVelDTO(
    investmentFunds = this.personalizationProducts.map { it.toInvestmentFundDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
/**
 * Both insurance groups use the same InsuranceDTO for their items, and only the enclosing view DTO
 * keeps them apart.
 */
private fun PersonalizationBasket.toInvestmentsInsuranceViewDTO() = InvestmentsInsuranceViewDTO(
    insurances = this.personalizationProducts.map { it.toInsuranceDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toLoansViewDTO() = LoansViewDTO(
    loans = this.personalizationProducts.map { it.toLoanDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
/**
 * The managed and unmanaged portfolio groups likewise share PortfolioDTO, and only the view DTO
 * tells them apart.
 */
private fun PersonalizationBasket.toManagedPortfoliosViewDTO() = ManagedPortfoliosViewDTO(
    portfolios = this.personalizationProducts.map { it.toPortfolioDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toPensionsViewDTO() = PensionsViewDTO(
    pensions = this.personalizationProducts.map { it.toPensionDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toSavingsInsuranceViewDTO() = SavingsInsuranceViewDTO(
    insurances = this.personalizationProducts.map { it.toInsuranceDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toSecuritiesViewDTO() = SecuritiesViewDTO(
    securities = this.personalizationProducts.map { it.toSecurityDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toUnitLinkedPlansViewDTO() = UnitLinkedPlansViewDTO(
    unitLinkedPlans = this.personalizationProducts.map { it.toUnitLinkedPlanDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)
private fun PersonalizationBasket.toUnmanagedPortfoliosViewDTO() = UnmanagedPortfoliosViewDTO(
    portfolios = this.personalizationProducts.map { it.toPortfolioDTO() },
    presentationOrderProducts = this.presentationOrderProducts,
    isVisible = this.visible
)

/**
 * Reads a profile DTO into the model. A nested object that is absent gets a whole default, while
 * one that is present still defaults each of its own null fields. An absent isOnboardingCompleted
 * counts as true.
 */
fun MyBusinessProfileDTO.toMyBusinessProfile() = MyBusinessProfileModel(
    alias = this.alias ?: "",
    globalPositionViewConfiguration = this.globalPositionViewConfiguration?.toGlobalPositionViewConfig()
        ?: defaultGlobalPositionViewConfig(),
    globalPositionConfiguration = this.globalPositionConfiguration?.toGlobalPositionConfig()
        ?: defaultGlobalPositionConfig(),
    onboardingCompleted = this.isOnboardingCompleted ?: true,
    shortcutViewConfiguration = this.toShortcutConfigList()
)

/**
 * Can also be called on its own, outside toMyBusinessProfile. A null list gives an empty list,
 * entries keep their order, and toShortcutConfig defaults the null fields inside each entry.
 */
fun MyBusinessProfileDTO.toShortcutConfigList(): List<ShortcutViewConfiguration> =
    this.shortcutViewConfiguration?.map { it.toShortcutConfig() }.orEmpty()

/**
 * A null alias, visibility or order becomes "", true or -1, the same values as
 * defaultChannelAccessInfo. So a product with an agreement object whose fields are all null maps
 * to the same model as a product with no agreement object.
 */
private fun ChannelAccessAgreementInformationDTO.toChannelAccessInfo() = ChannelAccessAgreementInformation(
    alias = this.alias ?: "",
    isVisible = this.isVisible ?: true,
    presentationOrder = this.presentationOrder ?: -1
)

/**
 * Product readers: a null id becomes an empty string, so several id-less products in one basket
 * become equal PersonalizationProduct values whenever their agreements also match. Missing
 * agreement information gets defaultChannelAccessInfo.
 */
private fun AccountDTO.toAccountItem() = PersonalizationProduct(
    id = this.accountId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun CardDTO.toCardItem() = PersonalizationProduct(
    id = this.cardId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun DepositDTO.toDepositItem() = PersonalizationProduct(
    id = this.depositId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun InsuranceDTO.toInsuranceItem() = PersonalizationProduct(
    id = this.insuranceId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun InvestmentFundDTO.toInvestmentFundItem() = PersonalizationProduct(
    id = this.investmentFundId ?: "",
    channelAccessAgreementInformation = this.channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun LoanDTO.toLoanItem() = PersonalizationProduct(
    id = this.loanId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun PensionDTO.toPensionItem() = PersonalizationProduct(
    id = this.pensionId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun PortfolioDTO.toPortfolioItem() = PersonalizationProduct(
    id = this.portfolioId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun SecurityDTO.toSecurityItem() = PersonalizationProduct(
    id = this.securityId ?: "",
    channelAccessAgreementInformation = channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)
private fun UnitLinkedPlanDTO.toUnitLinkedPlanItem() = PersonalizationProduct(
    id = this.unitLinkeddId ?: "",
    channelAccessAgreementInformation = this.channelAccessAgreementInformation?.toChannelAccessInfo()
        ?: defaultChannelAccessInfo()
)

/**
 * Each null field becomes an empty string on its own. For example, a colour with no typeCode keeps
 * the colour and gets typeCode "".
 */
private fun GlobalPositionConfigurationDTO.toGlobalPositionConfig() = GlobalPositionConfiguration(
    colour = this.colour ?: "",
    typeCode = this.typeCode ?: ""
)

/**
 * Every absent group refers to the same emptyViewLazy object. A present group whose fields are
 * null ends up with equal values through the basket reader's defaults: an accountsView with null
 * accounts, order and visibility reads as an empty list, -1 and true.
 */
private fun GlobalPositionViewConfigurationDTO.toGlobalPositionViewConfig() = GlobalPositionViewConfiguration(
    accountsView = this.accountsView?.toAccountsView() ?: emptyViewLazy,
    cardsView = this.cardsView?.toCardsView() ?: emptyViewLazy,
    depositsView = this.depositsView?.toDepositsView() ?: emptyViewLazy,
    investmentZenviVel = this.investmentZenviVel?.toInvestmentZenviVel() ?: emptyViewLazy,
    investmentsInsuranceView = this.investmentsInsuranceView?.toInvestmentsInsuranceView() ?: emptyViewLazy,
    loansView = this.loansView?.toLoansView() ?: emptyViewLazy,
    managedPortfoliosView = this.managedPortfoliosView?.toManagedPortfoliosView() ?: emptyViewLazy,
    pensionsView = this.pensionsView?.toPensionsView() ?: emptyViewLazy,
    savingsInsuranceView = this.savingsInsuranceView?.toSavingsInsuranceView() ?: emptyViewLazy,
    securitiesView = this.securitiesView?.toSecuritiesView() ?: emptyViewLazy,
    unitLinkedPlansView = this.unitLinkedPlansView?.toUnitLinkedPlansView() ?: emptyViewLazy,
    unmanagedPortfoliosView = this.unmanagedPortfoliosView?.toUnmanagedPortfoliosView() ?: emptyViewLazy
)

/**
 * Basket readers: when the product list is null, the safe call skips map and orEmpty supplies an
 * empty list. A null order becomes -1 and a null visibility becomes true.
 */
private fun AccountsViewDTO.toAccountsView() = PersonalizationBasket(
    personalizationProducts = this.accounts?.map { it.toAccountItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun CardsViewDTO.toCardsView() = PersonalizationBasket(
    personalizationProducts = this.cards?.map { it.toCardItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun DepositsViewDTO.toDepositsView() = PersonalizationBasket(
    personalizationProducts = this.deposits?.map { it.toDepositItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
/**
 * Investment funds come from the investmentFunds field of the investmentZenviVel group.
 */
private fun InvestmentZenviVelDTO.toInvestmentZenviVel() = PersonalizationBasket(
    personalizationProducts = this.investmentFunds?.map { it.toInvestmentFundItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun InvestmentsInsuranceViewDTO.toInvestmentsInsuranceView() = PersonalizationBasket(
    personalizationProducts = this.insurances?.map { it.toInsuranceItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun LoansViewDTO.toLoansView() = PersonalizationBasket(
    personalizationProducts = this.loans?.map { it.toLoanItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun ManagedPortfoliosViewDTO.toManagedPortfoliosView() = PersonalizationBasket(
    personalizationProducts = this.portfolios?.map { it.toPortfolioItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun PensionsViewDTO.toPensionsView() = PersonalizationBasket(
    personalizationProducts = this.pensions?.map { it.toPensionItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
/**
 * Like the investments insurance group, this reads its items with toInsuranceItem, so the two
 * groups hold products that differ only by the basket they sit in.
 */
private fun SavingsInsuranceViewDTO.toSavingsInsuranceView() = PersonalizationBasket(
    personalizationProducts = this.insurances?.map { it.toInsuranceItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun SecuritiesViewDTO.toSecuritiesView() = PersonalizationBasket(
    personalizationProducts = this.securities?.map { it.toSecurityItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun UnitLinkedPlansViewDTO.toUnitLinkedPlansView() = PersonalizationBasket(
    personalizationProducts = this.unitLinkedPlans?.map { it.toUnitLinkedPlanItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)
private fun UnmanagedPortfoliosViewDTO.toUnmanagedPortfoliosView() = PersonalizationBasket(
    personalizationProducts = this.portfolios?.map { it.toPortfolioItem() }.orEmpty(),
    presentationOrderProducts = this.presentationOrderProducts ?: -1,
    visible = this.isVisible ?: true,
)

/**
 * A null code becomes "", a null visibility true and a null order -1, the same defaults used for
 * agreement information.
 */
private fun ShortcutViewConfigurationDTO.toShortcutConfig() = ShortcutViewConfiguration(
    code = this.code ?: "",
    isVisible = this.isVisible ?: true,
    presentationOrder = this.presentationOrder ?: -1
)

/**
 * Shared fallback basket, built on first access and then reused, so every defaulted group in every
 * profile that is read refers to this one object. Its list is emptyList(), which is read-only.
 */
private val emptyViewLazy by lazy { PersonalizationBasket(emptyList(), visible = true, presentationOrderProducts = -1) }

/**
 * Maps the status code by exact, case-sensitive match: "OK" gives OK, "KO" gives KO, and any other
 * value, such as "ok", gives UPDATING.
 */
fun TorlaDexBanksEntityDTO.toBanksModel(): MyBusinessBanksModel = when {
    this.statusCode == "OK" -> MyBusinessBanksModel.OK
    this.statusCode == "KO" -> MyBusinessBanksModel.KO
    else -> MyBusinessBanksModel.UPDATING
}

// Status of the first bank whose name contains the key; null when there is none or it has no status
fun TorlaDexBanksDTO.getBankStatus(timeManager: TimeManager): BankDataModel? {
    // Takes the first match in list order, so when the names of several entries contain the key,
    // the later entries are ignored. contains is case-sensitive here.
    val bankStatus = this.banks.firstOrNull { it.bankName.contains("Santander") }

    // The return inside let leaves getBankStatus directly. Control reaches return null only when
    // no bank matches or the matched bank's status is null.
    bankStatus?.status?.let { status ->
        val model = status.toBanksModel()
        // KO and UPDATING carry no date or FI flag, so BankDataModel keeps its defaults: a null
        // statusDateTime and isStatusFI false.
        return if (model != MyBusinessBanksModel.OK) {
            BankDataModel(status = model)
        } else {
            // The status time is parsed with the YYYYMMDD_T_HHMM_SS format and, when parsing
            // succeeds, reformatted with DD7MM7YYYY. When parseDate returns null, statusDateTime
            // stays null while the status is still OK.
            val parsed =
                timeManager.parseDate(status.statusDateTime, TimeManager.TimeFormat.YYYYMMDD_T_HHMM_SS)
            val dateString = parsed?.let {
                timeManager.fromDateToString(it, TimeManager.TimeFormat.DD7MM7YYYY)
            }
            // isStatusFI is true only for the exact category "FI"; any other value gives false.
            BankDataModel(
                status = model,
                statusDateTime = dateString,
                isStatusFI = status.categorizationStatus == "FI"
            )
        }
    }

    return null
}

/**
 * True only for a non-null result whose status is OK or KO. Null (no matching bank, or no status)
 * and UPDATING both give false, so a KO result counts as ready.
 */
fun BankDataModel?.isBankStatusReady(): Boolean = this != null && this.status != MyBusinessBanksModel.UPDATING

/*
 * Refreshes the per-session navigation options for the product screens. It fetches the product
 * matrix from ProductMatrixRepository, groups its operations by product type, and turns each group
 * into lists of NavigationOption through ProductNavigationMapper. The results are written into the
 * SessionOptionsMatrix held at sessionLocalDataSource.dorsaVikData, which is the state every
 * update method shares. execute first resets that matrix and clears the Google Pay cache. On
 * success it swaps in a fresh matrix, runs the flat per-type updates, and then the section-based
 * updates, which read the raw item list. Card and savings options also have their Google Wallet
 * entry swapped for a variant that depends on GooglePayCachedRepository.
 */
package app.products.options

import app.shortcuts.ShortcutNavigations
import accounts.ordering.AccountsRepository
import actions.ActionCallback
import cards.ElvaFenShortcuts
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.exception.BSANException
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.data.feature.googlepay.GooglePayCachedRepository
import com.calnono.one.pl.data.feature.session.SessionOptionsMatrix
import com.calnono.one.pl.data.remote.productmatrix.dto.MaintenanceMessageDto
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixIdDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixItemDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixOperationDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixStateDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixTypeDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.config.SettingsStore
import injection.config.AppScope
import util.extensions.logTag
import app.navigation16.NavigationRegistry
import app.poland.loans.LoanLocalDataSource
import logging.logAny
import app.productmatrix.ProductMatrixRepository
import app.navigation.productmatrix.ProductNavigationMapper
import productnavigation.groupByType
import productnavigation.groupIdsByKey
import app.navigation.productmatrix.navigationForType
import app.navigation.productmatrix.resolveInternalNavigation
import productnavigation.toAccountNavigation
import productnavigation.toBlikNavigation
import productnavigation.toCardNavigation
import productnavigation.toFundsNavigation
import productnavigation.toGeneralNavigation
import productnavigation.toGpAccountNavigation
import productnavigation.toGpCardNavigation
import productnavigation.toGpInsuranceNavigation
import productnavigation.toGpLoanNavigation
import productnavigation.toGpOthersNavigation
import productnavigation.toGpPrivateNavigation
import productnavigation.toGpSavingProductNavigation
import productnavigation.toInternalNavigation
import productnavigation.toLoanNavigation
import productnavigation.toSavingsNavigation
import result.ApiResult
import rallatix.navigation2.NavigationGroups
import app.poland.session.PolandSessionState
import shortcuts.ShortcutsProvider
import java.util.HashMap

/**
 * ActionCallback bound in AppScope whose only public entry point is execute. Every update method
 * writes into whatever matrix object sessionLocalDataSource.dorsaVikData holds at that moment. The
 * injected providers (ShortcutNavigations, ElvaFenShortcuts, NavigationGroups, NavigationRegistry,
 * ShortcutsProvider) supply the candidate navigation lists. AccountsRepository and
 * LoanLocalDataSource translate matrix keys into product ids.
 */
@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class SessionOptionsMatrixUpdater(
    private val productMatrixRemoteDataSource: ProductMatrixRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val productOptionsMatrixMapper: ProductNavigationMapper,
    private val accountsDefaultOptionsProvider: ShortcutNavigations,
    private val accountLocalDataSource: AccountsRepository,
    private val loanLocalDataSource: LoanLocalDataSource,
    private val cardsDefaultOptionsProvider: ElvaFenShortcuts,
    private val googlePayCachedRepository: GooglePayCachedRepository,
    private val rallaTixDefaultOptionsProvider: NavigationGroups,
    private val gpOperationalDefaultOptionsProvider: NavigationRegistry,
    private val tellaNexDefaultOptionsProvider: ShortcutsProvider,
    private val staticAppConfig: SettingsStore,
) : ActionCallback {

    /**
     * Installs a matrix built with false. execute calls this before fetching, on ApiResult.Failure
     * and after a BSANException, so a failed refresh leaves this value rather than the previous
     * session's options.
     */
    private fun clearSessionOptions() {
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix = SessionOptionsMatrix(false)
    }

    /**
     * Installs a default-constructed matrix on success. It must run before the update methods,
     * because they assign fields on the current matrix object and would otherwise write into the
     * one from clearSessionOptions.
     */
    private fun createEmptySessionOptions() {
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix = SessionOptionsMatrix()
    }

    /**
     * Uses the first PRODUCT_MATRIX_ACCOUNTS item's sections, grouped by key, as the section
     * layout. The contracts come from the same type's grouped operations, with keys changed from
     * IBAN to accountId. Keys with no matching visible account are dropped. If there is no
     * accounts item or its sections are null, the field keeps its default from
     * createEmptySessionOptions.
     */
    private fun updateAccountsWithSections(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.firstOrNull { it.type == ProductMatrixTypeDTO.PRODUCT_MATRIX_ACCOUNTS }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.PRODUCT_MATRIX_ACCOUNTS].orEmpty()
        item?.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.accountsUncategorizedOptionsWithSectionsMatrix =
                mapSectionOptions(sectionsMatrix = groupIdsByKey(it), remoteContractsOptionsMatrix = contracts.mapNotNull { m -> m.key.findAccountIdByIban()?.let { it to m.value } }.toMap(), productOptionMapper = ::accountsSectionNavigation)
        }
    }

    /**
     * Card contracts keep their keys as received, unlike accounts. Each section's option list then
     * goes through replaceGoogleWalletOption with the outer key as the card id.
     */
    private fun updateCardsWithSections(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.firstOrNull { it.type == ProductMatrixTypeDTO.PRODUCT_MATRIX_CARDS }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.PRODUCT_MATRIX_CARDS].orEmpty()
        item?.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.cardsUncategorizedOptionsWithSectionsMatrix =
                mapSectionOptions(sectionsMatrix = groupIdsByKey(it), remoteContractsOptionsMatrix = contracts, productOptionMapper = ::cardsSectionNavigation)
                    .map { (cardId, sections) -> cardId to sections.map { (key, options) -> key to replaceGoogleWalletOption(cardId, options) }.toMap() }.toMap()
        }
    }

    /**
     * Savings follow the same path as cards, including the Google Wallet swap keyed by the savings
     * product id.
     */
    private fun updateSavingsWithSections(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.firstOrNull { it.type == ProductMatrixTypeDTO.PRODUCT_MATRIX_SAVINGS }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.PRODUCT_MATRIX_SAVINGS].orEmpty()
        item?.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.savingsUncategorizedOptionsWithSectionsMatrix =
                mapSectionOptions(sectionsMatrix = groupIdsByKey(it), remoteContractsOptionsMatrix = contracts, productOptionMapper = ::savingsSectionNavigation)
                    .map { (productId, sections) -> productId to sections.map { (key, options) -> key to replaceGoogleWalletOption(productId, options) }.toMap() }.toMap()
        }
    }

    /**
     * Sections here come from INVESTMENT_FUNDS, while updateFunds reads PRODUCT_MATRIX_FUNDS, so
     * the two matrices are fed by different item types.
     */
    private fun updateInvestmentFundsWithSections(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.firstOrNull { it.type == ProductMatrixTypeDTO.INVESTMENT_FUNDS }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.INVESTMENT_FUNDS].orEmpty()
        item?.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.fundsUncategorizedOptionsWithSectionsMatrix =
                mapSectionOptions(sectionsMatrix = groupIdsByKey(it), remoteContractsOptionsMatrix = contracts, productOptionMapper = ::investmentFundsSectionNavigation)
        }
    }

    /**
     * Loan contract keys are translated from loan number to productId through findLoanIdByNumber,
     * and unknown numbers are dropped. The result goes to loansUncategorizedOptionsMatrix.
     */
    private fun updateLoansWithSections(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.firstOrNull { it.type == ProductMatrixTypeDTO.PRODUCT_MATRIX_LOANS }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.PRODUCT_MATRIX_LOANS].orEmpty()
        item?.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.loansUncategorizedOptionsMatrix =
                mapSectionOptions(sectionsMatrix = groupIdsByKey(it), remoteContractsOptionsMatrix = contracts.mapNotNull { m -> m.key.findLoanIdByNumber()?.let { it to m.value } }.toMap(), productOptionMapper = ::loansSectionNavigation)
        }
    }

    /**
     * Account keys arrive as IBANs and are turned into accountIds before mapping. For example,
     * "IBAN A" becomes "id 7" when a visible account with accountNumber "IBAN A" has accountId 7.
     * If two IBANs resolve to the same id, toMap keeps the later entry.
     */
    private fun updateAccounts(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteAccountsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_ACCOUNTS].orEmpty()
            .mapNotNull { m -> m.key.findAccountIdByIban()?.let { it to m.value } }.toMap()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            // with exposes the provider's aliasNavigations, moneyBackNavigations,
            // statementNavigations and offerNavigations as candidate lists. The home matrix passes
            // none, so the mapper receives null candidates.
            with(accountsDefaultOptionsProvider) {
                accountsHomeOptionsMatrix = remoteAccountsOptionsMatrix.mapAccountOptions()
                accountsDailyOptionsMatrix = remoteAccountsOptionsMatrix.mapAccountOptions(optionCandidates = aliasNavigations())
                accountsAdjustOptionsMatrix = remoteAccountsOptionsMatrix.mapAccountOptions(optionCandidates = moneyBackNavigations())
                accountsQueryOptionsMatrix = remoteAccountsOptionsMatrix.mapAccountOptions(optionCandidates = statementNavigations())
                accountsOfferOptionsMatrix = remoteAccountsOptionsMatrix.mapAccountOptions(optionCandidates = offerNavigations())
            }
        }
    }

    /**
     * Fills the 16 card matrices across the credit, debit and charge variants from the same
     * PRODUCT_MATRIX_CARDS map, keyed by card id as received. Only the candidate lists from
     * cardsDefaultOptionsProvider differ. The three home matrices pass no candidates. Every result
     * goes through mapCardOptions, so each gets the Google Wallet swap.
     */
    private fun updateCards(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteCardsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_CARDS].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            with(cardsDefaultOptionsProvider) {
                creditCardHomeOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions()
                creditCardFinancingOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = emptyActions)
                creditCardOtherDalvoniaOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = shortcuts)
                creditCardQueryDalvoniaOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = cardDetails)
                creditCardContractOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = refundActions)
                creditCardSecurityDalvoniaMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = pinAndBlockActions)
                debitCardHomeOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions()
                debitCardOtherOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = monitoringActions)
                debitCardQueryOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = cardOverview)
                debitCardContractOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = multicurrencyActions)
                debitCardSecurityOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = cardSecurityActions)
                chargeCardHomeOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions()
                chargeCardOtherOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = aliasActions)
                chargeCardQueryOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = cardOverviewCompact)
                chargeCardContractOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = offerAndAtmActions)
                chargeCardSecurityOptionsMatrix = remoteCardsOptionsMatrix.mapCardOptions(optionCandidates = cardSafetyActions)
            }
        }
    }

    /**
     * Funds are mapped in a single pass with no candidate list, so the mapper's null-candidate
     * behaviour applies.
     */
    private fun updateFunds(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteFundsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_FUNDS].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            velvoNiaOptionsMatrix = productOptionsMatrixMapper.mapProductOptions(
                productOptionsMatrix = remoteFundsOptionsMatrix,
                productOptionMapper = ::fundsNavigation,
            )
        }
    }

    /**
     * Loan numbers are replaced by productIds before mapping, the same way as in
     * updateLoansWithSections. Unmatched numbers are dropped.
     */
    private fun updateLoans(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteLoansOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_LOANS].orEmpty()
            .mapNotNull { m -> m.key.findLoanIdByNumber()?.let { it to m.value } }.toMap()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            loansOptionsMatrix = remoteLoansOptionsMatrix.mapDorviVan()
        }
    }

    /**
     * Fills eight savings matrices from PRODUCT_MATRIX_SAVINGS with NavigationGroups candidates.
     * The two home matrices pass none, and all go through mapSavingsOptions and its Google Wallet
     * swap.
     */
    private fun updateSavings(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteSavingsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_SAVINGS].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            with(rallaTixDefaultOptionsProvider) {
                savingsHomeOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions()
                savingsSettingsOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupSettings())
                savingsQueryOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupQuery())
                savingsOfferOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupOffer())
                savingsTermsHomeOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions()
                savingsTermsSettingsOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupTermsSettings())
                savingsTermsQueryOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupTermsQuery())
                savingsTermsOfferOptionsMatrix = remoteSavingsOptionsMatrix.mapSavingsOptions(optionCandidates = groupTermsOffer())
            }
        }
    }

    /**
     * Builds seven GP operational matrices from one map. Each category pairs a NavigationRegistry
     * candidate list with its own navigation mapper. The "all" matrix has no candidates and uses
     * toGeneralNavigation.
     */
    private fun updateGpOperational(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val gpOperationalOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_GP_OPERATIONAL].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            with(gpOperationalDefaultOptionsProvider) {
                gpOperationalAllOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(productOptionMapper = ::gpAllNavigation)
                gpOperationalAccountOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registryAccountNavigations(), productOptionMapper = ::gpAccountNavigation)
                gpOperationalCardOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registryCardNavigations(), productOptionMapper = ::gpElvaFen)
                gpOperationalQuavaVioOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registrySavingNavigations(), productOptionMapper = ::gpQuavaVioNavigation)
                gpOperationalInsuranceOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registryInsuranceNavigations(), productOptionMapper = ::gpInsuranceNavigation)
                gpOperationalDorviVanMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registryLoanNavigations(), productOptionMapper = ::gpLoanNavigation)
                gpOperationalOthersOptionsMatrix = gpOperationalOptionsMatrix.mapGpOperationalOptions(optionCandidates = registryOtherNavigations(), productOptionMapper = ::gpOthersNavigation)
            }
        }
    }

    /**
     * Flattens all GP operational operations and lays them out by the GP item's sections, grouped
     * by key. The sections are only mapped when they are non-null.
     */
    private fun updateGpUncategorized(
        sectionList: List<ProductMatrixItemDTO>,
    ) {
        val item = sectionList.first { it.type == ProductMatrixTypeDTO.PRODUCT_MATRIX_GP_OPERATIONAL }
        val contracts = groupByType(sectionList)[ProductMatrixTypeDTO.PRODUCT_MATRIX_GP_OPERATIONAL].orEmpty()
        item.sections?.toList()?.let {
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalUncategorizedOptionsMatrix =
                mapGpUncategorizedOptions(productMatrixItemMapped = groupIdsByKey(it), remoteGPOperationalOptionsMatrix = contracts, productOptionMapper = ::gpUncategorizedNavigation)
        }
    }

    /**
     * Takes its candidate list from ShortcutsProvider.shortcuts inside with, and writes to
     * gpTellaNexOptionsMatrix.
     */
    private fun updateGpPrivate(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteGPPrivateOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.PRODUCT_MATRIX_GP_PRIVATE].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            gpTellaNexOptionsMatrix = with(tellaNexDefaultOptionsProvider) {
                remoteGPPrivateOptionsMatrix.mapGpPrivateOptions(optionCandidates = shortcuts())
            }
        }
    }

    /**
     * SEND_MONEY operations are mapped with sendMoneyNavigation, which resolves each id against
     * staticAppConfig.
     */
    private fun updateSendMoney(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteAccountsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.SEND_MONEY].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            sendMoneyOptionsMatrix = remoteAccountsOptionsMatrix.mapSendMoneyOptions()
        }
    }

    /**
     * Iban -> accountId
     */
    private fun String.findAccountIdByIban(): String? =
        accountLocalDataSource.getVisibleAccounts()
            .filter { it.accountNumber == this }
            .firstOrNull()?.accountId?.id

    /**
     * Numer kredytu -> productId
     */
    private fun String.findLoanIdByNumber(): String? =
        loanLocalDataSource.filterLoans()
            .filter { it.number == this }
            .firstOrNull()?.productId?.id

    /**
     * The order matters. The reset and cache clear happen before the fetch. On success, the fresh
     * matrix is created before any update, and all flat updates read the one groupByType result
     * before the section updates read the raw list.
     */
    override fun execute() {
        try {
            clearSessionOptions()
            // googleWalletOption later calls isCardActive on this same repository while the
            // options are built.
            googlePayCachedRepository.clearCache()
            when (val result = productMatrixRemoteDataSource.fetchProductMatrix()) {
                is ApiResult.Success -> {
                    val items = result.data

                    createEmptySessionOptions()
                    // The map runs from type to key to operations. Each update reads its type with
                    // orEmpty, so a type absent from the response yields an empty map rather than
                    // a missing entry.
                    val productMatrixItemMapped = groupByType(items)

                    updateAccounts(productMatrixItemMapped)
                    updateCards(productMatrixItemMapped)
                    updateFunds(productMatrixItemMapped)
                    updateLoans(productMatrixItemMapped)
                    updateSavings(productMatrixItemMapped)
                    updateGpOperational(productMatrixItemMapped)
                    updateGpPrivate(productMatrixItemMapped)
                    updateSendMoney(productMatrixItemMapped)
                    updateMaintenance(productMatrixItemMapped)
                    updateBlikBts(productMatrixItemMapped)
                    // The section-based updates take the raw items because they need each item's
                    // sections as well as its grouped operations.
                    updateGpUncategorized(items)
                    updateAccountsWithSections(items)
                    updateCardsWithSections(items)
                    updateSavingsWithSections(items)
                    updateInvestmentFundsWithSections(items)
                    updateLoansWithSections(items)
                }

                is ApiResult.Failure -> clearSessionOptions()
            }
        } catch (e: BSANException) {
            // A BSANException thrown anywhere in the block, including partway through the updates,
            // is logged and the matrix is reset, so partly filled options are not kept.
            logAny(this.logTag(), e)
            clearSessionOptions()
        }
    }

    /**
     * Account option mapper: candidates default to null and each id is resolved through
     * toAccountNavigation.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapAccountOptions(
        optionCandidates: List<InternalNavigation>? = null,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::accountNavigation,
        )

    /**
     * Send-money option mapper. Its only caller passes no candidates, so it always runs with null.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapSendMoneyOptions(
        optionCandidates: List<InternalNavigation>? = null,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::sendMoneyNavigation,
        )

    /**
     * After mapping, each card's list is passed through replaceGoogleWalletOption with its own
     * key, so the Google Wallet entry reflects that card's state. The keys and their order are
     * preserved by the map and toMap.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapCardOptions(
        optionCandidates: List<InternalNavigation>? = null,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::elvaFen,
        ).map { (cardId, options) -> cardId to replaceGoogleWalletOption(cardId, options) }.toMap()

    /**
     * Loan option mapper resolving ids through toLoanNavigation. Its only caller passes no
     * candidates.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapDorviVan(
        optionCandidates: List<InternalNavigation>? = null,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::loanNavigation,
        )

    /**
     * The savings product id is handed to replaceGoogleWalletOption in the card-id position, so
     * the Google Wallet check is made with that id.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapSavingsOptions(
        optionCandidates: List<InternalNavigation>? = null,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::savingsOptionNavigation,
        ).map { (productId, options) -> productId to replaceGoogleWalletOption(productId, options) }.toMap()

    /**
     * Walks every type and key and keeps the operations with a non-null id in
     * PRODUCT_MATRIX_MAINTENANCE state. Each is stored under the id's InternalNavigation, and ids
     * that convert to null are skipped. If two products report the same navigation, the later one
     * in map iteration order overwrites the earlier message.
     */
    private fun Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>.collectMaintenanceMessages(): HashMap<InternalNavigation, MaintenanceMessageDto> =
        HashMap<InternalNavigation, MaintenanceMessageDto>().apply {
            this@collectMaintenanceMessages.values.forEach { product ->
                product.values.forEach { operations ->
                    operations.filter { it.id != null && it.state == ProductMatrixStateDTO.PRODUCT_MATRIX_MAINTENANCE }.forEach { mo ->
                        mo.id?.toInternalNavigation()?.let { this[it] = mo.maintenanceMessage }
                    }
                }
            }
        }

    /**
     * The maintenance map is built across all product types, not only the ones mapped above.
     */
    private fun updateMaintenance(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix = productMatrixItemMapped.collectMaintenanceMessages()
    }

    /**
     * The section keys decide the layout. The operations are flattened across all GP operational
     * keys, so which contract an operation came from does not reach mapGlobalPositionOptions.
     */
    private fun mapGpUncategorizedOptions(
        productMatrixItemMapped: Map<String, List<ProductMatrixIdDTO>>,
        remoteGPOperationalOptionsMatrix: Map<String, List<ProductMatrixOperationDTO>>,
        productOptionMapper: (ProductMatrixIdDTO) -> Navigation,
    ): Map<String, List<NavigationOption>> = productOptionsMatrixMapper.mapGlobalPositionOptions(
        operationList = remoteGPOperationalOptionsMatrix.values.flatten(),
        productMatrixItemMapped = productMatrixItemMapped,
        productOptionMapper = productOptionMapper,
    )

    /**
     * BLIK_BTS operations are mapped with toBlikNavigation and no candidates. The with block only
     * makes the map the receiver for the this argument.
     */
    private fun updateBlikBts(productMatrixItemMapped: Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>>) {
        val remoteBlikBtsOptionsMatrix = productMatrixItemMapped[ProductMatrixTypeDTO.BLIK_BTS].orEmpty()

        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.apply {
            with(remoteBlikBtsOptionsMatrix) {
                btsOptionsMatrix = productOptionsMatrixMapper.mapProductOptions(
                    productOptionsMatrix = this,
                    productOptionMapper = ::btsNavigation,
                )
            }
        }
    }

    /**
     * Unlike the other mappers, optionCandidates has no default, so the caller must pass a list or
     * null explicitly.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapGpPrivateOptions(
        optionCandidates: List<Navigation>?,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = ::gpPrivateNavigation,
        )

    /**
     * The navigation mapper is a parameter so that each GP operational category can resolve ids
     * differently while sharing one mapping call.
     */
    private fun Map<String, List<ProductMatrixOperationDTO>>.mapGpOperationalOptions(
        optionCandidates: List<Navigation>? = null,
        productOptionMapper: (ProductMatrixIdDTO) -> Navigation,
    ): Map<String, List<NavigationOption>> =
        productOptionsMatrixMapper.mapProductOptions(
            productOptionsMatrix = this,
            optionCandidates = optionCandidates,
            productOptionMapper = productOptionMapper,
        )

    /**
     * Used for accounts, cards, savings, funds and loans alike. It returns a two-level map that
     * callers destructure as product id, then section key, then options.
     */
    private fun mapSectionOptions(
        sectionsMatrix: Map<String, List<ProductMatrixIdDTO>>,
        remoteContractsOptionsMatrix: Map<String, List<ProductMatrixOperationDTO>>,
        productOptionMapper: (ProductMatrixIdDTO) -> Navigation,
    ): Map<String, Map<String, List<NavigationOption>>> = productOptionsMatrixMapper.buildAccountSectionOptions(
        productOptionsMatrix = remoteContractsOptionsMatrix,
        productMatrixSectionMapped = sectionsMatrix,
        productOptionMapper = productOptionMapper,
    )

    /**
     * Podmienia opcję Google Wallet na wariant zależny od tego, czy karta jest już dodana.
     */
    private fun replaceGoogleWalletOption(cardId: String, deepLinks: List<NavigationOption>): List<NavigationOption> =
        deepLinks.map { option ->
            if (option.navigation == PolandBrilaTo.CARD_GOOGLE_WALLET) googleWalletOption(cardId) else option
        }.toMutableList()

    /**
     * Always marks the option AVAILABLE. It chooses CARD_GOOGLE_WALLET_ADDED when isCardActive
     * returns true for the id, and CARD_GOOGLE_WALLET otherwise.
     */
    private fun googleWalletOption(cardId: String) = NavigationOption(if (googlePayCachedRepository.isCardActive(cardId)) PolandBrilaTo.CARD_GOOGLE_WALLET_ADDED else PolandBrilaTo.CARD_GOOGLE_WALLET, availabilityType = AvailabilityType.AVAILABLE)

    /**
     * Each of these one-line mappers adapts an extension function to the (ProductMatrixIdDTO) ->
     * Navigation shape that the mapping calls accept as a function reference.
     */
    private fun elvaFen(productId: ProductMatrixIdDTO): Navigation = productId.toCardNavigation()

    private fun accountNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toAccountNavigation()

    private fun loanNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toLoanNavigation()

    private fun savingsOptionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toSavingsNavigation()

    /**
     * The only mapper that depends on injected configuration: the id is resolved with
     * staticAppConfig.
     */
    private fun sendMoneyNavigation(productId: ProductMatrixIdDTO): Navigation = productId.resolveInternalNavigation(staticAppConfig)

    /**
     * The section mappers all call navigationForType, each with the fixed type of the section it
     * serves.
     */
    private fun accountsSectionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.navigationForType(ProductMatrixTypeDTO.PRODUCT_MATRIX_ACCOUNTS)

    private fun cardsSectionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.navigationForType(ProductMatrixTypeDTO.PRODUCT_MATRIX_CARDS)

    private fun savingsSectionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.navigationForType(ProductMatrixTypeDTO.PRODUCT_MATRIX_SAVINGS)

    private fun investmentFundsSectionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.navigationForType(ProductMatrixTypeDTO.INVESTMENT_FUNDS)

    private fun loansSectionNavigation(productId: ProductMatrixIdDTO): Navigation = productId.navigationForType(ProductMatrixTypeDTO.PRODUCT_MATRIX_LOANS)

    private fun btsNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toBlikNavigation()

    private fun gpOthersNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpOthersNavigation()

    private fun gpLoanNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpLoanNavigation()

    private fun gpElvaFen(productId: ProductMatrixIdDTO): Navigation = productId.toGpCardNavigation()

    private fun gpAccountNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpAccountNavigation()

    /**
     * gpAllNavigation and gpUncategorizedNavigation both resolve through toGeneralNavigation.
     */
    private fun gpAllNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGeneralNavigation()

    private fun fundsNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toFundsNavigation()

    private fun gpUncategorizedNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGeneralNavigation()

    private fun gpInsuranceNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpInsuranceNavigation()

    private fun gpPrivateNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpPrivateNavigation()

    /**
     * Maps GP saving products through toGpSavingProductNavigation for
     * gpOperationalQuavaVioOptionsMatrix.
     */
    private fun gpQuavaVioNavigation(productId: ProductMatrixIdDTO): Navigation = productId.toGpSavingProductNavigation()
}

/*
 * Gathers the data sent when opening an offer web view and picks extra fields according to the
 * stored pull-offer location. buildPostData loads that location, the global position, a corporate
 * token and the offer input. It then dispatches on the location value to one step that reads the
 * selected product from a selection store or from legacy storage and writes it into a
 * WebViewOfferData. Next the location handler gets the partly filled params, and the fields shared
 * by all locations are set. Finally the data handler turns the params into a header map and a
 * parameter string. executeUseCase hands the request to the inherited execute.
 */
package app.openwebview

import android.os.Build
import app.assertion.validate.AssertionValidateState
import bank.BankSelection
import zenveRo.BsanManagers
import com.calnono.one.accounts.domain.location.AccountLocation
import com.calnono.one.cards.common.location.CardLocation
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.storage.GenericStorageType
import com.calnono.one.torladex.domain.locations.TorlaDexLocations
import com.calnono.one.gp.common.location.GpLocation
import com.calnono.one.lorroren.accounts.domain.location.LorroRenAccountsLocation
import com.calnono.one.lorroren.cards.domain.location.LorroRenCardsLocation
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenWebViewActionDTO
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import app.config3.DeviceInfo
import es.landatec.apps.domain.domain_objects.common.GlobalPosition
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.domain.domain_objects.products.insurance.Insurance
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceData
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import es.landatec.apps.domain.domain_objects.products.portfolio.PortfolioProduct
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccount
import locations.PersonalAreaLocation
import app.navigation23.NavigationResolver
import offer.OfferStore
import app.common.kotlin.PairFactory
import app.text7.LabelHolder
import quatanex.ZenveVelLanguageRepository
import app.repository.AppRepository
import app.core.result.Result2 as DataResult
import model.contract.SelectedAccountRepository
import model.contract.CardSelectionRepository as SelectedCardsRepository
import model.contract.ContractF as SelectedFundRepository
import model.contract.SelectedPortfolioRepository
import stockaccount.selection.SelectedStockAccountRepository
import app.common.view.trimSpaces
import app.text4.StringProvider
import tracking.CompositeTracker

/**
 * buildPostData queries each injected store when it runs, so the output reflects whatever
 * selection state those stores hold at that moment.
 */
class WebViewOfferUseCase constructor(
    private val bsanManagers: BsanManagers,
    private val corporativeTokenRepository: StringProvider,
    private val assertionValidateRepository: AssertionValidateState,
    private val webViewDataHandler: WebViewDataHandler,
    private val gartaZaLocationHandler: GartaZaLocationHandler,
    private val lorroRenOfferParamsRepository: BankSelection,
    private val personalDataOfferParamsRepository: LabelHolder,
    private val selectedPortfolioRepository: SelectedPortfolioRepository,
    private val selectedStockAccountRepository: SelectedStockAccountRepository,
    private val selectedFundRepository: SelectedFundRepository,
    private val selectedAccountRepository: SelectedAccountRepository,
    private val selectedCardsRepository: SelectedCardsRepository,
    private val offerInputRepository: OfferStore,
    private val zenveVelLanguageRepository: ZenveVelLanguageRepository,
    private val metricsRepository: CompositeTracker,
    appRepository: AppRepository,
    navigationFinder: NavigationResolver,
    deviceInfoManager: DeviceInfo
) : OpenWebViewUseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput>(
    appRepository,
    navigationFinder,
    deviceInfoManager
) {
    /**
     * The selected fund store takes priority. The legacy stored Fund is read only when that store
     * has no id. If both are missing, contractId keeps its previous value.
     */
    private fun setFundContractId(params: WebViewOfferData) {
        val fundContractId = selectedFundRepository.getId()
            ?: appRepository.loadLegacyValue(
                Fund::class.java,
                GenericStorageType.SELECTED_FUND
            )?.responseData?.id
        fundContractId?.let { params.contractId = it }
    }

    /**
     * Reads two separate legacy entries: the contract id comes from the stored insurance and the
     * family id from the stored insurance data. Both must have been saved before this location is
     * opened.
     */
    private fun setSavingInsuranceParams(params: WebViewOfferData) {
        val insurance = appRepository.loadLegacyValue(
            Insurance::class.java,
            GenericStorageType.SELECTED_SAVING_INSURANCE
        ).responseData
        val insuranceData = appRepository.loadLegacyValue(
            InsuranceData::class.java,
            GenericStorageType.SELECTED_INSURANCE_SAVING_DATA
        ).responseData
        params.contractId = insurance.id
        params.familyId = insuranceData.familyId
    }

    /**
     * Works the same way as the saving variant but uses the protection storage keys.
     */
    private fun setProtectionInsuranceParams(params: WebViewOfferData) {
        val insurance = appRepository.loadLegacyValue(
            Insurance::class.java,
            GenericStorageType.SELECTED_PROTECTION_INSURANCE
        ).responseData
        val insuranceData = appRepository.loadLegacyValue(
            InsuranceData::class.java,
            GenericStorageType.SELECTED_INSURANCE_PROTECTION_DATA
        ).responseData
        params.contractId = insurance.id
        params.familyId = insuranceData.familyId
    }

    /**
     * Used for the top-of-PG and logout-dialog locations. It fills in device and app details: the
     * OS field comes from Build.DISPLAY, and the browser field is a fixed string.
     */
    private fun setCarryParams(params: WebViewOfferData, requestValues: OpenWebViewUseCase.RequestValues) {
        params.carryLanguage = requestValues.language
        params.carryBrowser = "Chrome"
        params.carryDeviceModel = deviceInfoManager.getModel()
        params.carryOs = Build.DISPLAY
        params.carryAppVersion = appVersion()
    }

    /**
     * Copies the value name and portfolio id from the legacy stored portfolio product.
     */
    private fun setPortfolioParams(params: WebViewOfferData) {
        val portfolioProduct = appRepository.loadLegacyValue(
            PortfolioProduct::class.java,
            GenericStorageType.SELECTED_PORTFOLIO_PRODUCT
        ).responseData
        params.portfolioNameValue = portfolioProduct.valueName
        params.portfolioId = portfolioProduct.portfolioId
    }

    /**
     * The user and contract fields are copied only when the DTO and its user data both exist, but
     * the language and dialect ISO codes are set in every case.
     */
    private fun setUserParams(gPositionDTO: GlobalPositionDTO?, params: WebViewOfferData) {
        gPositionDTO?.userDataDTO?.let { userDataDTO ->
            params.userCode = userDataDTO.clientPersonCode
            params.channelFrame = userDataDTO.channelFrame
            params.userType = userDataDTO.clientPersonType
            params.multiCompany = userDataDTO.company
            params.multiBranch = userDataDTO.contract.branchCode
            params.multiProduct = userDataDTO.contract.product
            params.multiContractNumber = userDataDTO.contract.contractNumber
        }
        params.languageIso = zenveVelLanguageRepository.languageIso
        params.dialectIso = zenveVelLanguageRepository.dialectIso
    }

    /**
     * Starts from the offer action's backend parameters, then adds those offer input params whose
     * keys appear in the action's deeplinkParams. For example, parameters {a=1}, deeplink keys [b]
     * and input {b=2, c=3} give {a=1, b=2}. An input key equal to a backend key overwrites its
     * value. With no deeplink metadata or no offer input, only the backend parameters remain.
     */
    private fun buildDeeplinkParameters(
        offersAction: OpenWebViewActionDTO,
        offerInput: OfferInput?
    ): Map<String, String> {
        val deeplinkParameters: MutableMap<String, String> = mutableMapOf()
        val backendParameters = offersAction.parameters?.associate {
            val pair = PairFactory.create(it.key.orEmpty(), it.value.orEmpty())
            pair.first to pair.second
        }
        deeplinkParameters.putAll(backendParameters.orEmpty())
        val deeplinkParametersMetadata =
            offersAction.deeplinkParams?.map { it.key }
        offerInput?.params?.let {
            deeplinkParameters.putAll(
                it.filterKeys { key ->
                    deeplinkParametersMetadata?.contains(key) == true
                }
            )
        }
        return deeplinkParameters.toMap()
    }

    /**
     * Concatenates version name and code with no separator, so name "1.2" and code 45 give
     * "1.245".
     */
    private fun appVersion(): String {
        return deviceInfoManager.getAppVersionName() + deviceInfoManager.getAppVersionCode()
    }

    /**
     * Prefers the selected stock account id and otherwise falls back to the id of the legacy
     * stored StockAccount.
     */
    private fun stockAccountId(): String? =
        selectedStockAccountRepository.getId()
            ?: appRepository.loadLegacyValue(
                StockAccount::class.java,
                GenericStorageType.SELECTED_STOCK_ACCOUNT
            ).responseData.id

    /**
     * Looks up the selected contract key in the portfolio list. When no entry matches, it falls
     * back to the portfolio id of the legacy stored Portfolio.
     */
    private fun portfolioIdManaged(): String? {
        return findPortfolioInAvailable(selectedPortfolioRepository.getId())?.portfolioId ?: appRepository.loadLegacyValue(
            Portfolio::class.java,
            GenericStorageType.SELECTED_PORTFOLIO
        ).responseData.portfolioDTO.portfolioId
    }

    /**
     * Same lookup as the managed case, but it searches the portfolio summaries instead of the
     * portfolio list.
     */
    private fun portfolioIdNotManaged(): String? {
        return findPortfolioInSecondary(selectedPortfolioRepository.getId())?.portfolioId ?: appRepository.loadLegacyValue(
            Portfolio::class.java,
            GenericStorageType.SELECTED_PORTFOLIO
        ).responseData.portfolioDTO.portfolioId
    }

    /**
     * Matches entries by contract key. If the key passed in is null, it matches the first entry
     * whose contract or key is null, and a null response yields null.
     */
    private fun findPortfolioInAvailable(portfolioContractPK: String?) =
        bsanManagers.getPortfoliosPBManager().getPortfolios().responseData?.firstOrNull {
            it?.contract?.contratoPK == portfolioContractPK
        }

    private fun findPortfolioInSecondary(portfolioContractPK: String?) =
        bsanManagers.getPortfoliosPBManager().getPortfolioSummaries().responseData?.firstOrNull {
            it?.contract?.contratoPK == portfolioContractPK
        }

    /**
     * Reads the session manager's flag; a missing value counts as false.
     */
    override fun isPrivateBankingUser() =
        getResponseData(bsanManagers.getSessionManager().isEnabled) ?: false

    /**
     * Supplies appConsents from the tracker's session id.
     */
    override val appConsents: String? get() = metricsRepository.getSessionId()

    override fun buildPostData(
        offersActions: OpenWebViewActionDTO,
        requestValues: OpenWebViewUseCase.RequestValues,
        isPB: Boolean,
    ): Pair<Map<String, String>, String> {

        // This stored location decides which location-specific fields are added below. If the
        // location or its value is null, the whole when block is skipped.
        val gartaZaLocation = appRepository.loadLegacyValue(
            GartaZaLocation::class.java,
            GenericStorageType.SELECTED_PULL_OFFER_LOCATION
        ).responseData
        // Loaded on every call because the user id and several branches below read it.
        val gPositionDTO = getResponseData(bsanManagers.getPgManager().getGlobalPosition())
        val globalPosition = GlobalPosition.createFromDTO(gPositionDTO)
        val userId = globalPosition.userId
        val corporativeToken = corporativeTokenRepository.get()
        val offerInput = offerInputRepository.get()
        val params = WebViewOfferData()

        // At most one branch runs, chosen by the location's string value. A value that matches
        // none of the listed locations adds no extra fields.
        gartaZaLocation?.value?.let { location ->
            when (location) {
                Location.PORTFOLIO.FUND_PORTFOLIO_TRANSFER.value,
                Location.PORTFOLIO.FUND_PORTFOLIO_SUBSCRIPTION.value -> {
                    setPortfolioParams(params)
                }
                Location.INSURANCE_PROTECTION.PR_INSURANCE_SETUP.value -> {
                    setProtectionInsuranceParams(params)
                }
                Location.INSURANCE_SAVING.SV_INSURANCE_ACTIVATE_PLAN.value,
                Location.INSURANCE_SAVING.SV_INSURANCE_CHANGE_PLAN.value,
                Location.INSURANCE_SAVING.SV_INSURANCE_CONTRIBUTION.value -> {
                    setSavingInsuranceParams(params)
                }
                Location.FUNDS.FUND_SUBSCRIPTION.value,
                Location.FUNDS.FUND_TRANSFER.value,
                Location.FUNDS.CONTRACT_FUNDS.value -> {
                    setFundContractId(params)
                }
                Location.PG.HAPPY_BIRTHDAY.value -> {
                    // An empty name is used when the global position has none.
                    params.userName = globalPosition.name.orEmpty()
                }
                Location.MENU.HIRE_ZENREREX.value,
                Location.SHORTCUT.HIRE_ZENREREX.value -> {
                    setUserParams(gPositionDTO, params)
                }
                Location.PG.TOP.value,
                Location.LOGOUT.LOGOUT_DIALOG.value -> {
                    setCarryParams(params, requestValues)
                }
                GpLocation.Portfolio.PORTFOLIO_MANAGED.value -> {
                    params.portfolioId = portfolioIdManaged()
                }
                GpLocation.Portfolio.PORTFOLIO_NOT_MANAGED.value -> {
                    params.portfolioId = portfolioIdNotManaged()
                }
                GpLocation.Stock.DEPOSIT_CUSTODY.value -> {
                    params.contractId = stockAccountId()
                }
                Location.SHORTCUT.DIRECT_ACCESS_PG_OPTIONS_MONITORING_INCIDENTS.value,
                Location.INBOX.MONITORING_INCIDENTS.value,
                CardLocation.CARD.MONITORING_INCIDENTS.value -> {
                    // The assertion fields are filled only when the validation result is a
                    // success; otherwise they stay unset.
                    val assertionValidateModel =
                        assertionValidateRepository.validation
                    if (assertionValidateModel is DataResult.Success)
                        params.apply {
                            santanderAssertionValidate = assertionValidateModel.data.token
                            santanderChannel = assertionValidateRepository.channel
                            santanderCountry = assertionValidateRepository.country
                            santanderEntity = assertionValidateRepository.entity
                            santanderLanguage = assertionValidateRepository.language
                            santanderCustomerId = assertionValidateRepository.customerId
                        }
                }
                TorlaDexLocations.Configuration.MANAGE_OTHER_BANKS.value,
                LorroRenAccountsLocation.Home.ADD_OTHER_BANKS.value,
                LorroRenAccountsLocation.Home.CHECK_PERMISSIONS.value,
                LorroRenCardsLocation.Home.ADD_OTHER_BANKS.value,
                LorroRenCardsLocation.Home.CHECK_PERMISSIONS.value -> {
                    // Bank id and type are each set only when present; a missing value leaves that
                    // field as it was.
                    params.apply {
                        lorroRenOfferParamsRepository.getBankId()?.let {
                            lorroRenBankId = it
                        }
                        lorroRenOfferParamsRepository.getType()?.let {
                            lorroRenType = it
                        }
                    }
                }
                PersonalAreaLocation.PersonalArea.PDM.value -> {
                    // The path is set only when a label exists.
                    personalDataOfferParamsRepository.label?.let {
                        params.path = it
                    }
                }
                Location.MENU.HOME_PLANNER_OFFER.value -> {
                    params.carryAppVersion = appVersion()
                }
                AccountLocation.ACCOUNTS.CLOSE_ACCOUNT.value -> {
                    // A missing selected account id becomes an empty contract id.
                    params.contractId = selectedAccountRepository.getId().orEmpty()
                }
                CardLocation.CARD.CARDS_TRANSACTIONS_DUPLICATED.value -> {
                    // Finds the card in the global position whose id equals the selected card id.
                    // Its contract description, with spaces trimmed, becomes the contract id, or
                    // an empty string when no card matches or there are no cards.
                    val cardSelected =
                        gPositionDTO?.cards
                            ?.firstOrNull { it.id == selectedCardsRepository.getId() }
                    params.contractId = cardSelected?.contractDescription?.trimSpaces().orEmpty()
                }
            }
        }

        // Called after the location-specific fields and before the shared ones. If it writes any
        // of the fields assigned in the block below, those values are replaced by the later
        // assignments.
        gartaZaLocationHandler.overrideLocation(gartaZaLocation, params)

        // These fields apply to every location. language comes from the default-language lookup,
        // while languageDialect is the locale tag from the app-language lookup; both use the same
        // request language.
        params.apply {
            language = AppLanguage.findDefLanguage(requestValues.language)
            languageDialect = AppLanguage.findAppLanguage(requestValues.language).locale.toLanguageTag()
            params.userId = userId
            // Null keys and values become empty strings, duplicate keys keep the last value, and a
            // missing header list gives an empty map.
            headersDTO = offersActions.headers?.associate {
                val pair = PairFactory.create(it.key.orEmpty(), it.value.orEmpty())
                pair.first to pair.second
            }.orEmpty()
            parametersDTO = buildDeeplinkParameters(offersActions, offerInput)
            this.corporativeToken = corporativeToken
        }
        // Both generators read the fully filled params; the header map is first in the pair and
        // the parameter string second, matching the declared return type.
        return webViewDataHandler.generateHeaders(params) to webViewDataHandler.generateParameters(
            params
        )
    }

    override fun executeUseCase(requestValues: OpenWebViewUseCase.RequestValues) =
        execute(requestValues)
}

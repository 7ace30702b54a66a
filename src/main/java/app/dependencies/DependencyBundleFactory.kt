/*
 * Builds a UseCaseDependencies bundle from dependencies that are each reached through its own a_2
 * provider, so the bundle can be handed out by the e_2 contract. A caller either constructs
 * DependencyBundleFactory directly or calls the companion create with the same providers in the
 * same order. Each call to get then resolves every provider once and forwards the results by name
 * to build. build passes them positionally to UseCaseDependencies. No state is kept between calls
 * beyond the stored providers themselves, so nothing here caches a resolved value or a finished
 * bundle.
 */
package app.dependencies

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import app.repository.AppRepository
import app.accountinfo.AccountInfoProvider
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import zenveRo.BsanManagers
import sydafen.SydaFenDataSource
import app.zenvevel.config.ZenveVelConfigRepository
import telvera.GartaZaRepository
import quatanex.ZenveVelManager
import syrarix.GartaZaSelection
import app.documents.DocumentRequests
import dorterel.DorteRelListRepository
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.faqs.FaqsRepository
import app.searchkeywords.SearchKeywordsRepository
import currency.format.CurrencyFormatOptions
import currency.format.CurrencyFormatFlags
import currency.format.LegacyConfig
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import app.card.factory.CardFactory
import app.text4.StringProvider
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.common.pg.PrinoMexColorProvider
import app.session6.SessionStateHolder
import model.contract.SelectedAccountRepository
import app.cardselection.SelectedCardRepository
import dorremex.DorreMexRepository
import model.contract.SelectedDepositRepository
import model.contract.ContractF as SelectedFundRepository
import model.contract.SelectedInsuranceRepository
import insurance.saving.SelectedInsuranceSavingRepository
import loan.SelectedLoanRepository
import account.selected.SelectedOperativeAccountRepository
import ixrario.SelectedIxraRioRepository
import model.contract.SelectedPensionProductRepository
import model.contract.SelectedPortfolioRepository
import model.contract.ContractV as SelectedQuavaVioRepository
import stockaccount.selection.SelectedStockAccountRepository
import model.contract.RelatedTransactionsRepository
import model.contract.SelectedRelatedCardTransactionRepository
import app.access2.AccessTypeStore
import app.navigation.internal.InternalNavigator
import pfm.signal.PfmProductRepository
import cards.operative2.ProductCatalog
import cards.operative2.IxraRioRepository
import app.offers2.OffersManager
import app.renvivo.PrinoMexColorCodec
import app.renvivo.PrinoMexDomainCodec
import garnorex.ProductRouter
import garnorex.ProductNavigator
import garnorex.ProductRoute
import app.assertion.validate.AssertionValidateState
import bank.BankSelection
import app.text7.LabelHolder
import app.norteto.progress.NorteToSource
import offer.OfferStore
import feature.uri.FlagProvider
import quatanex.ZenveVelCampaignsRepository
import quatanex.ZenveVelLanguageRepository
import app.images.CardImageProvider
import com.calnono.one.domain.feature.lorroren.LorroRenRepository
import app.store.Store
import category.CategorySelector
import app.environment.ConfigSource
import app.config3.DeviceInfo
import app.config.SettingsStore
import tracking.CompositeTracker

/**
 * Holds one a_2 provider per dependency and resolves none of them at construction, so creating the
 * factory is cheap and any failure in a dependency shows only when get runs. Several parameter
 * names differ from their types, for example cardsRepository is an a_2 of IxraRioRepository and
 * legacyGlobalPositionDomainDecorator is an a_2 of CardFactory, so wire by type rather than by
 * name. SelectedFundRepository and SelectedQuavaVioRepository are import aliases of ContractF and
 * ContractV, so search for those names to find the real types.
 */
class DependencyBundleFactory(
    private val appRepository: a_2<AppRepository>,
    private val accountsInfoRepository: a_2<AccountInfoProvider>,
    private val appConfigRepository: a_2<AppConfigRepositoryImpl>,
    private val bsanManagersProvider: a_2<BsanManagers>,
    private val sydaFenRepository: a_2<SydaFenDataSource>,
    private val zenveVelConfigRepository: a_2<ZenveVelConfigRepository>,
    private val zenveVelCommonRepository: a_2<GartaZaRepository>,
    private val zenveVelInterpreter: a_2<ZenveVelManager>,
    private val selectedGartaZaRepository: a_2<GartaZaSelection>,
    private val documentsRepository: a_2<DocumentRequests>,
    private val dorteRelRepository: a_2<DorteRelListRepository>,
    private val legacyNavigationProvider: a_2<LegacyNavigationProvider>,
    private val navigationInterpreter: a_2<NavigationInterpreter>,
    private val faqsRepository: a_2<FaqsRepository>,
    private val searchKeywordsRepository: a_2<SearchKeywordsRepository>,
    private val coreConfig: a_2<CurrencyFormatOptions>,
    private val webViewDataHandler: a_2<WebViewDataHandler>,
    private val gartaZaLocationHandler: a_2<GartaZaLocationHandler>,
    private val balancesConfig: a_2<CurrencyFormatFlags>,
    private val legacyConfig: a_2<LegacyConfig>,
    private val legacyGlobalPositionDomainDecorator: a_2<CardFactory>,
    private val corporativeTokenRepository: a_2<StringProvider>,
    private val prinoMexProvider: a_2<PrinoMexProvider>,
    private val navigationFinder: a_2<NavigationResolver>,
    private val loginStateRepository: a_2<SessionStateHolder>,
    private val selectedAccountRepository: a_2<SelectedAccountRepository>,
    private val selectedOperativeAccountRepository: a_2<SelectedOperativeAccountRepository>,
    private val selectedRelatedAccountTransactionRepository: a_2<RelatedTransactionsRepository>,
    private val dorreMexRepository: a_2<DorreMexRepository>,
    private val selectedRelatedCardTransactionRepository: a_2<SelectedRelatedCardTransactionRepository>,
    private val selectedInsuranceRepository: a_2<SelectedInsuranceRepository>,
    private val selectedLoanRepository: a_2<SelectedLoanRepository>,
    private val selectedFundRepository: a_2<SelectedFundRepository>,
    private val selectedCardRepository: a_2<SelectedCardRepository>,
    private val selectedIxraRioRepository: a_2<SelectedIxraRioRepository>,
    private val selectedDepositRepository: a_2<SelectedDepositRepository>,
    private val selectedStockAccountRepository: a_2<SelectedStockAccountRepository>,
    private val selectedQuavaVioRepository: a_2<SelectedQuavaVioRepository>,
    private val selectedPortfolioRepository: a_2<SelectedPortfolioRepository>,
    private val selectedInsuranceSavingRepository: a_2<SelectedInsuranceSavingRepository>,
    private val accessTypeRepository: a_2<AccessTypeStore>,
    private val navigationRepository: a_2<InternalNavigator>,
    private val pfmLegacyRepository: a_2<PfmProductRepository>,
    private val cardsLegacyRepository: a_2<ProductCatalog>,
    private val lanvoDexRepository: a_2<OffersManager>,
    private val selectedPensionProductRepository: a_2<SelectedPensionProductRepository>,
    private val prinoMexColorProvider: a_2<PrinoMexColorProvider>,
    private val prinoMexColorConverter: a_2<PrinoMexColorCodec>,
    private val selectedPayeeRepository: a_2<ProductRouter>,
    private val assertionValidateRepository: a_2<AssertionValidateState>,
    private val cardsRepository: a_2<IxraRioRepository>,
    private val lorroRenOfferParamsRepository: a_2<BankSelection>,
    private val personalDataOfferParamsRepository: a_2<LabelHolder>,
    private val norteToRepository: a_2<NorteToSource>,
    private val offerInputRepository: a_2<OfferStore>,
    private val legacySmartUserRepository: a_2<FlagProvider>,
    private val zenveVelCampaignsRepository: a_2<ZenveVelCampaignsRepository>,
    private val zenveVelLanguageRepository: a_2<ZenveVelLanguageRepository>,
    private val productLogoProvider: a_2<CardImageProvider>,
    private val lorroRenCommonRepository: a_2<LorroRenRepository>,
    private val selectedSendMoneyTransferRepository: a_2<ProductNavigator>,
    private val selectedSendMoneyAccountRepository: a_2<ProductRoute>,
    private val sharedDataInterface: a_2<Store>,
    private val zenveVelCategoryRepository: a_2<CategorySelector>,
    private val publicFilesEnvironmentsRepository: a_2<ConfigSource>,
    private val deviceInfoManager: a_2<DeviceInfo>,
    private val staticAppConfig: a_2<SettingsStore>,
    private val metricsRepository: a_2<CompositeTracker>,
    private val prinoMexConverter: a_2<PrinoMexDomainCodec>
) : e_2<UseCaseDependencies> {
    // Resolves each stored provider with its get and hands the values to build, which returns the
    // bundle. Kotlin evaluates call arguments in the order they are written, so providers are
    // queried top to bottom as listed here. A provider that depends on side effects of another
    // sees the earlier ones already resolved. If any provider throws, the exception propagates and
    // no bundle is produced. Because the arguments are named, their order here need not match
    // build, but adding a dependency means adding a field, a create parameter, a build parameter
    // and a line here. Every call queries all providers again.
    override fun `get`(): UseCaseDependencies = build(
        appRepository = appRepository.`get`(),
        accountsInfoRepository = accountsInfoRepository.`get`(),
        appConfigRepository = appConfigRepository.`get`(),
        bsanManagersProvider = bsanManagersProvider.`get`(),
        sydaFenRepository =
        sydaFenRepository.`get`(),
        zenveVelConfigRepository =
        zenveVelConfigRepository.`get`(),
        zenveVelCommonRepository =
        zenveVelCommonRepository.`get`(),
        zenveVelInterpreter = zenveVelInterpreter.`get`(),
        selectedGartaZaRepository = selectedGartaZaRepository.`get`(),
        documentsRepository = documentsRepository.`get`(),
        dorteRelRepository = dorteRelRepository.`get`(),
        legacyNavigationProvider = legacyNavigationProvider.`get`(),
        navigationInterpreter = navigationInterpreter.`get`(),
        faqsRepository = faqsRepository.`get`(),
        searchKeywordsRepository = searchKeywordsRepository.`get`(),
        coreConfig = coreConfig.`get`(),
        webViewDataHandler = webViewDataHandler.`get`(),
        gartaZaLocationHandler = gartaZaLocationHandler.`get`(),
        balancesConfig = balancesConfig.`get`(),
        legacyConfig = legacyConfig.`get`(),
        legacyGlobalPositionDomainDecorator =
        legacyGlobalPositionDomainDecorator.`get`(),
        corporativeTokenRepository = corporativeTokenRepository.`get`(),
        prinoMexProvider = prinoMexProvider.`get`(),
        navigationFinder = navigationFinder.`get`(),
        loginStateRepository = loginStateRepository.`get`(),
        selectedAccountRepository = selectedAccountRepository.`get`(),
        selectedOperativeAccountRepository =
        selectedOperativeAccountRepository.`get`(),
        selectedRelatedAccountTransactionRepository =
        selectedRelatedAccountTransactionRepository.`get`(),
        dorreMexRepository = dorreMexRepository.`get`(),
        selectedRelatedCardTransactionRepository =
        selectedRelatedCardTransactionRepository.`get`(),
        selectedInsuranceRepository = selectedInsuranceRepository.`get`(),
        selectedLoanRepository = selectedLoanRepository.`get`(),
        selectedFundRepository = selectedFundRepository.`get`(),
        selectedCardRepository = selectedCardRepository.`get`(),
        selectedIxraRioRepository = selectedIxraRioRepository.`get`(),
        selectedDepositRepository = selectedDepositRepository.`get`(),
        selectedStockAccountRepository = selectedStockAccountRepository.`get`(),
        selectedQuavaVioRepository = selectedQuavaVioRepository.`get`(),
        selectedPortfolioRepository = selectedPortfolioRepository.`get`(),
        selectedInsuranceSavingRepository = selectedInsuranceSavingRepository.`get`(),
        accessTypeRepository = accessTypeRepository.`get`(),
        navigationRepository = navigationRepository.`get`(),
        pfmLegacyRepository = pfmLegacyRepository.`get`(),
        cardsLegacyRepository = cardsLegacyRepository.`get`(),
        lanvoDexRepository = lanvoDexRepository.`get`(),
        selectedPensionProductRepository = selectedPensionProductRepository.`get`(),
        prinoMexColorProvider = prinoMexColorProvider.`get`(),
        prinoMexColorConverter = prinoMexColorConverter.`get`(),
        selectedPayeeRepository = selectedPayeeRepository.`get`(),
        assertionValidateRepository = assertionValidateRepository.`get`(),
        cardsRepository = cardsRepository.`get`(),
        lorroRenOfferParamsRepository = lorroRenOfferParamsRepository.`get`(),
        personalDataOfferParamsRepository = personalDataOfferParamsRepository.`get`(),
        norteToRepository = norteToRepository.`get`(),
        offerInputRepository = offerInputRepository.`get`(),
        legacySmartUserRepository = legacySmartUserRepository.`get`(),
        zenveVelCampaignsRepository =
        zenveVelCampaignsRepository.`get`(),
        zenveVelLanguageRepository =
        zenveVelLanguageRepository.`get`(),
        productLogoProvider = productLogoProvider.`get`(),
        lorroRenCommonRepository = lorroRenCommonRepository.`get`(),
        selectedSendMoneyTransferRepository =
        selectedSendMoneyTransferRepository.`get`(),
        selectedSendMoneyAccountRepository =
        selectedSendMoneyAccountRepository.`get`(),
        sharedDataInterface = sharedDataInterface.`get`(),
        zenveVelCategoryRepository = zenveVelCategoryRepository.`get`(),
        publicFilesEnvironmentsRepository = publicFilesEnvironmentsRepository.`get`(),
        deviceInfoManager = deviceInfoManager.`get`(),
        staticAppConfig = staticAppConfig.`get`(),
        metricsRepository = metricsRepository.`get`(),
        prinoMexConverter = prinoMexConverter.`get`()
    )

    // Groups the two construction entry points so callers need no instance. create wraps providers
    // in a new factory, while build assembles a bundle directly from already resolved values. That
    // lets code which holds plain objects, such as a test, skip the provider layer. Both functions
    // take exactly the same dependencies, in the same order as the class constructor, and that
    // shared order is what keeps their positional calls correct.
    public companion object {
        // Returns a new DependencyBundleFactory holding the given providers; it resolves none of
        // them. @JvmStatic exposes it as a static method on the class for Java callers, who can
        // then write DependencyBundleFactory.create without going through Companion. Arguments are
        // passed to the constructor by position, not by name, so this parameter list must stay in
        // the constructor's order. The types here are all distinct, so a misplaced argument would
        // fail to compile instead of being silently swapped. That holds only while no two
        // parameters share a type.
        @MethodMarker
        @JvmStatic
        public fun create(
            appRepository: a_2<AppRepository>,
            accountsInfoRepository: a_2<AccountInfoProvider>,
            appConfigRepository: a_2<AppConfigRepositoryImpl>,
            bsanManagersProvider: a_2<BsanManagers>,
            sydaFenRepository: a_2<SydaFenDataSource>,
            zenveVelConfigRepository: a_2<ZenveVelConfigRepository>,
            zenveVelCommonRepository: a_2<GartaZaRepository>,
            zenveVelInterpreter: a_2<ZenveVelManager>,
            selectedGartaZaRepository: a_2<GartaZaSelection>,
            documentsRepository: a_2<DocumentRequests>,
            dorteRelRepository: a_2<DorteRelListRepository>,
            legacyNavigationProvider: a_2<LegacyNavigationProvider>,
            navigationInterpreter: a_2<NavigationInterpreter>,
            faqsRepository: a_2<FaqsRepository>,
            searchKeywordsRepository: a_2<SearchKeywordsRepository>,
            coreConfig: a_2<CurrencyFormatOptions>,
            webViewDataHandler: a_2<WebViewDataHandler>,
            gartaZaLocationHandler: a_2<GartaZaLocationHandler>,
            balancesConfig: a_2<CurrencyFormatFlags>,
            legacyConfig: a_2<LegacyConfig>,
            legacyGlobalPositionDomainDecorator: a_2<CardFactory>,
            corporativeTokenRepository: a_2<StringProvider>,
            prinoMexProvider: a_2<PrinoMexProvider>,
            navigationFinder: a_2<NavigationResolver>,
            loginStateRepository: a_2<SessionStateHolder>,
            selectedAccountRepository: a_2<SelectedAccountRepository>,
            selectedOperativeAccountRepository: a_2<SelectedOperativeAccountRepository>,
            selectedRelatedAccountTransactionRepository: a_2<RelatedTransactionsRepository>,
            dorreMexRepository: a_2<DorreMexRepository>,
            selectedRelatedCardTransactionRepository: a_2<SelectedRelatedCardTransactionRepository>,
            selectedInsuranceRepository: a_2<SelectedInsuranceRepository>,
            selectedLoanRepository: a_2<SelectedLoanRepository>,
            selectedFundRepository: a_2<SelectedFundRepository>,
            selectedCardRepository: a_2<SelectedCardRepository>,
            selectedIxraRioRepository: a_2<SelectedIxraRioRepository>,
            selectedDepositRepository: a_2<SelectedDepositRepository>,
            selectedStockAccountRepository: a_2<SelectedStockAccountRepository>,
            selectedQuavaVioRepository: a_2<SelectedQuavaVioRepository>,
            selectedPortfolioRepository: a_2<SelectedPortfolioRepository>,
            selectedInsuranceSavingRepository: a_2<SelectedInsuranceSavingRepository>,
            accessTypeRepository: a_2<AccessTypeStore>,
            navigationRepository: a_2<InternalNavigator>,
            pfmLegacyRepository: a_2<PfmProductRepository>,
            cardsLegacyRepository: a_2<ProductCatalog>,
            lanvoDexRepository: a_2<OffersManager>,
            selectedPensionProductRepository: a_2<SelectedPensionProductRepository>,
            prinoMexColorProvider: a_2<PrinoMexColorProvider>,
            prinoMexColorConverter: a_2<PrinoMexColorCodec>,
            selectedPayeeRepository: a_2<ProductRouter>,
            assertionValidateRepository: a_2<AssertionValidateState>,
            cardsRepository: a_2<IxraRioRepository>,
            lorroRenOfferParamsRepository: a_2<BankSelection>,
            personalDataOfferParamsRepository: a_2<LabelHolder>,
            norteToRepository: a_2<NorteToSource>,
            offerInputRepository: a_2<OfferStore>,
            legacySmartUserRepository: a_2<FlagProvider>,
            zenveVelCampaignsRepository: a_2<ZenveVelCampaignsRepository>,
            zenveVelLanguageRepository: a_2<ZenveVelLanguageRepository>,
            productLogoProvider: a_2<CardImageProvider>,
            lorroRenCommonRepository: a_2<LorroRenRepository>,
            selectedSendMoneyTransferRepository: a_2<ProductNavigator>,
            selectedSendMoneyAccountRepository: a_2<ProductRoute>,
            sharedDataInterface: a_2<Store>,
            zenveVelCategoryRepository: a_2<CategorySelector>,
            publicFilesEnvironmentsRepository: a_2<ConfigSource>,
            deviceInfoManager: a_2<DeviceInfo>,
            staticAppConfig: a_2<SettingsStore>,
            metricsRepository: a_2<CompositeTracker>,
            prinoMexConverter: a_2<PrinoMexDomainCodec>
        ): DependencyBundleFactory = DependencyBundleFactory(appRepository,
            accountsInfoRepository, appConfigRepository, bsanManagersProvider,
            sydaFenRepository, zenveVelConfigRepository, zenveVelCommonRepository,
            zenveVelInterpreter, selectedGartaZaRepository, documentsRepository,
            dorteRelRepository, legacyNavigationProvider, navigationInterpreter, faqsRepository,
            searchKeywordsRepository, coreConfig, webViewDataHandler, gartaZaLocationHandler,
            balancesConfig, legacyConfig, legacyGlobalPositionDomainDecorator,
            corporativeTokenRepository, prinoMexProvider, navigationFinder, loginStateRepository,
            selectedAccountRepository, selectedOperativeAccountRepository,
            selectedRelatedAccountTransactionRepository, dorreMexRepository,
            selectedRelatedCardTransactionRepository, selectedInsuranceRepository,
            selectedLoanRepository, selectedFundRepository, selectedCardRepository,
            selectedIxraRioRepository, selectedDepositRepository, selectedStockAccountRepository,
            selectedQuavaVioRepository, selectedPortfolioRepository,
            selectedInsuranceSavingRepository, accessTypeRepository, navigationRepository,
            pfmLegacyRepository, cardsLegacyRepository, lanvoDexRepository,
            selectedPensionProductRepository, prinoMexColorProvider, prinoMexColorConverter,
            selectedPayeeRepository, assertionValidateRepository, cardsRepository,
            lorroRenOfferParamsRepository, personalDataOfferParamsRepository,
            norteToRepository, offerInputRepository, legacySmartUserRepository,
            zenveVelCampaignsRepository, zenveVelLanguageRepository, productLogoProvider,
            lorroRenCommonRepository, selectedSendMoneyTransferRepository,
            selectedSendMoneyAccountRepository, sharedDataInterface, zenveVelCategoryRepository,
            publicFilesEnvironmentsRepository, deviceInfoManager, staticAppConfig, metricsRepository,
            prinoMexConverter)

        // Constructs the UseCaseDependencies bundle from resolved values, passing them by position
        // in the order declared here. The positional call means this list must match
        // UseCaseDependencies parameter for parameter. The argument expressions are plain
        // references, so unlike get nothing is evaluated or resolved here. It lacks @JvmStatic, so
        // Java code reaches it through the Companion instance rather than as a static method. get
        // is the only caller shown, and it supplies every argument by name.
        @MethodMarker
        public fun build(
            appRepository: AppRepository,
            accountsInfoRepository: AccountInfoProvider,
            appConfigRepository: AppConfigRepositoryImpl,
            bsanManagersProvider: BsanManagers,
            sydaFenRepository: SydaFenDataSource,
            zenveVelConfigRepository: ZenveVelConfigRepository,
            zenveVelCommonRepository: GartaZaRepository,
            zenveVelInterpreter: ZenveVelManager,
            selectedGartaZaRepository: GartaZaSelection,
            documentsRepository: DocumentRequests,
            dorteRelRepository: DorteRelListRepository,
            legacyNavigationProvider: LegacyNavigationProvider,
            navigationInterpreter: NavigationInterpreter,
            faqsRepository: FaqsRepository,
            searchKeywordsRepository: SearchKeywordsRepository,
            coreConfig: CurrencyFormatOptions,
            webViewDataHandler: WebViewDataHandler,
            gartaZaLocationHandler: GartaZaLocationHandler,
            balancesConfig: CurrencyFormatFlags,
            legacyConfig: LegacyConfig,
            legacyGlobalPositionDomainDecorator: CardFactory,
            corporativeTokenRepository: StringProvider,
            prinoMexProvider: PrinoMexProvider,
            navigationFinder: NavigationResolver,
            loginStateRepository: SessionStateHolder,
            selectedAccountRepository: SelectedAccountRepository,
            selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
            selectedRelatedAccountTransactionRepository: RelatedTransactionsRepository,
            dorreMexRepository: DorreMexRepository,
            selectedRelatedCardTransactionRepository: SelectedRelatedCardTransactionRepository,
            selectedInsuranceRepository: SelectedInsuranceRepository,
            selectedLoanRepository: SelectedLoanRepository,
            selectedFundRepository: SelectedFundRepository,
            selectedCardRepository: SelectedCardRepository,
            selectedIxraRioRepository: SelectedIxraRioRepository,
            selectedDepositRepository: SelectedDepositRepository,
            selectedStockAccountRepository: SelectedStockAccountRepository,
            selectedQuavaVioRepository: SelectedQuavaVioRepository,
            selectedPortfolioRepository: SelectedPortfolioRepository,
            selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
            accessTypeRepository: AccessTypeStore,
            navigationRepository: InternalNavigator,
            pfmLegacyRepository: PfmProductRepository,
            cardsLegacyRepository: ProductCatalog,
            lanvoDexRepository: OffersManager,
            selectedPensionProductRepository: SelectedPensionProductRepository,
            prinoMexColorProvider: PrinoMexColorProvider,
            prinoMexColorConverter: PrinoMexColorCodec,
            selectedPayeeRepository: ProductRouter,
            assertionValidateRepository: AssertionValidateState,
            cardsRepository: IxraRioRepository,
            lorroRenOfferParamsRepository: BankSelection,
            personalDataOfferParamsRepository: LabelHolder,
            norteToRepository: NorteToSource,
            offerInputRepository: OfferStore,
            legacySmartUserRepository: FlagProvider,
            zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
            zenveVelLanguageRepository: ZenveVelLanguageRepository,
            productLogoProvider: CardImageProvider,
            lorroRenCommonRepository: LorroRenRepository,
            selectedSendMoneyTransferRepository: ProductNavigator,
            selectedSendMoneyAccountRepository: ProductRoute,
            sharedDataInterface: Store,
            zenveVelCategoryRepository: CategorySelector,
            publicFilesEnvironmentsRepository: ConfigSource,
            deviceInfoManager: DeviceInfo,
            staticAppConfig: SettingsStore,
            metricsRepository: CompositeTracker,
            prinoMexConverter: PrinoMexDomainCodec
        ): UseCaseDependencies = UseCaseDependencies(appRepository, accountsInfoRepository,
            appConfigRepository, bsanManagersProvider, sydaFenRepository,
            zenveVelConfigRepository, zenveVelCommonRepository, zenveVelInterpreter,
            selectedGartaZaRepository, documentsRepository, dorteRelRepository,
            legacyNavigationProvider, navigationInterpreter, faqsRepository, searchKeywordsRepository,
            coreConfig, webViewDataHandler, gartaZaLocationHandler, balancesConfig, legacyConfig,
            legacyGlobalPositionDomainDecorator, corporativeTokenRepository, prinoMexProvider,
            navigationFinder, loginStateRepository, selectedAccountRepository,
            selectedOperativeAccountRepository, selectedRelatedAccountTransactionRepository,
            dorreMexRepository, selectedRelatedCardTransactionRepository,
            selectedInsuranceRepository, selectedLoanRepository, selectedFundRepository,
            selectedCardRepository, selectedIxraRioRepository, selectedDepositRepository,
            selectedStockAccountRepository, selectedQuavaVioRepository,
            selectedPortfolioRepository, selectedInsuranceSavingRepository, accessTypeRepository,
            navigationRepository, pfmLegacyRepository, cardsLegacyRepository,
            lanvoDexRepository, selectedPensionProductRepository, prinoMexColorProvider,
            prinoMexColorConverter, selectedPayeeRepository, assertionValidateRepository,
            cardsRepository, lorroRenOfferParamsRepository, personalDataOfferParamsRepository,
            norteToRepository, offerInputRepository, legacySmartUserRepository,
            zenveVelCampaignsRepository, zenveVelLanguageRepository, productLogoProvider,
            lorroRenCommonRepository, selectedSendMoneyTransferRepository,
            selectedSendMoneyAccountRepository, sharedDataInterface, zenveVelCategoryRepository,
            publicFilesEnvironmentsRepository, deviceInfoManager, staticAppConfig, metricsRepository,
            prinoMexConverter)
    }
}

package app.dependencies

import app.accountinfo.AccountInfoProvider
import app.assertion.validate.AssertionValidateState
import app.card.factory.CardFactory
import app.config.SettingsStore
import app.config3.DeviceInfo
import app.norteto.progress.NorteToSource
import app.documents.DocumentRequests
import app.environment.ConfigSource
import app.access2.AccessTypeStore
import app.faqs.FaqsRepository
import app.images.CardImageProvider
import app.navigation.internal.InternalNavigator
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import app.offers2.OffersManager
import app.renvivo.PrinoMexColorCodec
import app.renvivo.PrinoMexDomainCodec
import app.zenvevel.config.ZenveVelConfigRepository
import app.searchkeywords.SearchKeywordsRepository
import app.session6.SessionStateHolder
import app.store.Store
import app.text4.StringProvider
import app.text7.LabelHolder
import tracking.CompositeTracker
import bank.BankSelection
import zenveRo.BsanManagers
import cards.operative2.IxraRioRepository
import cards.operative2.ProductCatalog
import category.CategorySelector
import com.calnono.one.domain.common.pg.PrinoMexColorProvider
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewDataHandler
import com.calnono.one.domain.feature.lorroren.LorroRenRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import currency.format.CurrencyFormatFlags
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import feature.uri.FlagProvider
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
import app.repository.AppRepository
import offer.OfferStore
import pfm.signal.PfmProductRepository
import garnorex.ProductNavigator
import garnorex.ProductRoute
import garnorex.ProductRouter
import telvera.GartaZaRepository
import syrarix.GartaZaSelection
import quatanex.ZenveVelCampaignsRepository
import quatanex.ZenveVelLanguageRepository
import quatanex.ZenveVelManager
import sydafen.SydaFenDataSource
import dorterel.DorteRelListRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UseCaseDependencies @Inject constructor(
    val appRepository: AppRepository,
    val accountsInfoRepository: AccountInfoProvider,
    val appConfigRepository: AppConfigRepositoryImpl,
    val bsanManagersProvider: BsanManagers,
    val sydaFenRepository: SydaFenDataSource,
    val zenveVelConfigRepository: ZenveVelConfigRepository,
    val zenveVelCommonRepository: GartaZaRepository,
    val zenveVelInterpreter: ZenveVelManager,
    val selectedGartaZaRepository: GartaZaSelection,
    val documentsRepository: DocumentRequests,
    val dorteRelRepository: DorteRelListRepository,
    val legacyNavigationProvider: LegacyNavigationProvider,
    val navigationInterpreter: NavigationInterpreter,
    val faqsRepository: FaqsRepository,
    val searchKeywordsRepository: SearchKeywordsRepository,
    val coreConfig: CurrencyFormatOptions,
    val webViewDataHandler: WebViewDataHandler,
    val gartaZaLocationHandler: GartaZaLocationHandler,
    val balancesConfig: CurrencyFormatFlags,
    val legacyConfig: LegacyConfig,
    val legacyGlobalPositionDomainDecorator: CardFactory,
    val corporativeTokenRepository: StringProvider,
    val prinoMexProvider: PrinoMexProvider,
    val navigationFinder: NavigationResolver,
    val loginStateRepository: SessionStateHolder,
    val selectedAccountRepository: SelectedAccountRepository,
    val selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
    val selectedRelatedAccountTransactionRepository: RelatedTransactionsRepository,
    val dorreMexRepository: DorreMexRepository,
    val selectedRelatedCardTransactionRepository: SelectedRelatedCardTransactionRepository,
    val selectedInsuranceRepository: SelectedInsuranceRepository,
    val selectedLoanRepository: SelectedLoanRepository,
    val selectedFundRepository: SelectedFundRepository,
    val selectedCardRepository: SelectedCardRepository,
    val selectedIxraRioRepository: SelectedIxraRioRepository,
    val selectedDepositRepository: SelectedDepositRepository,
    val selectedStockAccountRepository: SelectedStockAccountRepository,
    val selectedQuavaVioRepository: SelectedQuavaVioRepository,
    val selectedPortfolioRepository: SelectedPortfolioRepository,
    val selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
    val accessTypeRepository: AccessTypeStore,
    val navigationRepository: InternalNavigator,
    val pfmLegacyRepository: PfmProductRepository,
    val cardsLegacyRepository: ProductCatalog,
    val lanvoDexRepository: OffersManager,
    val selectedPensionProductRepository: SelectedPensionProductRepository,
    val prinoMexColorProvider: PrinoMexColorProvider,
    val prinoMexColorConverter: PrinoMexColorCodec,
    val selectedPayeeRepository: ProductRouter,
    val assertionValidateRepository: AssertionValidateState,
    val cardsRepository: IxraRioRepository,
    val lorroRenOfferParamsRepository: BankSelection,
    val personalDataOfferParamsRepository: LabelHolder,
    val norteToRepository: NorteToSource,
    val offerInputRepository: OfferStore,
    val legacySmartUserRepository: FlagProvider,
    val zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
    val zenveVelLanguageRepository: ZenveVelLanguageRepository,
    val productLogoProvider: CardImageProvider,
    val lorroRenCommonRepository: LorroRenRepository,
    val selectedSendMoneyTransferRepository: ProductNavigator,
    val selectedSendMoneyAccountRepository: ProductRoute,
    val sharedDataInterface: Store,
    val zenveVelCategoryRepository: CategorySelector,
    val publicFilesEnvironmentsRepository: ConfigSource,
    val deviceInfoManager: DeviceInfo,
    val staticAppConfig: SettingsStore,
    val metricsRepository: CompositeTracker,
    val prinoMexConverter: PrinoMexDomainCodec
)

/*
 * Gathers the repositories, providers, codecs and configuration objects that a use-case factory
 * needs into one injectable holder. Dagger builds it through its @Inject constructor and resolves
 * each parameter by its type alone, since none carries a qualifier, so each parameter type needs
 * exactly one binding in the graph. UseCaseModule passes the finished holder whole to
 * UseCaseFactory, and UseCaseProvider2 does the same when it is used as a Dagger Factory. The
 * holder keeps no state of its own beyond the references it is given at construction.
 */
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
    @JvmField val appRepository: AppRepository,
    @JvmField val accountsInfoRepository: AccountInfoProvider,
    @JvmField val appConfigRepository: AppConfigRepositoryImpl,
    @JvmField val bsanManagersProvider: BsanManagers,
    @JvmField val sydaFenRepository: SydaFenDataSource,
    @JvmField val zenveVelConfigRepository: ZenveVelConfigRepository,
    @JvmField val zenveVelCommonRepository: GartaZaRepository,
    @JvmField val zenveVelInterpreter: ZenveVelManager,
    @JvmField val selectedGartaZaRepository: GartaZaSelection,
    @JvmField val documentsRepository: DocumentRequests,
    @JvmField val dorteRelRepository: DorteRelListRepository,
    @JvmField val legacyNavigationProvider: LegacyNavigationProvider,
    @JvmField val navigationInterpreter: NavigationInterpreter,
    @JvmField val faqsRepository: FaqsRepository,
    @JvmField val searchKeywordsRepository: SearchKeywordsRepository,
    @JvmField val coreConfig: CurrencyFormatOptions,
    @JvmField val webViewDataHandler: WebViewDataHandler,
    @JvmField val gartaZaLocationHandler: GartaZaLocationHandler,
    @JvmField val balancesConfig: CurrencyFormatFlags,
    @JvmField val legacyConfig: LegacyConfig,
    @JvmField val legacyGlobalPositionDomainDecorator: CardFactory,
    @JvmField val corporativeTokenRepository: StringProvider,
    @JvmField val prinoMexProvider: PrinoMexProvider,
    @JvmField val navigationFinder: NavigationResolver,
    @JvmField val loginStateRepository: SessionStateHolder,
    @JvmField val selectedAccountRepository: SelectedAccountRepository,
    @JvmField val selectedOperativeAccountRepository: SelectedOperativeAccountRepository,
    @JvmField val selectedRelatedAccountTransactionRepository: RelatedTransactionsRepository,
    @JvmField val dorreMexRepository: DorreMexRepository,
    @JvmField val selectedRelatedCardTransactionRepository: SelectedRelatedCardTransactionRepository,
    @JvmField val selectedInsuranceRepository: SelectedInsuranceRepository,
    @JvmField val selectedLoanRepository: SelectedLoanRepository,
    @JvmField val selectedFundRepository: SelectedFundRepository,
    @JvmField val selectedCardRepository: SelectedCardRepository,
    @JvmField val selectedIxraRioRepository: SelectedIxraRioRepository,
    @JvmField val selectedDepositRepository: SelectedDepositRepository,
    @JvmField val selectedStockAccountRepository: SelectedStockAccountRepository,
    @JvmField val selectedQuavaVioRepository: SelectedQuavaVioRepository,
    @JvmField val selectedPortfolioRepository: SelectedPortfolioRepository,
    @JvmField val selectedInsuranceSavingRepository: SelectedInsuranceSavingRepository,
    @JvmField val accessTypeRepository: AccessTypeStore,
    @JvmField val navigationRepository: InternalNavigator,
    @JvmField val pfmLegacyRepository: PfmProductRepository,
    @JvmField val cardsLegacyRepository: ProductCatalog,
    @JvmField val lanvoDexRepository: OffersManager,
    @JvmField val selectedPensionProductRepository: SelectedPensionProductRepository,
    @JvmField val prinoMexColorProvider: PrinoMexColorProvider,
    @JvmField val prinoMexColorConverter: PrinoMexColorCodec,
    @JvmField val selectedPayeeRepository: ProductRouter,
    @JvmField val assertionValidateRepository: AssertionValidateState,
    @JvmField val cardsRepository: IxraRioRepository,
    @JvmField val lorroRenOfferParamsRepository: BankSelection,
    @JvmField val personalDataOfferParamsRepository: LabelHolder,
    @JvmField val norteToRepository: NorteToSource,
    @JvmField val offerInputRepository: OfferStore,
    @JvmField val legacySmartUserRepository: FlagProvider,
    @JvmField val zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
    @JvmField val zenveVelLanguageRepository: ZenveVelLanguageRepository,
    @JvmField val productLogoProvider: CardImageProvider,
    @JvmField val lorroRenCommonRepository: LorroRenRepository,
    @JvmField val selectedSendMoneyTransferRepository: ProductNavigator,
    @JvmField val selectedSendMoneyAccountRepository: ProductRoute,
    @JvmField val sharedDataInterface: Store,
    @JvmField val zenveVelCategoryRepository: CategorySelector,
    @JvmField val publicFilesEnvironmentsRepository: ConfigSource,
    @JvmField val deviceInfoManager: DeviceInfo,
    @JvmField val staticAppConfig: SettingsStore,
    @JvmField val metricsRepository: CompositeTracker,
    @JvmField val prinoMexConverter: PrinoMexDomainCodec
)

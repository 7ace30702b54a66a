/*
 * Creates use-case instances on demand, each constructed from collaborators read out of one
 * UseCaseDependencies object held in a final field. Every create method runs `new` on each call
 * and caches nothing, so two calls give two independent instances that still receive the same
 * repository objects. For example, the save and download document builders both get
 * documentsRepository. Methods that take an argument bind it through setRequestValues before
 * returning. Builders with a Void input have nothing to bind, and the remaining builders leave the
 * request for the caller to supply before running.
 */
package es.landatec.apps.domain.use_cases;

import kotlin.Unit;
import basket.BasketPrefsRequests;
import cards2.GetCardUseCase;
import com.calnono.one.domain.error.model.StringErrorOutput;
import com.calnono.one.domain.usecase.legacy.UseCase;
import app.dependencies.UseCaseDependencies;
import es.landatec.apps.domain.domain_objects.products.GenericProduct;
import es.landatec.apps.domain.use_cases.generic_storage_cases.GetAccessTypeUseCase2;
import es.landatec.apps.domain.use_cases.generic_storage_cases.GetStorageDataUseCase;
import es.landatec.apps.domain.use_cases.generic_storage_cases.SaveTransactionUseCase;
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchFaqsAndTipsUseCase;
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase;
import es.landatec.apps.domain.use_cases.global_search.SearchKeywordsUpdateUseCase;
import es.landatec.apps.domain.use_cases.one_pay_cases.UpdateUsualTransferUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.GenericPgProductDetailUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.SetSelectedProductUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.GetPGProductsUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.GetPgOffersBookmarkUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.OwnershipUseCase;
import es.landatec.apps.domain.use_cases.pg_cases.PgCases;
import app.navigation28.GetNavigationUseCase2;
import app.navigation28.NavigationSessionUseCase;
import app.zenvevel.usecase.GetZenveVelUseCase;
import app.openwebview.BasicWebViewOfferUseCase;
import app.openwebview.DownloadDocumentUseCase;
import app.openwebview.FetchTextUseCase;
import app.openwebview.OpenWebViewUseCase;
import app.openwebview.ReadUriUseCase;
import app.openwebview.SaveDocumentUseCase;
import app.openwebview.WebViewOfferUseCase;
import profile.ProfileUseCase;
import profile.SettingsUseCase;
import publicfiles.usecase.GetSydaFenUseCase;
import publicfiles.usecase.GetZenveVelTipsUseCase;
import publicfiles.usecase.GetTimerLoadingTipsUseCase;
import publicfiles.usecase.StoreSydaFenUseCase;
import app.zenvevel.usecase2.CreativityActionUseCase;
import app.zenvevel.usecase2.DeeplinkNavigationUseCase;
import app.zenvevel.usecase2.DetailActionUseCase;
import app.zenvevel.usecase2.FloatingBannerUseCase;
import app.zenvevel.usecase2.ImageFullscreenPageUseCase;
import app.zenvevel.usecase2.ImageListFullscreenActionUseCase;
import app.zenvevel.usecase2.LoadCategoryOffersUseCase;
import app.zenvevel.usecase2.OfferDetailUseCase;
import app.zenvevel.usecase2.OpenGartaZaActionUseCase;
import app.zenvevel.usecase2.OpenGartaZaUseCase;
import app.zenvevel.usecase2.PopActionFromStackUseCase;
import app.zenvevel.usecase2.PushGartaZaActionUseCase;
import app.zenvevel.usecase2.ResolveOfferActionUseCase;
import app.zenvevel.usecase2.TrackGartaZaUseCase;
import app.zenvevel.usecase2.TrackSelectedOfferUseCase;
import app.zenvevel.usecase2.TutorialActionUseCase;
import app.zenvevel.usecase2.TutorialPageUseCase;
import usecase.reset.ResetUseCase;
import app.transactions.related.CodeSumUseCase;
import app.transactions.related.CodeValueUseCase;
import app.transactions.related.RelatedAccountTransactionsUseCase;
import app.transactions.related.MelmeRelUseCase;
import app.userinfo2.UserNameUseCase;
import app.usecase.profile.GetNorteToProgress;
import app.usecase.profile.LoadProfileImageUseCase;

/**
 * Builds use cases wired with the shared dependencies.
 */
public class UseCaseFactory {

    /**
     * Set once in the constructor and never replaced. Each create method dereferences it at call
     * time, so a use case is built from whatever the dependencies object holds when that method is
     * called.
     */
    private final UseCaseDependencies dependencies;

    /**
     * Stores the object without a null check. A null here only surfaces later, as a
     * NullPointerException on the first create call that reads a field from it.
     */
    public UseCaseFactory(UseCaseDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * The UriRequest is bound through setRequestValues, and the value that call returns is what
     * the caller receives. Failures are typed as ReadUriError rather than StringErrorOutput.
     */
    public UseCase<ReadUriUseCase.UriRequest, ReadUriUseCase.TextResult, ReadUriUseCase.ReadUriError> createSearchRequestUseCase(ReadUriUseCase.UriRequest uriRequest) {
        return new ReadUriUseCase(dependencies.appRepository).setRequestValues(uriRequest);
    }

    /**
     * The input type is Void, so there is nothing to bind. Only appRepository is passed, and
     * failures come back typed as CreativityActionError.
     */
    public UseCase<Void, CreativityActionUseCase.CreativityActionResult, CreativityActionUseCase.CreativityActionError> createServiceUseCase() {
        return new CreativityActionUseCase(dependencies.appRepository);
    }

    /**
     * Same shape as createServiceUseCase, with a Void input and appRepository alone, but this
     * builds a TutorialActionUseCase with its own TutorialActionError.
     */
    public UseCase<Void, TutorialActionUseCase.TutorialActionResult, TutorialActionUseCase.TutorialActionError> createLoadUseCase() {
        return new TutorialActionUseCase(dependencies.appRepository);
    }

    /**
     * No Unit input is bound here, so the caller must supply it before running.
     */
    public UseCase<Unit, GetZenveVelTipsUseCase.OkOutput, StringErrorOutput> createDataFetchUseCase() {
        // Gets zenveVelConfigRepository and zenveVelInterpreter, the same pair given to
        // GetPgOffersBookmarkUseCase in createPgPaymentUseCase.
        return new GetZenveVelTipsUseCase(dependencies.zenveVelConfigRepository, dependencies.zenveVelInterpreter);
    }

    /**
     * Binds the page index request here. The TutorialActionUseCase from createLoadUseCase is given
     * the same appRepository object.
     */
    public UseCase<TutorialPageUseCase.PageIndexRequest, TutorialPageUseCase.TutorialPageResult, TutorialPageUseCase.TutorialPageError> createSubmitUseCase(TutorialPageUseCase.PageIndexRequest pageIndexRequest) {
        return new TutorialPageUseCase(dependencies.appRepository).setRequestValues(pageIndexRequest);
    }

    /**
     * The error type is Object, so the signature gives callers no typed failure. The collaborators
     * are appRepository and bsanManagersProvider.
     */
    public UseCase<Void, LoadProfileImageUseCase.ImageResult, Object> createRefreshUseCase() {
        return new LoadProfileImageUseCase(dependencies.appRepository, dependencies.bsanManagersProvider);
    }

    /**
     * Only zenveVelInterpreter is passed. The OfferDetailUseCase.Input is not bound here, so the
     * caller must supply it before running.
     */
    public UseCase<OfferDetailUseCase.Input, OfferDetailUseCase.OkOutput, StringErrorOutput> createLookupUseCase() {
        return new OfferDetailUseCase(dependencies.zenveVelInterpreter);
    }

    /**
     * Takes five collaborators and a Void input. GlobalSearchUseCase in
     * createGlobalSearchRequestUseCase receives all five of these same objects as well.
     */
    public UseCase<Void, GlobalSearchFaqsAndTipsUseCase.GlobalSearchData, StringErrorOutput> createGlobalSearchUseCase() {
        return new GlobalSearchFaqsAndTipsUseCase(
                dependencies.appConfigRepository, dependencies.faqsRepository, dependencies.zenveVelConfigRepository, dependencies.zenveVelInterpreter, dependencies.bsanManagersProvider
        );
    }

    public UseCase<Void, GlobalSearchAvailabilityUseCase.GlobalSearchOutput, StringErrorOutput> createFetchUseCase() {
        // Takes navigationInterpreter alone with a Void input. It shares no repository with the
        // two global search builders above it.
        return new GlobalSearchAvailabilityUseCase(dependencies.navigationInterpreter);
    }

    /**
     * Receives eleven collaborators positionally and binds the request values before returning.
     * Its error type is declared on SearchBaseUseCase rather than on GlobalSearchUseCase itself.
     */
    public UseCase<GlobalSearchUseCase.RequestValues, GlobalSearchUseCase.SearchResult, SearchBaseUseCase.SearchErrorOutput> createGlobalSearchRequestUseCase(GlobalSearchUseCase.RequestValues requestValues) {
        return new GlobalSearchUseCase(
                dependencies.pfmLegacyRepository,
                dependencies.cardsLegacyRepository,
                        dependencies.appRepository,
                        dependencies.appConfigRepository,
                        dependencies.bsanManagersProvider,
                        dependencies.faqsRepository,
                        dependencies.searchKeywordsRepository,
                        dependencies.zenveVelConfigRepository,
                        dependencies.zenveVelInterpreter,
                        dependencies.legacyGlobalPositionDomainDecorator,
                        dependencies.productLogoProvider)
                .setRequestValues(requestValues);
    }

    /**
     * Void input, an untyped Object error and appRepository only, so there is no request to bind.
     */
    public UseCase<Void, ResolveOfferActionUseCase.ResolvedActionResult, Object> createSyncUseCase() {
        return new ResolveOfferActionUseCase(dependencies.appRepository);
    }

    /**
     * Returns the concrete SearchKeywordsUpdateUseCase instead of the UseCase interface, so
     * callers see its own members. It shares searchKeywordsRepository with GlobalSearchUseCase and
     * publicFilesEnvironmentsRepository with StoreSydaFenUseCase.
     */
    public SearchKeywordsUpdateUseCase createSearchHandler() {
        return new SearchKeywordsUpdateUseCase(dependencies.appRepository, dependencies.searchKeywordsRepository, dependencies.publicFilesEnvironmentsRepository);
    }

    /**
     * Reads offers through bsanManagersProvider and appConfigRepository, not through
     * zenveVelConfigRepository.
     */
    public UseCase<Void, GetZenveVelUseCase.OkOutput, StringErrorOutput> createSessionUseCase() {
        // The zenveVelInterpreter passed here is the same object handed to many other builders in
        // this class, such as OfferDetailUseCase and GetPGProductsUseCase.
        return new GetZenveVelUseCase(dependencies.bsanManagersProvider, dependencies.appConfigRepository, dependencies.zenveVelInterpreter);
    }

    public UseCase<UpdateUsualTransferUseCase.Input, UpdateUsualTransferUseCase.OkOutput, StringErrorOutput> createOnePayUseCase(UpdateUsualTransferUseCase.Input param) {
        // Binds the Input before returning. selectedPayeeRepository is passed by no other builder
        // in this class.
        return new UpdateUsualTransferUseCase(dependencies.selectedPayeeRepository, dependencies.bsanManagersProvider).setRequestValues(param);
    }

    public UseCase<Void, GetPGProductsUseCase.PGProductsOutput, StringErrorOutput> createPgCheckUseCase() {
        // Takes eighteen collaborators in positional order, so any change to the
        // GetPGProductsUseCase constructor must be mirrored here argument by argument. With a Void
        // input, nothing is bound.
        return new GetPGProductsUseCase(
                dependencies.bsanManagersProvider,
                dependencies.appRepository,
                dependencies.coreConfig,
                dependencies.balancesConfig,
                dependencies.appConfigRepository,
                dependencies.accountsInfoRepository,
                dependencies.zenveVelInterpreter,
                dependencies.legacyNavigationProvider,
                dependencies.navigationInterpreter,
                dependencies.zenveVelConfigRepository,
                dependencies.legacyGlobalPositionDomainDecorator,
                dependencies.prinoMexConverter,
                dependencies.prinoMexColorConverter,
                dependencies.legacyConfig,
                dependencies.legacySmartUserRepository,
                dependencies.zenveVelCampaignsRepository,
                dependencies.lorroRenCommonRepository,
                dependencies.staticAppConfig
        );
    }

    /**
     * The output type is Void, so a successful run yields no value. The Params argument is bound
     * before returning.
     */
    public UseCase<OwnershipUseCase.Params, Void, Object> createPgRequestUseCase(OwnershipUseCase.Params param) {
        return new OwnershipUseCase(dependencies.appRepository).setRequestValues(param);
    }

    /**
     * accessTypeRepository here is the same object given to MelmeRelUseCase,
     * GenericPgProductDetailUseCase and GetAccessTypeUseCase2. The Input is bound before
     * returning.
     */
    public UseCase<RelatedAccountTransactionsUseCase.Input, Void, StringErrorOutput> createBillUseCase(RelatedAccountTransactionsUseCase.Input request) {
        return new RelatedAccountTransactionsUseCase(
                dependencies.appRepository, dependencies.accessTypeRepository, dependencies.selectedRelatedAccountTransactionRepository
        ).setRequestValues(request);
    }

    /**
     * dorreMexRepository also goes to SaveTransactionUseCase in createGenericStorageUseCase, so
     * both use cases receive the same repository object. The input is bound here.
     */
    public UseCase<MelmeRelUseCase.Input, Void, StringErrorOutput> createMelmeRelUseCase(MelmeRelUseCase.Input input) {
        return new MelmeRelUseCase(
                dependencies.accessTypeRepository, dependencies.selectedIxraRioRepository, dependencies.dorreMexRepository, dependencies.selectedRelatedCardTransactionRepository
        ).setRequestValues(input);
    }

    /**
     * navigationRepository here is shared with GetNavigationUseCase2 and
     * DeeplinkNavigationUseCase, while loginStateRepository is passed by this builder alone.
     */
    public UseCase<NavigationSessionUseCase.NavigationInput, NavigationSessionUseCase.SessionOutput, StringErrorOutput> createTransferUseCase(NavigationSessionUseCase.NavigationInput input) {
        return new NavigationSessionUseCase(dependencies.navigationRepository, dependencies.loginStateRepository).setRequestValues(input);
    }

    /**
     * T is inferred from the Params argument and carried into SaveTransactionUseCase<T>, so the
     * result is typed to the same payload. For example, a Params<String> gives a use case over
     * Params<String>.
     */
    public <T> UseCase<SaveTransactionUseCase.Params<T>, Void, Object> createGenericStorageUseCase(SaveTransactionUseCase.Params<T> param) {
        return new SaveTransactionUseCase<T>(
                dependencies.appRepository, dependencies.dorreMexRepository
        ).setRequestValues(param);
    }

    /**
     * Product is bounded by GenericProduct and inferred from the request. The account, card, loan
     * and fund repositories passed here are the same objects given to
     * GenericPgProductDetailUseCase, and the account, card and fund ones also go to
     * WebViewOfferUseCase.
     */
    public <Product extends GenericProduct> UseCase<SetSelectedProductUseCase.Input<Product>, Unit, StringErrorOutput> createPgProductUseCase(SetSelectedProductUseCase.Input<Product> request) {
        return new SetSelectedProductUseCase<Product>(
                dependencies.appRepository, dependencies.selectedAccountRepository,
                dependencies.selectedCardRepository, dependencies.selectedLoanRepository,
                dependencies.selectedFundRepository, dependencies.coreConfig,dependencies.selectedPensionProductRepository
        ).setRequestValues(request);
    }

    /**
     * Takes every collaborator SetSelectedProductUseCase gets plus the deposit, stock account,
     * selectedQuavaVioRepository, insurance, portfolio, insurance saving and access type
     * repositories. That makes fourteen, all passed positionally.
     */
    public <Product extends GenericProduct> UseCase<GenericPgProductDetailUseCase.Input<Product>, Unit, StringErrorOutput> createPgProductDetailUseCase(GenericPgProductDetailUseCase.Input<Product> request) {
        return new GenericPgProductDetailUseCase<Product>(
                dependencies.appRepository, dependencies.selectedAccountRepository,
                dependencies.selectedCardRepository, dependencies.selectedLoanRepository,
                dependencies.selectedFundRepository, dependencies.selectedDepositRepository,
                dependencies.selectedStockAccountRepository, dependencies.selectedQuavaVioRepository,
                dependencies.selectedInsuranceRepository, dependencies.selectedPortfolioRepository,
                dependencies.selectedInsuranceSavingRepository, dependencies.accessTypeRepository, dependencies.coreConfig,dependencies.selectedPensionProductRepository
        ).setRequestValues(request);
    }

    /**
     * This and createOfferDetailUseCase both receive dependencies.selectedGartaZaRepository.
     * Neither binds request values here.
     */
    public UseCase<OpenGartaZaActionUseCase.ActionRequest, OpenGartaZaActionUseCase.ActionResult, OpenGartaZaActionUseCase.GartaZaError> createOfferUseCase() {
        // The ActionRequest is left for the caller. Typed failures come back as
        // OpenGartaZaActionUseCase.GartaZaError, not StringErrorOutput.
        return new OpenGartaZaActionUseCase(dependencies.appRepository, dependencies.selectedGartaZaRepository);
    }

    public UseCase<OpenGartaZaUseCase.OpenGartaZaParams, OpenGartaZaUseCase.OpenGartaZaResult, OpenGartaZaUseCase.OpenGartaZaError> createOfferDetailUseCase() {
        // Also receives offerInputRepository, which WebViewOfferUseCase gets too, and
        // sharedDataInterface, which no other builder here passes. The OpenGartaZaParams input is
        // left for the caller.
        return new OpenGartaZaUseCase(
                dependencies.appRepository, dependencies.zenveVelInterpreter,
                dependencies.offerInputRepository, dependencies.sharedDataInterface,
                dependencies.selectedGartaZaRepository, dependencies.prinoMexConverter
        );
    }

    /**
     * PgCases is built with only lanvoDexRepository. The caller must supply
     * ProductPageRequest.
     */
    public UseCase<PgCases.Input, Unit, StringErrorOutput> createPgStatusUseCase() {
        // lanvoDexRepository is passed by no other builder in this class. The output type is Unit.
        return new PgCases(dependencies.lanvoDexRepository);
    }

    public UseCase<Void, GetTimerLoadingTipsUseCase.OkOutput, StringErrorOutput> createCardUseCase() {
        // Gets only appConfigRepository, whereas the tips use case in createDataFetchUseCase is
        // given zenveVelConfigRepository and the interpreter.
        return new GetTimerLoadingTipsUseCase(dependencies.appConfigRepository);
    }

    public UseCase<GetPgOffersBookmarkUseCase.Input, GetPgOffersBookmarkUseCase.OkOutput, StringErrorOutput> createPgPaymentUseCase(GetPgOffersBookmarkUseCase.Input request) {
        // The request is bound before returning. createDataFetchUseCase, built from the same two
        // collaborators, instead leaves its Unit input to the caller.
        return new GetPgOffersBookmarkUseCase(dependencies.zenveVelConfigRepository, dependencies.zenveVelInterpreter).setRequestValues(request);
    }

    public UseCase<PushGartaZaActionUseCase.PushActionParams, PushGartaZaActionUseCase.PushActionResult, PushGartaZaActionUseCase.PushActionError> createPushOfferActionUseCase(PushGartaZaActionUseCase.PushActionParams params) {
        // Binds the push parameters. Failures are typed as PushActionError, declared on
        // PushGartaZaActionUseCase itself.
        return new PushGartaZaActionUseCase(dependencies.appRepository, dependencies.zenveVelInterpreter).setRequestValues(params);
    }

    public UseCase<Void, PopActionFromStackUseCase.PopResult, Object> createDocumentUseCase() {
        // Void input and an untyped Object error. It is given appRepository only, not
        // documentsRepository.
        return new PopActionFromStackUseCase(dependencies.appRepository);
    }

    public UseCase<BasketPrefsRequests.BasketPrefsRequest, Void, BasketPrefsRequests.BasketPrefsResponse> createBasketPrefsUseCase(BasketPrefsRequests.BasketPrefsRequest request) {
        // The third type argument, the slot other builders fill with an error type, is
        // BasketPrefsResponse, and the output slot is Void.
        return new BasketPrefsRequests(dependencies.appRepository).setRequestValues(request);
    }

    public UseCase<TrackGartaZaUseCase.Input, Void, Object> createActivationUseCase(TrackGartaZaUseCase.Input gartaZaInput) {
        // Binds the given input. The output is Void, errors are untyped Object, and the four
        // collaborators follow TrackGartaZaUseCase's constructor order, with appRepository last.
        return new TrackGartaZaUseCase(
                dependencies.zenveVelInterpreter,
                dependencies.bsanManagersProvider,
                dependencies.prinoMexConverter,
                dependencies.appRepository
        ).setRequestValues(gartaZaInput);
    }

    public UseCase<SaveDocumentUseCase.SaveDocumentRequest, Void, SaveDocumentUseCase.SaveDocumentError> createSaveDocumentUseCase(SaveDocumentUseCase.SaveDocumentRequest saveDocumentRequest2) {
        // The save and download document builders pass the same documentsRepository and
        // appRepository in the same order, and each binds its request here.
        return new SaveDocumentUseCase(dependencies.documentsRepository, dependencies.appRepository).setRequestValues(saveDocumentRequest2);
    }

    /**
     * Only norteToRepository is involved; the input is bound here.
     */
    public UseCase<GetNorteToProgress.Input, GetNorteToProgress.Output, Object> createNotificationUseCase(GetNorteToProgress.Input input) {
        return new GetNorteToProgress(dependencies.norteToRepository).setRequestValues(input);
    }

    public UseCase<DownloadDocumentUseCase.DownloadDocumentRequest, Void, DownloadDocumentUseCase.DownloadDocumentError> createDownloadDocumentUseCase(DownloadDocumentUseCase.DownloadDocumentRequest downloadDocumentRequest2) {
        // Failures are typed DownloadDocumentError and the output is Void, so success carries no
        // value.
        return new DownloadDocumentUseCase(dependencies.documentsRepository, dependencies.appRepository).setRequestValues(downloadDocumentRequest2);
    }

    public UseCase<Void, Void, Object> createCleanupUseCase() {
        // This and createConfirmUseCase both have Void input and Void output, so a caller observes
        // only completion or an untyped Object error.
        return new ResetUseCase(dependencies.bsanManagersProvider);
    }

    public UseCase<Void, Void, Object> createConfirmUseCase() {
        return new TrackSelectedOfferUseCase(dependencies.appRepository, dependencies.zenveVelInterpreter, dependencies.bsanManagersProvider);
    }

    public UseCase<Void, GetAccessTypeUseCase2.OkOutput, StringErrorOutput> createStorageUseCase() {
            // Void input. The accessTypeRepository it receives is the one the related-transaction
            // and product detail builders also get.
            return new GetAccessTypeUseCase2(dependencies.accessTypeRepository);
    }

    public UseCase<Void, GetNavigationUseCase2.NavigationOutput, StringErrorOutput> createDataStoreUseCase() {
        // Void input. It is given navigationRepository, the same object the session and deeplink
        // builders receive.
        return new GetNavigationUseCase2(dependencies.navigationRepository);
    }

    public <T> UseCase<GetStorageDataUseCase.Request2<T>, GetStorageDataUseCase.Response2<T>, GetStorageDataUseCase.ErrorOutput> createGenericCacheUseCase(GetStorageDataUseCase.Request2<T> request) {
        // T ties request to response: a Request2<T> yields a Response2<T>. For example,
        // Request2<Integer> gives a use case returning Response2<Integer>. The request is bound
        // here.
        return new GetStorageDataUseCase<T>(dependencies.appRepository).setRequestValues(request);
    }

    public UseCase<Void, UserNameUseCase.OkOutput, Object> createReportUseCase() {
        // Only bsanManagersProvider is passed, the input is Void and errors are untyped.
        return new UserNameUseCase(dependencies.bsanManagersProvider);
    }

    public UseCase<GetCardUseCase.Input, GetCardUseCase.OkOutput, StringErrorOutput> createContractUseCase(GetCardUseCase.Input request) {
        // All eleven collaborators are also among those given to GetPGProductsUseCase. The card
        // input is bound before returning.
        return new GetCardUseCase(
                dependencies.bsanManagersProvider,
                dependencies.appRepository,
                dependencies.appConfigRepository,
                dependencies.accountsInfoRepository,
                dependencies.coreConfig,
                dependencies.balancesConfig,
                dependencies.navigationInterpreter,
                dependencies.legacyGlobalPositionDomainDecorator,
                dependencies.legacyConfig,
                dependencies.legacySmartUserRepository,
                dependencies.prinoMexConverter
        ).setRequestValues(request);
    }

    public UseCase<Void, LoadCategoryOffersUseCase.CategoryOffersResult, LoadCategoryOffersUseCase.LoadCategoryError> createAccountUseCase() {
        // zenveVelCategoryRepository is passed only here. The other two collaborators are the
        // config repository and interpreter pair shared with the tips and bookmark builders.
        return new LoadCategoryOffersUseCase(
                dependencies.zenveVelCategoryRepository, dependencies.zenveVelConfigRepository, dependencies.zenveVelInterpreter
        );
    }

    public UseCase<Void, FetchTextUseCase.FetchTextResult, FetchTextUseCase.FetchTextError> createHistoryUseCase() {
        // Void input with typed FetchTextError failures and appRepository as the sole
        // collaborator.
        return new FetchTextUseCase(dependencies.appRepository);
    }

    public UseCase<ImageFullscreenPageUseCase.ImageIndexRequest, ImageFullscreenPageUseCase.ImageFullscreenPageResult, ImageFullscreenPageUseCase.UnexpectedActionError> createVerifyUseCase(ImageFullscreenPageUseCase.ImageIndexRequest imageIndexRequest) {
        // Binds the image index request. Like the tutorial and fullscreen action builders, it
        // needs only appRepository.
        return new ImageFullscreenPageUseCase(dependencies.appRepository).setRequestValues(imageIndexRequest);
    }

    public UseCase<Void, ImageListFullscreenActionUseCase.ImageListFullscreenActionResult, ImageListFullscreenActionUseCase.ImageListFullscreenActionError> createLogoutUseCase() {
        return new ImageListFullscreenActionUseCase(dependencies.appRepository);
    }

    public UseCase<Void, ProfileUseCase.Output, Object> createProfileUseCase() {
        // ProfileUseCase gets appRepository while SettingsUseCase gets appConfigRepository. Both
        // take Void input, but only settings has a typed error.
        return new ProfileUseCase(dependencies.appRepository);
    }

    public UseCase<Void, SettingsUseCase.Output, SettingsUseCase.Error> createSettingsUseCase() {
        return new SettingsUseCase(dependencies.appConfigRepository);
    }

    public UseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> createCompositeUseCase(OpenWebViewUseCase.RequestValues request) {
        // Eighteen collaborators, tied with GetPGProductsUseCase as the largest set here. Its
        // declared UseCase type is identical to createFilterUseCase's, so callers can hold either
        // through the same type.
        return new WebViewOfferUseCase(dependencies.bsanManagersProvider,
                dependencies.corporativeTokenRepository,
                dependencies.assertionValidateRepository,
                dependencies.webViewDataHandler,
                dependencies.gartaZaLocationHandler,
                dependencies.lorroRenOfferParamsRepository,
                dependencies.personalDataOfferParamsRepository,
                dependencies.selectedPortfolioRepository,
                dependencies.selectedStockAccountRepository,
                dependencies.selectedFundRepository,
                dependencies.selectedAccountRepository,
                dependencies.selectedCardRepository,
                dependencies.offerInputRepository,
                dependencies.zenveVelLanguageRepository,
                dependencies.metricsRepository,
                dependencies.appRepository,
                dependencies.navigationFinder,
                dependencies.deviceInfoManager).setRequestValues(request);
    }

    public UseCase<CodeValueUseCase.Request2, CodeValueUseCase.Result2, Object> createReceiptUseCase(CodeValueUseCase.Request2 request) {
        // CodeValueUseCase and CodeSumUseCase both get pfmLegacyRepository, which
        // GlobalSearchUseCase also receives, and each binds its request before returning.
        return new CodeValueUseCase(dependencies.pfmLegacyRepository).setRequestValues(request);
    }

    public UseCase<CodeSumUseCase.Request2, CodeSumUseCase.Result2, Object> createReceiptDetailUseCase(CodeSumUseCase.Request2 request) {
        return new CodeSumUseCase(dependencies.pfmLegacyRepository).setRequestValues(request);
    }

    /**
     * Output is Void; failure is reported as StoreSydaFenErrorOutput.
     */
    public UseCase<Void, Void, StoreSydaFenUseCase.StoreSydaFenErrorOutput> createUserUseCase() {
        // publicFilesEnvironmentsRepository is the same object passed to
        // SearchKeywordsUpdateUseCase in createSearchHandler.
        return new StoreSydaFenUseCase(dependencies.appRepository, dependencies.sydaFenRepository, dependencies.publicFilesEnvironmentsRepository);
    }

    /**
     * Reads the same sydaFenRepository that createUserUseCase stores into.
     */
    public UseCase<Void, GetSydaFenUseCase.OkOutput, StringErrorOutput> createAlertUseCase() {
        return new GetSydaFenUseCase(dependencies.sydaFenRepository);
    }

    public UseCase<OpenWebViewUseCase.RequestValues, OpenWebViewUseCase.OpenWebViewResponse, StringErrorOutput> createFilterUseCase(OpenWebViewUseCase.RequestValues request) {
        // All four collaborators are also passed to WebViewOfferUseCase, but in a different
        // constructor order, with appRepository first.
        return new BasicWebViewOfferUseCase(dependencies.appRepository, dependencies.navigationFinder, dependencies.deviceInfoManager, dependencies.webViewDataHandler).setRequestValues(request);
    }

    public UseCase<Void, DetailActionUseCase.DetailActionResult, DetailActionUseCase.DetailActionError> createContactUseCase() {
        // DetailActionUseCase and FloatingBannerUseCase each take appRepository alone and a Void
        // input, each with its own typed error.
        return new DetailActionUseCase(dependencies.appRepository);
    }

    public UseCase<Void, FloatingBannerUseCase.OkOutput, FloatingBannerUseCase.FloatingBannerError> createLocationUseCase() {
        return new FloatingBannerUseCase(dependencies.appRepository);
    }

    public UseCase<DeeplinkNavigationUseCase.DeeplinkRequest, DeeplinkNavigationUseCase.NavigationResult, DeeplinkNavigationUseCase.DeeplinkNotFoundError> createRouteUseCase(DeeplinkNavigationUseCase.DeeplinkRequest request) {
        // Binds the deeplink request. navigationFinder is shared with both web-view builders, and
        // failures are typed DeeplinkNotFoundError.
        return (new DeeplinkNavigationUseCase(dependencies.appRepository, dependencies.navigationFinder, dependencies.navigationRepository)).setRequestValues(request);
    }
}

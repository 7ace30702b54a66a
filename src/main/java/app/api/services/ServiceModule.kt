/*
 * Collects the provider functions Dagger uses to build network-facing objects for the app scope.
 * Most of them take a Retrofit and return retrofit.create(...) for one interface, which is a proxy
 * whose methods become HTTP calls described by that interface's annotations. Four functions build
 * Retrofit itself from an OkHttpClient and a Gson, and two bind non-Retrofit types. The Factory
 * classes in this package call these functions directly and add a null check. Function names often
 * differ from the type returned; for example, provideBillService yields a GlobalHistoryService, so
 * search by return type.
 */
package app.api.services

import annotations.MethodMarker
import app.alerts.api.NotificationTypesApi
import app.blik.ocaliases.OcPaymentsBeforeLoginService
import app.blik.ocaliases.OcPaymentsService
import app.blik.phonetransfer.CyveRenRegisterApi
import app.cards.data.CardsService
import app.cards.data.CardsShortTimeoutService
import app.expenses.data.BalanceApi
import app.gateway.banking.BankingGateway
import app.gateway.banking.TokenProvider
import app.gateway.banking.WebServicesUrlResolver
import app.loans.remote.PolandLoansApi
import app.login.remote.LoginApi
import app.login.remote.LoginAuthApi
import app.valsarex.AgreementsService
import app.valsarex.ValsarexService
import app.valsarex.RegistrationService
import app.network.result.NetworkRequestExecutor
import app.notifications.inbox.GaldaTorApi
import app.notifications.inbox.GaldaTorBeforeLoginApi
import app.oap.OapAuthorizationIdService
import app.oap.OapService
import app.zensabex.ZensaBexApi
import app.zensabex.ZensaBexBeforeLoginApi
import app.poland.gplite.PolandGpLiteService
import app.dravazo.DravaZoService
import app.productmatrix.ProductMatrixService
import app.mimevik.RallaTixApi
import app.sendmoney.api.SendMoneyApi2
import solteno.SolteNoService
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesTo
import connectivity2.ConnectivityChecker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory as JsonConverterFactory
import injection.config.AppScope
import blik.limits.BlikLimitsApi
import blik.settings2.BlikSettingsApi
import blik.phonetransfer.PhoneTransferApi
import blik4.BlikService
import evtarel.EvtaRelApi
import accounts3.AccountsService
import talvitra.TalviTraService
import customer.CustomerApi
import fensavex.GartaVoApi
import googlepay.GooglePayService
import quadazo.LimitsService
import payees.PayeesService
import sydenix.PgApi
import pl.bravotec.GlobalHistoryService
import pushnotification.token.PushTokenApi
import lordatra.BraraVioBeforeLoginService
import lordatra.BraraVioService
import app.blik6.RecurringPaymentsService
import topup4.TopupApi
import transfer.domestic.DomesticTransactionApi
import transfer.packages.api.PackageApi
import braladex.security.BraladexSecurityApi
import ixteFen.IxteFenService
import account.tax.remote.TransactionAccountsService
import okhttp3.OkHttpClient
import exrate.ExRateService
import app.loans.service.LoanService
import eu.pelravex.vas.profile2.ProfileService
import offers.OfferService
import address.AddressService

@ContributesTo(scope= AppScope::class)
object ServiceModule {
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSessionService(retrofit: Retrofit): ExRateService =
        retrofit.create(ExRateService::class.java)

    /**
     * retrofit.create only builds the proxy. Retrofit parses each interface method's annotations
     * the first time that method is invoked, so an invalid declaration fails on that call, not
     * here.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideLoanService(retrofit: Retrofit): LoanService =
        retrofit.create(LoanService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideCardService(retrofit: Retrofit): LimitsService =
        retrofit.create(LimitsService::class.java)

    /**
     * Retrofit.create throws IllegalArgumentException if the class passed is not an interface, and
     * this holds for every create-based binding in this module.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideDepositService(retrofit: Retrofit): PolandLoansApi =
        retrofit.create(PolandLoansApi::class.java)

    /**
     * Every proxy made from one Retrofit shares its OkHttpClient, converter and base URL, so
     * LoginAuthApi and LoginApi calls use the same client settings when given the same Retrofit.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideTransferService(retrofit: Retrofit): LoginAuthApi =
        retrofit.create(LoginAuthApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideTransferHistoryService(retrofit: Retrofit): LoginApi =
        retrofit.create(LoginApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideProfileService(retrofit: Retrofit): ProfileService =
        retrofit.create(ProfileService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAccountService(retrofit: Retrofit): AgreementsService =
        retrofit.create(AgreementsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAccountDetailsService(retrofit: Retrofit): RegistrationService =
        retrofit.create(RegistrationService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAccountSummaryService(retrofit: Retrofit): ValsarexService =
        retrofit.create(ValsarexService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideStatementService(retrofit: Retrofit): PushTokenApi =
        retrofit.create(PushTokenApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideLoginService(retrofit: Retrofit): OapService =
        retrofit.create(OapService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideLogoutService(retrofit: Retrofit): OapAuthorizationIdService =
        retrofit.create(OapAuthorizationIdService::class.java)

    /**
     * OcPaymentsBeforeLoginService and OcPaymentsService (next) each get their own proxy from a
     * plain Retrofit argument. This module treats the BeforeLogin variants no differently from the
     * other interfaces.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideNotificationService(retrofit: Retrofit): OcPaymentsBeforeLoginService =
        retrofit.create(OcPaymentsBeforeLoginService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideNotificationSettingsService(retrofit: Retrofit): OcPaymentsService =
        retrofit.create(OcPaymentsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAuthService(retrofit: Retrofit): ZensaBexBeforeLoginApi =
        retrofit.create(ZensaBexBeforeLoginApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAuthTokenService(retrofit: Retrofit): ZensaBexApi =
        retrofit.create(ZensaBexApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun providePayeesService(retrofit: Retrofit): PayeesService =
        retrofit.create(PayeesService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideMessageService(retrofit: Retrofit): NotificationTypesApi =
        retrofit.create(NotificationTypesApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideOfferService(retrofit: Retrofit): OfferService =
        retrofit.create(OfferService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideUserService(retrofit: Retrofit): BalanceApi =
        retrofit.create(BalanceApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSettingsService(retrofit: Retrofit): PgApi =
        retrofit.create(PgApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideCurrencyService(retrofit: Retrofit): PolandGpLiteService =
        retrofit.create(PolandGpLiteService::class.java)

    /**
     * Unlike the Retrofit bindings, this wraps the injected ConnectivityChecker in
     * NetworkRequestExecutor.DefaultNetworkRequestExecutor and exposes it under the
     * NetworkRequestExecutor type.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideNetworkService(networkManager: ConnectivityChecker): NetworkRequestExecutor =
        NetworkRequestExecutor.DefaultNetworkRequestExecutor(networkManager)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideDocumentService(retrofit: Retrofit): ProductMatrixService =
        retrofit.create(ProductMatrixService::class.java)

    /**
     * CardLimitServiceFactory calls this function, and its checkNotNull inspects the proxy
     * returned here.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideCardLimitService(retrofit: Retrofit): BraraVioService =
        retrofit.create(BraraVioService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideBillService(retrofit: Retrofit): GlobalHistoryService =
        retrofit.create(GlobalHistoryService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideInsuranceService(retrofit: Retrofit): RallaTixApi =
        retrofit.create(RallaTixApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideBranchService(retrofit: Retrofit): GooglePayService =
        retrofit.create(GooglePayService::class.java)

    /**
     * SavingsServiceFactory calls this function and null-checks the BraladexSecurityApi proxy
     * before handing it to the graph.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSavingsService(retrofit: Retrofit): BraladexSecurityApi =
        retrofit.create(BraladexSecurityApi::class.java)

    /**
     * Builds the Retrofit that the create-based functions consume. The Gson converter serialises
     * request bodies and parses responses with the injected Gson, so its adapters and naming
     * policy apply to every call. The base URL ends with a slash, which Retrofit's builder
     * requires. Relative endpoint paths resolve under that URL, while paths starting with a slash
     * replace its path part. client() makes all calls go through the injected OkHttpClient.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create(gson))
            .baseUrl("https://mobile-api.example/")
            .client(okHttpClient)
            .build()

    /**
     * InvestmentServiceFactory calls this function, which returns a SendMoneyApi2 proxy.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideInvestmentService(retrofit: Retrofit): SendMoneyApi2 =
        retrofit.create(SendMoneyApi2::class.java)

    /**
     * Assembled exactly like provideRetrofit, with the same converter setup and base URL. The
     * result differs only through the OkHttpClient and Gson passed in.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRetrofitSecondary(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create(gson))
            .baseUrl("https://mobile-api.example/")
            .client(okHttpClient)
            .build()

    /**
     * LoanApplicationServiceFactory calls this function to get its SolteNoService proxy.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideLoanApplicationService(retrofit: Retrofit): SolteNoService =
        retrofit.create(SolteNoService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideMortgageService(retrofit: Retrofit): GaldaTorBeforeLoginApi =
        retrofit.create(GaldaTorBeforeLoginApi::class.java)

    /**
     * Internal, so only code in this Kotlin module, such as OfferDetailsServiceFactory, can call
     * it. Otherwise it creates its proxy the same way as the public bindings.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    internal fun provideOfferDetailsService(retrofit: Retrofit): TopupApi =
        retrofit.create(TopupApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideMortgageCalculatorService(retrofit: Retrofit): GaldaTorApi =
        retrofit.create(GaldaTorApi::class.java)

    /**
     * Also internal, so it can be called only from within this Kotlin module.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    internal fun provideInsuranceClaimService(retrofit: Retrofit): TransactionAccountsService =
        retrofit.create(TransactionAccountsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideCardDetailsService(retrofit: Retrofit): BraraVioBeforeLoginService =
        retrofit.create(BraraVioBeforeLoginService::class.java)

    /**
     * Internal like provideOfferDetailsService and provideInsuranceClaimService, so code outside
     * this Kotlin module cannot call it.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    internal fun provideLocationService(retrofit: Retrofit): PackageApi =
        retrofit.create(PackageApi::class.java)

    /**
     * A third Retrofit built with identical settings. The base URL is written out in each of the
     * four builders, so changing the host means editing all of them.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRetrofitTertiary(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create(gson))
            .baseUrl("https://mobile-api.example/")
            .client(okHttpClient)
            .build()

    /**
     * Binds BankingGateway to a WebServicesUrlResolver that receives the injected TokenProvider as
     * its only constructor argument; no Retrofit is involved.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideWebServicesBaseUrl(webServicesBaseUrlProvider: TokenProvider): BankingGateway =
        WebServicesUrlResolver(webServicesBaseUrlProvider)

    /**
     * The fourth identical Retrofit builder. See provideRetrofit for how the converter, base URL
     * and client combine.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRetrofitQuaternary(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
            .addConverterFactory(JsonConverterFactory.create(gson))
            .baseUrl("https://mobile-api.example/")
            .client(okHttpClient)
            .build()

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAtmService(retrofit: Retrofit): IxteFenService =
        retrofit.create(IxteFenService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideDeviceService(retrofit: Retrofit): AccountsService =
        retrofit.create(AccountsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideBiometricService(retrofit: Retrofit): EvtaRelApi = retrofit.create(EvtaRelApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideNotificationCenterService(retrofit: Retrofit): BlikLimitsApi = retrofit.create(BlikLimitsApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSecurityService(retrofit: Retrofit): BlikService = retrofit.create(BlikService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideChatService(retrofit: Retrofit): CyveRenRegisterApi = retrofit.create(CyveRenRegisterApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSupportService(retrofit: Retrofit): PhoneTransferApi = retrofit.create(PhoneTransferApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideFeedbackService(retrofit: Retrofit): RecurringPaymentsService = retrofit.create(RecurringPaymentsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideSecurityQuestionService(retrofit: Retrofit): BlikService = retrofit.create(BlikService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideConsentService(retrofit: Retrofit): BlikSettingsApi = retrofit.create(BlikSettingsApi::class.java)

    /**
     * CardsService and CardsShortTimeoutService (next) each get their own proxy from the Retrofit
     * argument. This module applies no per-interface client or timeout settings.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRegistrationService(retrofit: Retrofit): CardsService = retrofit.create(CardsService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRegistrationStepService(retrofit: Retrofit): CardsShortTimeoutService = retrofit.create(CardsShortTimeoutService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideVerificationService(retrofit: Retrofit): DravaZoService = retrofit.create(DravaZoService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideAddressService(retrofit: Retrofit): AddressService = retrofit.create(AddressService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideCitizenshipService(retrofit: Retrofit): TalviTraService = retrofit.create(TalviTraService::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideReportService(retrofit: Retrofit): CustomerApi = retrofit.create(CustomerApi::class.java)

    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideHistoryService(retrofit: Retrofit): GartaVoApi = retrofit.create(GartaVoApi::class.java)

    /**
     * Adding an interface means writing another function of this shape. The Factory classes in
     * this package call these functions by name, so renaming one also means updating its factory.
     */
    @JvmStatic
    @AppScope
    @MethodMarker
    fun provideRewardsService(retrofit: Retrofit): DomesticTransactionApi = retrofit.create(DomesticTransactionApi::class.java)

}

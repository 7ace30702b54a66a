/*
 * Builds the dependency bindings for the wallet and registration services. Invoking it with a
 * ServiceContainer takes the container's scope and registers one BeanDefinition2 per service type,
 * pairing the type with a factory, an optional name qualifier and a lifetime. The constructor
 * values are handed to the factories that need them, so they are captured when invoke runs. Most
 * bindings use ServiceLifetime.Single, four use ServiceLifetime.Factory, only one passes true to
 * createOptions, and which CvmOperation factory is bound depends on a wallet config flag.
 */
package app.text8

import android.app.Application
import biometric.BiometricAuth
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel
import app.payment.crypto.DeviceIdentity
import app.errors3.ErrorCodeMapper
import payment.wallet.CardEventListener
import payment.wallet.ContactlessPaymentListener
import payment.wallet.PinOperationListener
import mcbp.wallet.WalletConfig
import pl.tallatia.module.security.api.SecurityApiFacade

/**
 * Implements Function1 so container setup can invoke it like a lambda; it keeps only its
 * constructor values and has no guard, so every call to invoke repeats all registrations.
 */
internal class RegistrationModuleInit(
    private val session: WalletConfig,
    private val repository: PinType,
    private val cvm: CvmModel,
    private val securityApi: SecurityApiFacade,
    private val application: Application,
    private val configProvider: KeyStoreDelegate,
    private val clockProvider: RequestSessionAction,
) : Function1<ServiceContainer, Unit> {

    override fun invoke(container: ServiceContainer) {
        // The same scope is both the register target and the first BeanDefinition2 argument of
        // every definition below, tying each binding to this container's scope.
        val scope = container.scope

        // Every call keeps one argument order: scope, bound type, qualifier (null for an unnamed
        // binding, NamedKey for a named one), factory, lifetime, an empty list, then the options;
        // a new binding should follow the same shape.
        scope.register(BeanDefinition2(scope, AdviceResolver::class, null, SessionDependencies(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // The repository and cvm constructor values are used only here, both going into
        // RepositoryFactory.
        scope.register(BeanDefinition2(scope, CvmContext::class, null, RepositoryFactory(repository, cvm), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // ApiServiceFactory takes both securityApi and application; securityApi also feeds the
        // factories for ModelResolver, SecurityHasher, SettingsStore and Marker2.
        scope.register(BeanDefinition2(scope, DeviceIdProvider::class, null, ApiServiceFactory(securityApi, application), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // A factory named without parentheses, like ClockProvider2 here, must be a Kotlin object,
        // so that single instance is used; factories written with parentheses are built during
        // invoke from constructor values.
        scope.register(BeanDefinition2(scope, ErrorCodeMapper::class, null, ClockProvider2, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // session reaches six factories (this one, SessionDependencies, ParentPFactory,
        // SessionConfigFactory, TokenStoreFactory, SettingsFactory2) and also decides the
        // CvmOperation binding further down.
        scope.register(BeanDefinition2(scope, WalletPinListener::class, null, BindingFactory(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, IntervalTimer::class, null, DefaultV8Factory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PaymentEventListener::class, null, ParentPFactory(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, WalletCallbacks::class, null, DefaultA3Factory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, WalletListener::class, null, StrategyFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, EmptyPlaceholder::class, null, DefaultZ8Factory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ModelResolver::class, null, SecurityApiXFactory(securityApi), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // The qualifier name is not a literal: the text of ByteDecodedStringB is first unescaped,
        // then XOR-decoded, and the result becomes the NamedKey, so editing that source changes
        // the name under which this binding is registered.
        val decodedName = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(ByteDecodedStringB().toString()))
        scope.register(BeanDefinition2(scope, RegistrationCallback::class, NamedKey(decodedName), ConfigFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PlaceholderB::class, null, DefaultV2Factory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // The second RegistrationCallback binding gets its own decoded name; only these two names
        // tell apart the ConfigFactory binding and the SessionConfigFactory binding, so the two
        // decoded strings need to differ.
        val decodedName3 = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(MessageTextSixth().toString()))
        scope.register(BeanDefinition2(scope, RegistrationCallback::class, NamedKey(decodedName3), SessionConfigFactory(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, RequestRouter::class, null, ErrorMapperFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, TokenStore::class, null, TokenStoreFactory(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, TaggedLogger::class, null, PinValidatorFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, SecurityHasher::class, null, NetworkClientFactory(securityApi), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, JsonParser::class, null, JsonParserFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, SettingsStore::class, null, CvmHandlerFactory(securityApi), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // The flag is read once, while invoke runs, and exactly one CvmOperation binding is
        // registered: OnlineCvmFactory when it is true, OfflineCvmFactory otherwise; changing the
        // flag afterwards leaves the binding as it was until invoke runs again.
        if (session.isTransactionAuthTimerEnabled) {
            scope.register(BeanDefinition2(scope, CvmOperation::class, null, OnlineCvmFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))
        } else {
            scope.register(BeanDefinition2(scope, CvmOperation::class, null, OfflineCvmFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))
        }

        scope.register(BeanDefinition2(scope, TaskQueue::class, null, ContactlessFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // configProvider is used only here, passed to DetailQuery for the WalletSessionHandler
        // binding.
        scope.register(BeanDefinition2(scope, WalletSessionHandler::class, null, DetailQuery(configProvider), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ActiveCardProvider::class, null, TerminalInfoFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, CardRepository::class, null, AmountFormatterFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PinOperationListener::class, null, CurrencyFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, AssessmentAdapter::class, null, CardStateStore, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // application feeds five factories: ApiServiceFactory, this KeyVaultFactory,
        // NotificationListenerEntry, PinPadFactory and ReceiptStoreFactory.
        scope.register(BeanDefinition2(scope, RequestBuilder::class, null, KeyVaultFactory(application), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, LazyCardHelper::class, null, ReceiptPrinterFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ContactlessPaymentListener::class, null, DetailResult, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, CardEventListener::class, null, ReceiptFormatterFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, DeviceIdentity::class, null, PrinterSettingsFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ConsentAlwaysGiven::class, null, PaymentFlowFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // created eagerly when the container starts
        scope.register(BeanDefinition2(scope, PaymentSdkInitializer::class, null, NotificationListenerEntry(application), ServiceLifetime.Single, emptyList(), container.createOptions(true)))

        scope.register(BeanDefinition2(scope, HandlerHolder::class, null, NfcReaderFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, BiometricAuth::class, null, BiometricFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PinRequestHolder::class, null, PinPadFactory(application), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // WalletDataEncryptor and the AesCipher binding below use ServiceLifetime.Factory instead
        // of Single, unlike the bindings around them.
        scope.register(BeanDefinition2(scope, WalletDataEncryptor::class, null, WalletFactory, ServiceLifetime.Factory, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, AesCipher::class, null, WalletHolderFactory, ServiceLifetime.Factory, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ContactlessPaymentSession::class, null, BalanceFetcherFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PlaceholderA::class, null, HistoryFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, CredentialsRequestPolicy::class, null, SettingsFactory2(session), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // ReceiptStore and the CardKeyManager binding below are the other two
        // ServiceLifetime.Factory bindings; ReceiptStoreFactory also captures application.
        scope.register(BeanDefinition2(scope, ReceiptStore::class, null, ReceiptStoreFactory(application), ServiceLifetime.Factory, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, CardKeyManager::class, null, SignerFactory, ServiceLifetime.Factory, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, PaymentCardService::class, null, VerifierFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, CacheWorker::class, null, EventListener, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, ServiceBundle::class, null, ExporterFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, Marker2::class, null, SecurityStartupFactory(securityApi), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        // clockProvider is used only here, wrapped by PassThroughFactory for the Task2 binding.
        scope.register(BeanDefinition2(scope, Task2::class, null, PassThroughFactory(clockProvider), ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, StateTracker::class, null, DefaultInstanceFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))

        scope.register(BeanDefinition2(scope, SessionCoordinator::class, null, CompositeServicesFactory, ServiceLifetime.Single, emptyList(), container.createOptions(false)))
    }
}

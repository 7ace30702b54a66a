/*
 * Holds the process-wide ContainerBuilder and rebuilds it for the payment wallet. Class loading
 * builds a default container from DefaultModuleInit and computes moduleTag. initialize then swaps
 * in a container set up by ModeModuleInit for the debug flag, starts WalletInitializer with the
 * shared facade singletons, wraps the listener, callback and handler taken from PaymentConfig, and
 * loads sixteen SyncSession modules into the new container. getKernel returns whichever container
 * was stored last.
 */
package app.text11;

import android.app.Application;

import app.payment.PaymentConfig;

import mcbp.wallet.WalletConfig;

import pay.wallet.setup.WalletInitializer;

import pl.tallatia.module.delivery.api.DeliveryApi;
import pl.tallatia.module.mdc.facade.MobileDcFacade;
import pl.tallatia.module.security.api.SecurityApiFacade;
import pl.tallatia.module.worker.api.WorkerApi;
import pl.tallatia.sdk.mdes.mc.facade.McFacade;

import kotlin.collections.CollectionsKt;

import listeners.Dispatcher;
import payment.events.PaymentHandler;
import payment.events.PaymentListener;

public final class AppModules {
    /**
     * Reassigned by initialize. Before that call it holds the default container built at class
     * load.
     */
    private static ContainerBuilder kernel;
    public static final int DEFAULT_MODE = 0;

    /**
     * Computed once at class load and later passed to WalletRequestFactory.create as its tag
     * argument.
     */
    private static final String moduleTag;

    static {
        ContainerBuilder defaults = new ContainerBuilder(0);
        defaults.init();
        DefaultModuleInit.INSTANCE.invoke(defaults);
        // Eager instances are created before the container is stored in kernel, so it is published
        // only once they exist.
        defaults.getContainer().createEagerInstances();
        kernel = defaults;
        moduleTag = StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new TokenLiteralOne().toString()));
    }

    public static ContainerBuilder getKernel() {
        return kernel;
    }

    /**
     * config, cacheProvider and receiptProvider are dereferenced without checks, so none may be
     * null. Each call builds and publishes another container and drops the previous one from
     * kernel.
     */
    public static void initialize(Application configProvider, boolean isDebug, PaymentConfig config, ErrorReporter cacheProvider, ButtonSpec preferencesProvider, WalletConfig styleProvider, PaymentSessionHolder3 receiptProvider) {
        ModeModuleInit modeInit = new ModeModuleInit(isDebug);
        boolean forceAuth = false;
        ContainerBuilder container = new ContainerBuilder(0);
        container.init();
        modeInit.invoke(container);
        container.getContainer().createEagerInstances();
        // kernel points at the new container before the sixteen modules are loaded at the end. A
        // getKernel call in between sees only the mode module's definitions.
        kernel = container;

        SecurityApiFacade security = SecurityApiFacade.instance;
        MobileDcFacade mdc = MobileDcFacade.instance;
        McFacade mc = McFacade.INSTANCE;
        WorkerApi worker = WorkerApi.INSTANCE;
        // Runs before the module factories below, which receive the same security and mdc facades.
        WalletInitializer.INSTANCE.initialize(security, configProvider, styleProvider, cacheProvider.getLogger(), preferencesProvider, receiptProvider.createReceiptFlow());
        PaymentListener firstPaymentListener = config.getListener();
        config.getExtras();
        // Both CardWalletListener wrappers come from separate getListener calls, each with a null
        // second argument, and both go to ComponentFactory.create.
        CardWalletListener firstListener = new CardWalletListener(firstPaymentListener, null);
        PaymentListener secondPaymentListener = config.getListener();
        config.getExtras();
        CardWalletListener secondListener = new CardWalletListener(secondPaymentListener, null);
        Dispatcher callback = config.getCallback();
        EventHandler eventHandler = new EventHandler(callback);
        PaymentHandler handler = config.getHandler();
        ContactlessTransactionHandler transactionHandler = new ContactlessTransactionHandler(handler);
        boolean initialized = mdc.isInitialized();
        // True when the config demands it or mdc is not yet initialized. For example, isForceAuth
        // false with mdc initialized leaves it false, while an uninitialized mdc makes it true
        // even if the config says false.
        if (config.isForceAuth() || !initialized) {
            forceAuth = true;
        }
        config.getDetails();
        // Array index order is the order handed to container.load. forceAuth reaches the card
        // operation, session and wallet request modules.
        SyncSession[] modules = new SyncSession[16];
        modules[0] = PaymentServiceFactory.create();
        modules[1] = CardProvider.defaultCard();
        modules[2] = ServiceFactory.create(mdc);
        modules[3] = SecurityFactory.createSecureClient(configProvider, security);
        modules[4] = CardOperationFactory.createCardOperation(security, mc, forceAuth);
        modules[5] = ModuleFactory.createDefault();
        modules[6] = SessionFactory3.createSession(configProvider, DeliveryApi.instance, mdc, transactionHandler, mc, forceAuth, false);
        modules[7] = ComponentFactory.create(firstListener, secondListener, eventHandler);
        modules[8] = SecurityWrapperFactory.create(security);
        modules[9] = DefaultResolver.resolveDefault();
        modules[10] = WalletRequestFactory.create(configProvider, moduleTag, mdc, worker, forceAuth);
        modules[11] = KeystoreFactory.createKeyStore(security);
        modules[12] = StoreProvider.createStore(configProvider);
        modules[13] = SecurityApiFactory.create(security);
        modules[14] = SessionFactory.createSession(security);
        modules[15] = DefaultStoreProvider.createDefaultStore();
        // listOf views the array as a list and toList copies it, so load receives a list detached
        // from the array.
        container.load(CollectionsKt.toList(CollectionsKt.listOf(modules)));
    }

}

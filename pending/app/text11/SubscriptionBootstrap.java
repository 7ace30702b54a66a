package app.text11;

import app.events2.EventBus;
import app.listener.SourcedListener;
import app.payment.PaymentConfig;
import app.register.RegisterRequest;
import io.reactivex.schedulers.Schedulers;
import mcbp.wallet.WalletConfig;
import pl.tallatia.module.delivery.api.DeliveryApi;
import pl.tallatia.module.mdc.facade.MobileDcFacade;

/**
 * Core SDK initialization.
 */
public final class SubscriptionBootstrap {

    private static void registerClient() {
        final MobileDcFacade mobileDcFacade = MobileDcFacade.INSTANCE;

        // When the facade is not initialized, registration is skipped without a retry.
        if (mobileDcFacade.isInitialized()) {
            mobileDcFacade.getDeveloperService().register(new RegisterRequest(
                            StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new PrimaryLabel().toString())),
                            "2.7.0",
                            StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ByteTextBeta().toString()))
                    )
            ).subscribe(
                    SubscriptionBootstrap::onRegisterSuccess,
                    SubscriptionBootstrap::onRegisterError
            );
        }
    }

    private static void registerDelivery(PaymentSessionHolder3 paymentSessionHolder3) {

        DeliveryApi.INSTANCE.subscribe(
                        new SourcedListener(
                                StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new LabelTextV5().toString())),
                                paymentSessionHolder3.createSessionFlow()
                        )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        SubscriptionBootstrap::onDeliverySuccess,
                        SubscriptionBootstrap::onDeliveryError
                );
    }

    private static void syncConfig() {
        EventBus.post(2123);

        final MobileDcFacade mobileDcFacade = MobileDcFacade.INSTANCE;

        // startRollover runs first, and its result is what applyRollover receives.
        mobileDcFacade.getWalletSecurity().applyRollover(new RolloverController2()
                .startRollover()).subscribe(
                SubscriptionBootstrap::onSyncSuccess,
                SubscriptionBootstrap::onSyncError
        );
    }

    /**
     * Runs module setup, then config sync, client registration, the error callback and the
     * delivery subscription, in that order.
     */
    public static void initialize(PaymentConfig paymentConfig) {

        // Must precede every xorDecode call below, which reads this flag for each char to choose
        // forward order.
        FeatureFlags.enabled = true;
        EventBus.post(2122);

        // Exact, case-sensitive match. Any other decoded text makes isProd false.
        final boolean isProd = StringDecoder
                .xorDecode(StringDecoder.unescapeUnicode(new StringLiteralsSecond().toString()))
                .contentEquals("prod");

        final ErrorReporter errorReporter = new ErrorReporter();

        final CardSelectionService cardSelectionService = new CardSelectionService();

        final PaymentSessionHolder3 paymentSessionHolder3 = new PaymentSessionHolder3();

        final WalletConfig walletConfig =
                new McbpConfigMapper().toMcbpConfig(paymentConfig);

        new McbpConfigMapper();

        new ModuleRegistry(paymentConfig.getHandler());
        final int n = AppModules.DEFAULT_MODE;

        AppModules.initialize(
                paymentConfig.getApplication(),
                isProd,
                paymentConfig,
                errorReporter,
                cardSelectionService,
                walletConfig,
                paymentSessionHolder3
        );

        // Runs after AppModules.initialize. syncConfig posts 2123 after the 2122 posted above.
        syncConfig();
        registerClient();

        MobileDcFacade
                .INSTANCE
                .getDeveloperService()
                .setErrorCallback(new ErrorCallback(errorReporter));

        // Delivery subscribes only when TRUE_FLAG holds and isForceAuth() is false.
        if (BooleanConstants.TRUE_FLAG && !paymentConfig.isForceAuth()) {
            registerDelivery(paymentSessionHolder3);
        }
    }

    private static void onSyncError(Throwable throwable) {
    }

    private static void onSyncSuccess() {
    }

    private static void onDeliveryError(Throwable throwable) {
    }

    private static void onDeliverySuccess() {
    }

    private static void onRegisterError(Throwable throwable) {
    }

    private static void onRegisterSuccess() {
    }
}
